/*
 * Binds the sender address card, a CardView root with five TextInputEditText fields and a
 * TextInputLayout for each. The inflate overloads load the layout without attaching it, optionally
 * add it to the parent, and call bind on the root. bind resolves all ten views by id and returns a
 * holder only when every one is found. Otherwise it throws a NullPointerException naming the first
 * id that failed.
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

public final class ViewEditOrderSenderAddressCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final TextInputLayout inputlayoutCity;

  @NonNull
  public final TextInputLayout inputlayoutNumber;

  @NonNull
  public final TextInputLayout inputlayoutState;

  @NonNull
  public final TextInputLayout inputlayoutStreet;

  @NonNull
  public final TextInputLayout inputlayoutZipCode;

  @NonNull
  public final TextInputEditText number;

  @NonNull
  public final TextInputEditText state;

  @NonNull
  public final TextInputEditText street;

  @NonNull
  public final TextInputEditText zipCode;

  /**
   * Arguments arrive in bind's lookup order, not grouped by input. Swapping two arguments of the
   * same type would still compile but would store the wrong views in those fields.
   */
  private ViewEditOrderSenderAddressCardBinding(@NonNull CardView rootView,
      @NonNull TextInputEditText city, @NonNull TextInputLayout inputlayoutCity,
      @NonNull TextInputLayout inputlayoutNumber, @NonNull TextInputLayout inputlayoutState,
      @NonNull TextInputLayout inputlayoutStreet, @NonNull TextInputLayout inputlayoutZipCode,
      @NonNull TextInputEditText number, @NonNull TextInputEditText state,
      @NonNull TextInputEditText street, @NonNull TextInputEditText zipCode) {
    this.rootView = rootView;
    this.city = city;
    this.inputlayoutCity = inputlayoutCity;
    this.inputlayoutNumber = inputlayoutNumber;
    this.inputlayoutState = inputlayoutState;
    this.inputlayoutStreet = inputlayoutStreet;
    this.inputlayoutZipCode = inputlayoutZipCode;
    this.number = number;
    this.state = state;
    this.street = street;
    this.zipCode = zipCode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditOrderSenderAddressCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditOrderSenderAddressCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below, so the returned view
    // stays the card root.
    View root = inflater.inflate(R.layout.view_edit_order_sender_address_card, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditOrderSenderAddressCardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups go city, then the five input layouts, then number, state, street and zip code. If
    // street and inputlayout_zip_code are both missing, the message names inputlayout_zip_code
    // because the layouts are checked first.
    missingId: {
      id = R.id.city;
      TextInputEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.inputlayout_city;
      TextInputLayout inputlayoutCity = ViewBindings.findChildViewById(rootView, id);
      if (inputlayoutCity == null) {
        break missingId;
      }

      id = R.id.inputlayout_number;
      TextInputLayout inputlayoutNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputlayoutNumber == null) {
        break missingId;
      }

      id = R.id.inputlayout_state;
      TextInputLayout inputlayoutState = ViewBindings.findChildViewById(rootView, id);
      if (inputlayoutState == null) {
        break missingId;
      }

      id = R.id.inputlayout_street;
      TextInputLayout inputlayoutStreet = ViewBindings.findChildViewById(rootView, id);
      if (inputlayoutStreet == null) {
        break missingId;
      }

      id = R.id.inputlayout_zip_code;
      TextInputLayout inputlayoutZipCode = ViewBindings.findChildViewById(rootView, id);
      if (inputlayoutZipCode == null) {
        break missingId;
      }

      id = R.id.number;
      TextInputEditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.state;
      TextInputEditText state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.street;
      TextInputEditText street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      id = R.id.zip_code;
      TextInputEditText zipCode = ViewBindings.findChildViewById(rootView, id);
      if (zipCode == null) {
        break missingId;
      }

      // All ten views were found. The cast throws ClassCastException if the root passed to bind is
      // not a CardView.
      return new ViewEditOrderSenderAddressCardBinding((CardView) rootView, city, inputlayoutCity,
          inputlayoutNumber, inputlayoutState, inputlayoutStreet, inputlayoutZipCode, number, state,
          street, zipCode);
    }
    // Builds the message from the resource name of the first missing view, such as one ending in
    // id/zip_code. It throws NullPointerException rather than returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
