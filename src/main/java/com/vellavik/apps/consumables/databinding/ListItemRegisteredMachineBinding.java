/*
 * Wraps list_item_registered_machine as a RelativeLayout root holding one SwitchCompat. Both
 * inflate overloads finish in bind, which finds the switch by id and returns the holder. If the
 * switch is absent, bind throws a NullPointerException naming the id.
 */
package com.vellavik.apps.consumables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellavik.apps.consumables.R;

public final class ListItemRegisteredMachineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat visibleSwitch;

  private ListItemRegisteredMachineBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat visibleSwitch) {
    this.rootView = rootView;
    this.visibleSwitch = visibleSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRegisteredMachineBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the views without a parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRegisteredMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps root as the layout's own root for bind. parent has to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_registered_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRegisteredMachineBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.visible_switch;
      // The result is assigned to a SwitchCompat. A view with this id but of another type fails
      // that cast with ClassCastException rather than yielding null.
      SwitchCompat visibleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (visibleSwitch == null) {
        break missingId;
      }

      return new ListItemRegisteredMachineBinding((RelativeLayout) rootView, visibleSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
