/*
 * Gives typed access to a sender address card whose inputs are city, number, state, street and zip
 * code, each alongside a TextInputLayout field. Callers get an instance from inflate, which
 * creates the card from its layout resource, or from bind on an existing tree; inflate always ends
 * in bind. bind looks up the ten child views in a fixed order and throws on the first absent one,
 * so construction happens only when all views are present.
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

public final class ViewEditOrderSenderAddressCardFrBinding implements ViewBinding {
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

  private ViewEditOrderSenderAddressCardFrBinding(@NonNull CardView rootView,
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
  public static ViewEditOrderSenderAddressCardFrBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is returned unattached and without layout parameters from a
    // container; a caller adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditOrderSenderAddressCardFrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated unattached and added by hand so that bind receives the card, rather
    // than the parent that LayoutInflater returns when attaching.
    View root = inflater.inflate(R.layout.view_edit_order_sender_address_card_fr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditOrderSenderAddressCardFrBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every null check jumps past the constructor to the code after this block, where id still
    // holds the failing lookup's id. With number missing, for instance, city and the five layouts
    // are found first, and the break happens at R.id.number.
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

      // All ten views exist here; bind requires the root to be a CardView, or this cast throws
      // ClassCastException.
      return new ViewEditOrderSenderAddressCardFrBinding((CardView) rootView, city, inputlayoutCity,
          inputlayoutNumber, inputlayoutState, inputlayoutStreet, inputlayoutZipCode, number, state,
          street, zipCode);
    }
    // The exception is a NullPointerException carrying the resource name of the first view not
    // found, not the result of a null dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
