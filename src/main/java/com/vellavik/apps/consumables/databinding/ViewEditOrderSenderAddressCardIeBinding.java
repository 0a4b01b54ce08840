/*
 * Binds a sender address card whose inputs are city, number, region, state and street, each with
 * its own TextInputLayout field; unlike the other address bindings here, it has no zip code field.
 * inflate builds the card from its layout and passes it to bind. bind looks up ten child views in
 * order, throws on the first one absent and constructs the binding only when all are found, so
 * every public field is non-null.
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

public final class ViewEditOrderSenderAddressCardIeBinding implements ViewBinding {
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
  public final TextInputEditText number;

  @NonNull
  public final TextInputEditText region;

  @NonNull
  public final TextInputEditText state;

  @NonNull
  public final TextInputEditText street;

  /**
   * Private; bind calls it only after confirming each of the ten views exists, so the fields are
   * assigned without checks.
   */
  private ViewEditOrderSenderAddressCardIeBinding(@NonNull CardView rootView,
      @NonNull TextInputEditText city, @NonNull TextInputLayout inputlayoutCity,
      @NonNull TextInputLayout inputlayoutNumber, @NonNull TextInputLayout inputlayoutRegion,
      @NonNull TextInputLayout inputlayoutState, @NonNull TextInputLayout inputlayoutStreet,
      @NonNull TextInputEditText number, @NonNull TextInputEditText region,
      @NonNull TextInputEditText state, @NonNull TextInputEditText street) {
    this.rootView = rootView;
    this.city = city;
    this.inputlayoutCity = inputlayoutCity;
    this.inputlayoutNumber = inputlayoutNumber;
    this.inputlayoutRegion = inputlayoutRegion;
    this.inputlayoutState = inputlayoutState;
    this.inputlayoutStreet = inputlayoutStreet;
    this.number = number;
    this.region = region;
    this.state = state;
    this.street = street;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditOrderSenderAddressCardIeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the card comes back detached and without layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditOrderSenderAddressCardIeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps root pointing at the
    // card; with attachToRoot true, LayoutInflater would return the parent instead of the card.
    View root = inflater.inflate(R.layout.view_edit_order_sender_address_card_ie, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditOrderSenderAddressCardIeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null result at any lookup breaks out of this block, so control reaches the throw with id
    // still set to the view that failed. If street alone is missing, the nine earlier lookups
    // succeed and the break comes at R.id.street, the last one.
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

      // Reached only after all ten lookups; the root passed to bind has to be a CardView, or the
      // cast throws ClassCastException.
      return new ViewEditOrderSenderAddressCardIeBinding((CardView) rootView, city, inputlayoutCity,
          inputlayoutNumber, inputlayoutRegion, inputlayoutState, inputlayoutStreet, number, region,
          state, street);
    }
    // The NullPointerException carries the resource name of the missing id, such as a name ending
    // in id/street, rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
