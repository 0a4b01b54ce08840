/*
 * Binds the dealers search filter layout. It has two matching filter sections, each a LinearLayout
 * holding a title TextView and a RecyclerView. inflate() creates the tree from the layout resource
 * and passes it to bind(). bind() resolves all six section views by id before building the holder,
 * so every field of a returned binding is set. Unlike the other screen bindings, this one keeps
 * the root only through getRoot() and has no separate coordinatorLayout field.
 */
package com.vellavik.apps.consumables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellavik.apps.consumables.R;

public final class ActivityDealersSearchFilterBinding implements ViewBinding {
  /**
   * The only reference to the root; no public field exposes it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout firstFilterContainer;

  @NonNull
  public final RecyclerView firstFilterContainerRecyclerView;

  @NonNull
  public final TextView firstFilterContainerTitle;

  @NonNull
  public final LinearLayout secondFilterContainer;

  @NonNull
  public final RecyclerView secondFilterContainerRecyclerView;

  @NonNull
  public final TextView secondFilterContainerTitle;

  private ActivityDealersSearchFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout firstFilterContainer,
      @NonNull RecyclerView firstFilterContainerRecyclerView,
      @NonNull TextView firstFilterContainerTitle, @NonNull LinearLayout secondFilterContainer,
      @NonNull RecyclerView secondFilterContainerRecyclerView,
      @NonNull TextView secondFilterContainerTitle) {
    this.rootView = rootView;
    this.firstFilterContainer = firstFilterContainer;
    this.firstFilterContainerRecyclerView = firstFilterContainerRecyclerView;
    this.firstFilterContainerTitle = firstFilterContainerTitle;
    this.secondFilterContainer = secondFilterContainer;
    this.secondFilterContainerRecyclerView = secondFilterContainerRecyclerView;
    this.secondFilterContainerTitle = secondFilterContainerTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDealersSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and its layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealersSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done by hand below, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_dealers_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDealersSearchFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go through the first section (container, list, title), then the second in the same
    // order. A miss jumps out of the block, with id still holding the id that failed. For example,
    // if first_filter_container_title is absent, the message names it and the three second-section
    // views are never checked.
    missingId: {
      id = R.id.first_filter_container;
      LinearLayout firstFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstFilterContainer == null) {
        break missingId;
      }

      id = R.id.first_filter_container_recycler_view;
      RecyclerView firstFilterContainerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstFilterContainerRecyclerView == null) {
        break missingId;
      }

      id = R.id.first_filter_container_title;
      TextView firstFilterContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstFilterContainerTitle == null) {
        break missingId;
      }

      id = R.id.second_filter_container;
      LinearLayout secondFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondFilterContainer == null) {
        break missingId;
      }

      id = R.id.second_filter_container_recycler_view;
      RecyclerView secondFilterContainerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondFilterContainerRecyclerView == null) {
        break missingId;
      }

      id = R.id.second_filter_container_title;
      TextView secondFilterContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondFilterContainerTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed. A root that is not a
      // CoordinatorLayout therefore fails with ClassCastException only once every child has been
      // found.
      return new ActivityDealersSearchFilterBinding((CoordinatorLayout) rootView,
          firstFilterContainer, firstFilterContainerRecyclerView, firstFilterContainerTitle,
          secondFilterContainer, secondFilterContainerRecyclerView, secondFilterContainerTitle);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
