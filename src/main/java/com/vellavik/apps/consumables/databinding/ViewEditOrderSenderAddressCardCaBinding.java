/*
 * Binds a sender address card layout to typed fields for its city, region, state, street and zip
 * code inputs and their TextInputLayout holders. Both inflate overloads build the view tree and
 * pass it to bind. bind resolves every required id before it calls the private constructor, so a
 * returned binding never holds a null field. bind also works on a tree inflated elsewhere, as long
 * as its root is a CardView.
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

public final class ViewEditOrderSenderAddressCardCaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final TextInputLayout inputlayoutCity;

  @NonNull
  public final TextInputLayout inputlayoutRegion;

  @NonNull
  public final TextInputLayout inputlayoutState;

  @NonNull
  public final TextInputLayout inputlayoutStreet;

  @NonNull
  public final TextInputLayout inputlayoutZipCode;

  @NonNull
  public final TextInputEditText region;

  @NonNull
  public final TextInputEditText state;

  @NonNull
  public final TextInputEditText street;

  @NonNull
  public final TextInputEditText zipCode;

  /**
   * Private, so the only way to get an instance is through bind, after all ten lookups have
   * succeeded.
   */
  private ViewEditOrderSenderAddressCardCaBinding(@NonNull CardView rootView,
      @NonNull TextInputEditText city, @NonNull TextInputLayout inputlayoutCity,
      @NonNull TextInputLayout inputlayoutRegion, @NonNull TextInputLayout inputlayoutState,
      @NonNull TextInputLayout inputlayoutStreet, @NonNull TextInputLayout inputlayoutZipCode,
      @NonNull TextInputEditText region, @NonNull TextInputEditText state,
      @NonNull TextInputEditText street, @NonNull TextInputEditText zipCode) {
    this.rootView = rootView;
    this.city = city;
    this.inputlayoutCity = inputlayoutCity;
    this.inputlayoutRegion = inputlayoutRegion;
    this.inputlayoutState = inputlayoutState;
    this.inputlayoutStreet = inputlayoutStreet;
    this.inputlayoutZipCode = inputlayoutZipCode;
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
  public static ViewEditOrderSenderAddressCardCaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditOrderSenderAddressCardCaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // the parent instead of the card. Passing the parent still gives the card layout parameters
    // from it, and addView then attaches the card itself. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_edit_order_sender_address_card_ca, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditOrderSenderAddressCardCaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the throw
    // with id still naming the view not found. For example, if inputlayout_region is absent, bind
    // stops on that lookup and never searches for region, state, street or zip_code, so only the
    // first missing view is reported.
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

      // Runs only once every lookup has found its view; the cast makes a root of any type other
      // than CardView fail here with ClassCastException.
      return new ViewEditOrderSenderAddressCardCaBinding((CardView) rootView, city,
          inputlayoutCity, inputlayoutRegion, inputlayoutState, inputlayoutStreet, inputlayoutZipCode,
          region, state, street, zipCode);
    }
    // getResourceName turns the numeric id into a package:id/entry name, so the exception message
    // shows, say, inputlayout_region rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
