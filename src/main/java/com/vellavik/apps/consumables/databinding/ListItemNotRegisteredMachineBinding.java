/*
 * Wraps list_item_not_registered_machine as a RelativeLayout root with one AppCompatCheckBox.
 * inflate builds the layout and hands the root to bind. bind finds the checkbox by id or throws a
 * NullPointerException with its resource name.
 */
package com.vellavik.apps.consumables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellavik.apps.consumables.R;

public final class ListItemNotRegisteredMachineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  private ListItemNotRegisteredMachineBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNotRegisteredMachineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, only the layout's own attributes shape the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNotRegisteredMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the new layout instead of parent. A true attachToParent then
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_not_registered_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNotRegisteredMachineBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to pass.
      return new ListItemNotRegisteredMachineBinding((RelativeLayout) rootView, checkbox);
    }
    // Only R.id.checkbox can be missing here, so it is always the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
