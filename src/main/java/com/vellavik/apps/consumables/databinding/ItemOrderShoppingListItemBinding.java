/*
 * Gives typed access to the views of one item_order_shopping_list_item row: an icon, two text
 * views and a Spinner inside a ConstraintLayout root. inflate creates the row, optionally adding
 * it to a parent, and bind resolves the four children in a fixed order. The first missing child
 * ends bind with a NullPointerException naming its ID.
 */
package com.vellavik.apps.consumables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellavik.apps.consumables.R;

public final class ItemOrderShoppingListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView productNumber;

  @NonNull
  public final Spinner spinner;

  private ItemOrderShoppingListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemIcon, @NonNull TextView name, @NonNull TextView productNumber,
      @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.name = name;
    this.productNumber = productNumber;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderShoppingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the row is added with parent.addView
   * after inflation.
   */
  @NonNull
  public static ItemOrderShoppingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_shopping_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderShoppingListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below; id keeps the ID of that
    // lookup, so only the first missing view is reported.
    missingId: {
      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      // The lookup relies only on the ID, so any descendant with R.id.name is accepted as long as
      // it is a TextView; another class fails with ClassCastException on assignment.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.product_number;
      TextView productNumber = ViewBindings.findChildViewById(rootView, id);
      if (productNumber == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all lookups succeed, so a wrong root type fails
      // here rather than with the missing-ID message.
      return new ItemOrderShoppingListItemBinding((ConstraintLayout) rootView, itemIcon, name,
          productNumber, spinner);
    }
    // Builds the message from the full resource name of the last ID tried, which is the one that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
