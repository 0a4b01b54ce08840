/*
 * Turns list_card_product_item into a holder for a CardView root, two image views and two text
 * views. inflate builds the views and hands the root to bind, which looks up the four children in
 * a fixed order and stores them in final fields. The first missing child stops the lookups and is
 * reported by resource name in a NullPointerException.
 */
package com.vellavik.apps.consumables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellavik.apps.consumables.R;

public final class ListCardProductItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final ImageView productmodelIcon;

  @NonNull
  public final TextView productmodelProductName;

  @NonNull
  public final TextView productmodelProductTypeName;

  private ListCardProductItemBinding(@NonNull CardView rootView, @NonNull ImageView checkmark,
      @NonNull ImageView productmodelIcon, @NonNull TextView productmodelProductName,
      @NonNull TextView productmodelProductTypeName) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.productmodelIcon = productmodelIcon;
    this.productmodelProductName = productmodelProductName;
    this.productmodelProductTypeName = productmodelProductTypeName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCardProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays unattached and takes its layout params only from its own XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCardProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag lets the inflater make params for parent without attaching, so addView below
    // attaches only when asked. parent must then be non-null.
    View root = inflater.inflate(R.layout.list_card_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCardProductItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.productmodel_icon;
      ImageView productmodelIcon = ViewBindings.findChildViewById(rootView, id);
      if (productmodelIcon == null) {
        break missingId;
      }

      id = R.id.productmodel_product_name;
      TextView productmodelProductName = ViewBindings.findChildViewById(rootView, id);
      if (productmodelProductName == null) {
        break missingId;
      }

      id = R.id.productmodel_product_type_name;
      TextView productmodelProductTypeName = ViewBindings.findChildViewById(rootView, id);
      if (productmodelProductTypeName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast requires the layout root to be a
      // CardView.
      return new ListCardProductItemBinding((CardView) rootView, checkmark, productmodelIcon,
          productmodelProductName, productmodelProductTypeName);
    }
    // Example: checkmark and productmodel_icon resolve but productmodel_product_name does not.
    // Then id equals R.id.productmodel_product_name and productmodel_product_type_name is never
    // searched. getResourceName turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
