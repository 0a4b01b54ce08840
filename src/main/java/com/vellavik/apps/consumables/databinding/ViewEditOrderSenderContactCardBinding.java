/*
 * Binds a contact card layout to typed fields for its email and phone inputs and their
 * TextInputLayout holders. inflate creates the card and calls bind. bind finds the four child
 * views in order and builds the binding only if each is present, otherwise throwing with the
 * missing view's resource name.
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

public final class ViewEditOrderSenderContactCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout inputlayoutEmail;

  @NonNull
  public final TextInputLayout inputlayoutPhone;

  @NonNull
  public final TextInputEditText phone;

  /**
   * Private; reached only from bind once all four views are found, so each field it sets is
   * non-null.
   */
  private ViewEditOrderSenderContactCardBinding(@NonNull CardView rootView,
      @NonNull TextInputEditText email, @NonNull TextInputLayout inputlayoutEmail,
      @NonNull TextInputLayout inputlayoutPhone, @NonNull TextInputEditText phone) {
    this.rootView = rootView;
    this.email = email;
    this.inputlayoutEmail = inputlayoutEmail;
    this.inputlayoutPhone = inputlayoutPhone;
    this.phone = phone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditOrderSenderContactCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditOrderSenderContactCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is added to the parent by hand instead of through the inflater so that bind gets
    // the card, since LayoutInflater with attachToRoot true returns the parent.
    View root = inflater.inflate(R.layout.view_edit_order_sender_contact_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditOrderSenderContactCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run email, inputlayout_email, inputlayout_phone, phone. If, say, inputlayout_phone
    // is absent, the break happens there with id set to it, and phone is never searched.
    missingId: {
      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.inputlayout_email;
      TextInputLayout inputlayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputlayoutEmail == null) {
        break missingId;
      }

      id = R.id.inputlayout_phone;
      TextInputLayout inputlayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputlayoutPhone == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ViewEditOrderSenderContactCardBinding((CardView) rootView, email, inputlayoutEmail,
          inputlayoutPhone, phone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
