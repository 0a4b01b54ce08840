/*
 * Binds the dealer search result layout, rooted at a RelativeLayout, to typed fields: a text view
 * for empty results, a card and RecyclerView for place results, a scroll view, and a nested
 * binding for an included category card. inflate creates the tree and hands it to bind. bind looks
 * up each of the five IDs in turn and throws a NullPointerException naming the first one not
 * found. Only when all five are present does it cast the root and build the instance.
 */
package com.vellavik.apps.consumables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellavik.apps.consumables.R;

public final class FragmentDealersSearchResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding rather than a view: bind finds the dealers_container view and wraps it with
   * ViewCategoryCardBinding.bind, so the card's own children are reached through this object.
   */
  @NonNull
  public final ViewCategoryCardBinding dealersContainer;

  @NonNull
  public final TextView emptyResultTextView;

  @NonNull
  public final CardView placesContainer;

  @NonNull
  public final RecyclerView placesSearchResults;

  /**
   * Here the scroll view is a child found by the scroll_view ID, not the root itself.
   */
  @NonNull
  public final NestedScrollView scrollView;

  private FragmentDealersSearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewCategoryCardBinding dealersContainer,
      @NonNull TextView emptyResultTextView, @NonNull CardView placesContainer,
      @NonNull RecyclerView placesSearchResults, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.dealersContainer = dealersContainer;
    this.emptyResultTextView = emptyResultTextView;
    this.placesContainer = placesContainer;
    this.placesSearchResults = placesSearchResults;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealersSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealersSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dealers_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealersSearchResultBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, which names its ID.
    int id;
    missingId: {
      id = R.id.dealers_container;
      View dealersContainer = ViewBindings.findChildViewById(rootView, id);
      if (dealersContainer == null) {
        break missingId;
      }
      // The found view becomes the root of the nested binding; this happens before the remaining
      // lookups, so it runs even if a later ID turns out missing.
      ViewCategoryCardBinding binddealersContainer = ViewCategoryCardBinding.bind(dealersContainer);

      id = R.id.empty_result_text_view;
      TextView emptyResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultTextView == null) {
        break missingId;
      }

      id = R.id.places_container;
      CardView placesContainer = ViewBindings.findChildViewById(rootView, id);
      if (placesContainer == null) {
        break missingId;
      }

      id = R.id.places_search_results;
      RecyclerView placesSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (placesSearchResults == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all lookups, so a root of another type raises
      // ClassCastException only once every ID was found.
      return new FragmentDealersSearchResultBinding((RelativeLayout) rootView, binddealersContainer,
          emptyResultTextView, placesContainer, placesSearchResults, scrollView);
    }
    // Resolves the failed ID to its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
