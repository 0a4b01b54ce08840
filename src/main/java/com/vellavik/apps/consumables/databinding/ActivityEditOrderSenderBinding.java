/*
 * Wraps the order sender editing layout, which has no id-bound children. The binding holds only
 * the CoordinatorLayout root, exposed both through getRoot() and through the coordinatorLayout
 * field. inflate() builds the tree from the layout resource and passes it to bind(), which checks
 * and casts the root.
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

public final class ActivityEditOrderSenderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  private ActivityEditOrderSenderBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityEditOrderSenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditOrderSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_edit_order_sender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditOrderSenderBinding bind(@NonNull View rootView) {
    // Casting null does not fail in Java, so this check is what keeps a null root out of the
    // binding. A non-null root of another type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

    return new ActivityEditOrderSenderBinding((CoordinatorLayout) rootView, coordinatorLayout);
  }
}
