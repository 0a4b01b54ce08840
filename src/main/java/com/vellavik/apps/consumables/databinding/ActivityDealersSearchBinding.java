/*
 * Binds the dealers search layout: a CoordinatorLayout root with one FrameLayout child,
 * fragment_container, that appears to host a fragment. inflate() creates the tree from the layout
 * resource and passes it to bind(), which checks that the container exists before building the
 * holder.
 */
package com.vellavik.apps.consumables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellavik.apps.consumables.R;

public final class ActivityDealersSearchBinding implements ViewBinding {
  /**
   * Points to the same object as coordinatorLayout; bind() passes the cast root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityDealersSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDealersSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealersSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. If attachToParent is true the root is added here, so parent must
    // then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_dealers_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDealersSearchBinding bind(@NonNull View rootView) {
    // A root that is not a CoordinatorLayout throws ClassCastException here, before the child
    // lookup.
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

    // With only one required child there is no labeled block: a missing container is reported at
    // once, by name, through its resource name.
    FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragment_container);
    if (fragmentContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.fragment_container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityDealersSearchBinding((CoordinatorLayout) rootView, coordinatorLayout,
        fragmentContainer);
  }
}
