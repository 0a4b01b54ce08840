/*
 * Binds the dealer details form layout: a CoordinatorLayout root holding three TextInputLayout
 * wrappers and three TextInputEditText fields, one pair each for name, email and phone. inflate()
 * creates the tree from the layout resource and passes it to bind(). bind() must resolve all six
 * children by id before it builds the holder, so any binding it returns has every field filled.
 * Callers read and edit the form through these fields instead of searching the tree.
 */
package com.vellavik.apps.consumables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellavik.apps.consumables.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityDealersDetailsBinding implements ViewBinding {
  /**
   * Refers to the same object as coordinatorLayout, since bind() passes the cast root twice.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout inputlayoutEmail;

  @NonNull
  public final TextInputLayout inputlayoutName;

  @NonNull
  public final TextInputLayout inputlayoutPhone;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputEditText phone;

  private ActivityDealersDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextInputEditText email,
      @NonNull TextInputLayout inputlayoutEmail, @NonNull TextInputLayout inputlayoutName,
      @NonNull TextInputLayout inputlayoutPhone, @NonNull TextInputEditText name,
      @NonNull TextInputEditText phone) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.email = email;
    this.inputlayoutEmail = inputlayoutEmail;
    this.inputlayoutName = inputlayoutName;
    this.inputlayoutPhone = inputlayoutPhone;
    this.name = name;
    this.phone = phone;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDealersDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the form detached and its root layout parameters
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealersDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below, so attachToParent
    // true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_dealers_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDealersDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: email, inputlayout_email, inputlayout_name, inputlayout_phone,
    // name, phone. The first miss stops the search and is the only one reported. For example, if
    // both name and phone are missing, the message names name alone.
    missingId: {
      // The cast runs before any child lookup, so a root of another type throws ClassCastException
      // before any missing-view check.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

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

      id = R.id.inputlayout_name;
      TextInputLayout inputlayoutName = ViewBindings.findChildViewById(rootView, id);
      if (inputlayoutName == null) {
        break missingId;
      }

      id = R.id.inputlayout_phone;
      TextInputLayout inputlayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputlayoutPhone == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null.
      return new ActivityDealersDetailsBinding((CoordinatorLayout) rootView, coordinatorLayout,
          email, inputlayoutEmail, inputlayoutName, inputlayoutPhone, name, phone);
    }
    // id still holds the failing lookup's id, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
