/*
 * Binds the card that holds two text-input fields, each an edit text with a matching
 * TextInputLayout. inflate loads the layout detached, attaches it to the parent only on request,
 * and passes the CardView root to bind. bind resolves the four views by id in a fixed order. The
 * edit texts and the layouts are bound as separate fields, so text and layout-level state are
 * reached through different references.
 */
package com.vellavik.apps.consumables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellavik.apps.consumables.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewEditOrderSenderAdditionalsCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextInputEditText commissionsId;

  @NonNull
  public final TextInputEditText customerId;

  @NonNull
  public final TextInputLayout inputlayoutCommissionsId;

  @NonNull
  public final TextInputLayout inputlayoutCustomerId;

  private ViewEditOrderSenderAdditionalsCardBinding(@NonNull CardView rootView,
      @NonNull TextInputEditText commissionsId, @NonNull TextInputEditText customerId,
      @NonNull TextInputLayout inputlayoutCommissionsId,
      @NonNull TextInputLayout inputlayoutCustomerId) {
    this.rootView = rootView;
    this.commissionsId = commissionsId;
    this.customerId = customerId;
    this.inputlayoutCommissionsId = inputlayoutCommissionsId;
    this.inputlayoutCustomerId = inputlayoutCustomerId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditOrderSenderAdditionalsCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent there are no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditOrderSenderAdditionalsCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the card root, so the CardView cast in bind holds
    // even when a parent is given.
    View root = inflater.inflate(R.layout.view_edit_order_sender_additionals_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditOrderSenderAdditionalsCardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Edit texts are checked before layouts, so with both commissions_id and
    // inputlayout_customer_id missing, the message names commissions_id.
    missingId: {
      id = R.id.commissions_id;
      TextInputEditText commissionsId = ViewBindings.findChildViewById(rootView, id);
      if (commissionsId == null) {
        break missingId;
      }

      id = R.id.customer_id;
      TextInputEditText customerId = ViewBindings.findChildViewById(rootView, id);
      if (customerId == null) {
        break missingId;
      }

      id = R.id.inputlayout_commissions_id;
      TextInputLayout inputlayoutCommissionsId = ViewBindings.findChildViewById(rootView, id);
      if (inputlayoutCommissionsId == null) {
        break missingId;
      }

      id = R.id.inputlayout_customer_id;
      TextInputLayout inputlayoutCustomerId = ViewBindings.findChildViewById(rootView, id);
      if (inputlayoutCustomerId == null) {
        break missingId;
      }

      return new ViewEditOrderSenderAdditionalsCardBinding((CardView) rootView, commissionsId,
          customerId, inputlayoutCommissionsId, inputlayoutCustomerId);
    }
    // Resolves the failed numeric id to its full resource name for the exception text, using the
    // resources of the view being bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
