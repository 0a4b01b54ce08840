/*
 * Gives typed access to the root of activity_guest_login_completion, a layout whose root is a
 * LoadingLayout and which has no other bound views. Both inflate overloads inflate without
 * attaching, add the root to the parent when asked, and then hand it to bind, which casts the
 * root.
 */
package com.vellavik.apps.consumables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.views.LoadingLayout;

/**
 * Binds activity_guest_login_completion, whose root is the LoadingLayout that shows the progress
 * while the guest login completes.
 */
public final class ActivityGuestLoginCompletionBinding implements ViewBinding {
  @NonNull
  private final LoadingLayout rootView;

  private ActivityGuestLoginCompletionBinding(@NonNull LoadingLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LoadingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuestLoginCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, so attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuestLoginCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps a single path for both cases.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_guest_login_completion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuestLoginCompletionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the root of the layout is not a LoadingLayout.
    return new ActivityGuestLoginCompletionBinding((LoadingLayout) rootView);
  }
}
