/*
 * Binds the expandable floating-action-button layout by loading it into a FrameLayout tree and
 * collecting its seven required child views into an immutable holder. Callers then use its public
 * final fields instead of repeated lookups. Both inflate overloads end in bind, and bind can also
 * be called alone on a tree inflated elsewhere. A missing id stops construction with a
 * NullPointerException naming the resource, so a returned holder never carries a null field.
 */
package com.vellavik.apps.consumables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.utils.FixedFab;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class MyProductsFabExpandableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabVellavikAccessory;

  @NonNull
  public final TextView fabVellavikAccessoryLabel;

  @NonNull
  public final FloatingActionButton fabFolder;

  @NonNull
  public final TextView fabFolderLabel;

  @NonNull
  public final FloatingActionButton fabOtherProduct;

  @NonNull
  public final TextView fabOtherProductLabel;

  @NonNull
  public final FixedFab floatingActionButton;

  private MyProductsFabExpandableBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabVellavikAccessory,
      @NonNull TextView fabVellavikAccessoryLabel, @NonNull FloatingActionButton fabFolder,
      @NonNull TextView fabFolderLabel, @NonNull FloatingActionButton fabOtherProduct,
      @NonNull TextView fabOtherProductLabel, @NonNull FixedFab floatingActionButton) {
    this.rootView = rootView;
    this.fabVellavikAccessory = fabVellavikAccessory;
    this.fabVellavikAccessoryLabel = fabVellavikAccessoryLabel;
    this.fabFolder = fabFolder;
    this.fabFolderLabel = fabFolderLabel;
    this.fabOtherProduct = fabOtherProduct;
    this.fabOtherProductLabel = fabOtherProductLabel;
    this.floatingActionButton = floatingActionButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyProductsFabExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyProductsFabExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and the parent only supplies layout params. Attaching is done by hand afterwards so
    // that bind still receives the layout root.
    View root = inflater.inflate(R.layout.my_products_fab_expandable, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyProductsFabExpandableBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves exactly the failed id for the
    // message. The order also decides which id is reported when several are missing: with both
    // fab_folder and fab_other_product absent, the message names fab_folder.
    missingId: {
      id = R.id.fab_vellavik_accessory;
      FloatingActionButton fabVellavikAccessory = ViewBindings.findChildViewById(rootView, id);
      if (fabVellavikAccessory == null) {
        break missingId;
      }

      id = R.id.fab_vellavik_accessory_label;
      TextView fabVellavikAccessoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (fabVellavikAccessoryLabel == null) {
        break missingId;
      }

      id = R.id.fab_folder;
      FloatingActionButton fabFolder = ViewBindings.findChildViewById(rootView, id);
      if (fabFolder == null) {
        break missingId;
      }

      id = R.id.fab_folder_label;
      TextView fabFolderLabel = ViewBindings.findChildViewById(rootView, id);
      if (fabFolderLabel == null) {
        break missingId;
      }

      id = R.id.fab_other_product;
      FloatingActionButton fabOtherProduct = ViewBindings.findChildViewById(rootView, id);
      if (fabOtherProduct == null) {
        break missingId;
      }

      id = R.id.fab_other_product_label;
      TextView fabOtherProductLabel = ViewBindings.findChildViewById(rootView, id);
      if (fabOtherProductLabel == null) {
        break missingId;
      }

      id = R.id.floating_action_button;
      FixedFab floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new MyProductsFabExpandableBinding((FrameLayout) rootView, fabVellavikAccessory,
          fabVellavikAccessoryLabel, fabFolder, fabFolderLabel, fabOtherProduct,
          fabOtherProductLabel, floatingActionButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
