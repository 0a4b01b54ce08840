/*
 * Wraps the inflated dealer vicinity search result layout and gives typed access to its children.
 * The root is a CoordinatorLayout, and it holds a scroll view, an empty-result text view and a
 * card whose children are reached through a nested ViewCategoryCardBinding. inflate() builds the
 * view tree from the layout resource and passes it to bind(). bind() resolves every required child
 * by id and throws if any is absent, so callers can read the public fields without further null
 * checks.
 */
package com.vellavik.apps.consumables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellavik.apps.consumables.R;

public final class ActivityDealerVicinitySearchResultBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ViewCategoryCardBinding dealersContainer;

  @NonNull
  public final TextView emptyResultTextView;

  @NonNull
  public final NestedScrollView scrollView;

  private ActivityDealerVicinitySearchResultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ViewCategoryCardBinding dealersContainer, @NonNull TextView emptyResultTextView,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.dealersContainer = dealersContainer;
    this.emptyResultTextView = emptyResultTextView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDealerVicinitySearchResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, layout parameters from the resource are not resolved against a container,
    // and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealerVicinitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the root is added by hand only when asked. Passing
    // attachToParent true with a null parent therefore throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_dealer_vicinity_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDealerVicinitySearchResultBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup leaves the labeled block to reach the shared error path, and id always
    // holds the last id tried. The message therefore names the first missing view. For example, if
    // dealers_container is found but empty_result_text_view is not, the error names
    // empty_result_text_view, and scroll_view is never checked.
    missingId: {
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.dealers_container;
      View dealersContainer = ViewBindings.findChildViewById(rootView, id);
      if (dealersContainer == null) {
        break missingId;
      }
      // The card is stored as its own binding, not as a plain View, so its inner children are
      // reached through that object.
      ViewCategoryCardBinding binding_dealersContainer = ViewCategoryCardBinding.bind(dealersContainer);

      id = R.id.empty_result_text_view;
      TextView emptyResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultTextView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new ActivityDealerVicinitySearchResultBinding((CoordinatorLayout) rootView,
          coordinatorLayout, binding_dealersContainer, emptyResultTextView, scrollView);
    }
    // Turns the numeric id into its readable resource name, so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
