/*
 * Binds the dealers overview layout: a CoordinatorLayout root with a scroll view, a floating
 * action button, a category card and an empty-state view. The card and the empty-state view are
 * wrapped in their own nested bindings, ViewCategoryCardBinding and EmptyViewBinding, so their
 * inner children are reached through those objects. inflate() creates the tree and passes it to
 * bind(). bind() resolves the four children in order and throws on the first one it cannot find.
 */
package com.vellavik.apps.consumables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellavik.apps.consumables.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityDealersOverviewBinding implements ViewBinding {
  /**
   * Same instance as coordinatorLayout; both come from the one cast in bind().
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ViewCategoryCardBinding dealersCard;

  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final NestedScrollView scrollView;

  private ActivityDealersOverviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ViewCategoryCardBinding dealersCard,
      @NonNull EmptyViewBinding emptyView, @NonNull FloatingActionButton floatingActionButton,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.dealersCard = dealersCard;
    this.emptyView = emptyView;
    this.floatingActionButton = floatingActionButton;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDealersOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout unattached, with no container to resolve layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealersOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added by hand with
    // addView.
    View root = inflater.inflate(R.layout.activity_dealers_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDealersOverviewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block routes each missing lookup to one error path, and id keeps the last id
    // tried. For example, if dealers_card and empty_view are found but floating_action_button is
    // not, the message names floating_action_button and scrollView is never looked up.
    missingId: {
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.dealers_card;
      View dealersCard = ViewBindings.findChildViewById(rootView, id);
      if (dealersCard == null) {
        break missingId;
      }
      // Each nested binding is built right after its host view is found, before the next lookup
      // runs.
      ViewCategoryCardBinding binding_dealersCard = ViewCategoryCardBinding.bind(dealersCard);

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      id = R.id.floating_action_button;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      // The id is written scrollView here, in camel case, matching the layout's own name.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new ActivityDealersOverviewBinding((CoordinatorLayout) rootView, coordinatorLayout,
          binding_dealersCard, binding_emptyView, floatingActionButton, scrollView);
    }
    // Converts the failing id to its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
