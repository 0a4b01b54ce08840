/*
 * Holds the views of list_machine_item: a LinearLayout root with an icon image and a title text
 * view. inflate makes the tree and defers to bind. bind finds the icon and then the title by id
 * and throws a NullPointerException naming the first missing one.
 */
package com.vellavik.apps.consumables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellavik.apps.consumables.R;

public final class ListMachineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView machineIcon;

  @NonNull
  public final TextView machineTitle;

  private ListMachineItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView machineIcon,
      @NonNull TextView machineTitle) {
    this.rootView = rootView;
    this.machineIcon = machineIcon;
    this.machineTitle = machineTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMachineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMachineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than parent, which bind expects.
    // Attaching then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_machine_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMachineItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.machine_icon;
      ImageView machineIcon = ViewBindings.findChildViewById(rootView, id);
      if (machineIcon == null) {
        break missingId;
      }

      id = R.id.machine_title;
      TextView machineTitle = ViewBindings.findChildViewById(rootView, id);
      if (machineTitle == null) {
        break missingId;
      }

      // The holder is built only after both lookups succeed, and the cast needs a LinearLayout
      // root.
      return new ListMachineItemBinding((LinearLayout) rootView, machineIcon, machineTitle);
    }
    // Example: machine_icon is found but machine_title is absent. Then id is R.id.machine_title,
    // and that entry's resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
