/*
 * Gives typed access to the FrameLayout root of activity_login_completion, which has no other
 * bound views. Both inflate overloads inflate without attaching, add the root to the parent when
 * asked, and then hand it to bind for the cast.
 */
package com.vellavik.apps.consumables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vellavik.apps.consumables.R;

/**
 * Binds activity_login_completion, the progress shown while the sign-in completes.
 */
public final class ActivityLoginCompletionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityLoginCompletionBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, so attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_completion, parent, false);
    // attachToParent true requires a non-null parent, because the root is added here by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginCompletionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the root of the layout is not a FrameLayout.
    return new ActivityLoginCompletionBinding((FrameLayout) rootView);
  }
}
