/*
 * Wraps the _ca variant of the order sender editing layout, whose only bound view is its
 * CoordinatorLayout root. inflate() builds the tree from the layout resource and passes it to
 * bind(), which validates the root and stores it under both getRoot() and the coordinatorLayout
 * field.
 */
package com.vellavik.apps.consumables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.vellavik.apps.consumables.R;

public final class ActivityEditOrderSenderCaBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  private ActivityEditOrderSenderCaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditOrderSenderCaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditOrderSenderCaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand, and only when attachToParent is true; that case
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_order_sender_ca, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditOrderSenderCaBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below unnoticed, so this explicit check is what rejects it.
    // A root of any other view type throws ClassCastException at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

    return new ActivityEditOrderSenderCaBinding((CoordinatorLayout) rootView, coordinatorLayout);
  }
}
