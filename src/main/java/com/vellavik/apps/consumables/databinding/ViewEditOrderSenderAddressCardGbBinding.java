/*
 * Binds a sender address card with six text inputs (city, number, region, state, street and zip
 * code), plus a TextInputLayout field for each. inflate creates the card from its layout and
 * delegates to bind. bind searches the tree for all twelve ids in a fixed order and hands them to
 * the private constructor only if none is missing. Failure leaves no half-built binding: bind
 * throws with the missing view's resource name instead.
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

public final class ViewEditOrderSenderAddressCardGbBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final TextInputLayout inputlayoutCity;

  @NonNull
  public final TextInputLayout inputlayoutNumber;

  @NonNull
  public final TextInputLayout inputlayoutRegion;

  @NonNull
  public final TextInputLayout inputlayoutState;

  @NonNull
  public final TextInputLayout inputlayoutStreet;

  @NonNull
  public final TextInputLayout inputlayoutZipCode;

  @NonNull
  public final TextInputEditText number;

  @NonNull
  public final TextInputEditText region;

  @NonNull
  public final TextInputEditText state;

  @NonNull
  public final TextInputEditText street;

  @NonNull
  public final TextInputEditText zipCode;

  /**
   * Stores the thirteen references as given; since bind is its only caller, each argument has
   * already been checked for null.
   */
  private ViewEditOrderSenderAddressCardGbBinding(@NonNull CardView rootView,
      @NonNull TextInputEditText city, @NonNull TextInputLayout inputlayoutCity,
      @NonNull TextInputLayout inputlayoutNumber, @NonNull TextInputLayout inputlayoutRegion,
      @NonNull TextInputLayout inputlayoutState, @NonNull TextInputLayout inputlayoutStreet,
      @NonNull TextInputLayout inputlayoutZipCode, @NonNull TextInputEditText number,
      @NonNull TextInputEditText region, @NonNull TextInputEditText state,
      @NonNull TextInputEditText street, @NonNull TextInputEditText zipCode) {
    this.rootView = rootView;
    this.city = city;
    this.inputlayoutCity = inputlayoutCity;
    this.inputlayoutNumber = inputlayoutNumber;
    this.inputlayoutRegion = inputlayoutRegion;
    this.inputlayoutState = inputlayoutState;
    this.inputlayoutStreet = inputlayoutStreet;
    this.inputlayoutZipCode = inputlayoutZipCode;
    this.number = number;
    this.region = region;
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
  public static ViewEditOrderSenderAddressCardGbBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the returned
    // card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditOrderSenderAddressCardGbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attaching is done separately
    // so the value passed to bind is the card and not the parent.
    View root = inflater.inflate(R.layout.view_edit_order_sender_address_card_gb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditOrderSenderAddressCardGbBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block exits early on the first null lookup and otherwise returns from inside, so the
    // throw after it runs only on a failure. With both number and region missing, number is
    // checked first and is the one reported, because lookups follow the order below.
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

      id = R.id.inputlayout_region;
      TextInputLayout inputlayoutRegion = ViewBindings.findChildViewById(rootView, id);
      if (inputlayoutRegion == null) {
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

      id = R.id.region;
      TextInputEditText region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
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

      // All twelve lookups succeeded; the root passed to bind must be a CardView, otherwise this
      // cast throws ClassCastException.
      return new ViewEditOrderSenderAddressCardGbBinding((CardView) rootView, city, inputlayoutCity,
          inputlayoutNumber, inputlayoutRegion, inputlayoutState, inputlayoutStreet,
          inputlayoutZipCode, number, region, state, street, zipCode);
    }
    // id holds the value from the failing lookup, which getResourceName converts for the message
    // into a readable name, such as one ending in id/zip_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
