/*
 * Gives typed access to the four required views of the fragment_search_result layout, whose root
 * is a RelativeLayout. The inflate overloads inflate that layout and pass its root to bind. bind
 * looks up each child in a fixed order, and the first one missing ends the call with a
 * NullPointerException naming its ID.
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

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView searchResults;

  @NonNull
  public final TextView searchResultsAmount;

  @NonNull
  public final CardView searchResultsCard;

  private FragmentSearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView searchResults,
      @NonNull TextView searchResultsAmount, @NonNull CardView searchResultsCard) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.searchResults = searchResults;
    this.searchResultsAmount = searchResultsAmount;
    this.searchResultsCard = searchResultsCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned root as this layout's own root, while
    // parent still supplies its LayoutParams; attaching is done by the explicit addView when
    // requested.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps to the throw below, with id still holding the ID whose lookup failed. For
    // example, a missing search_results_amount leaves id at R.id.search_results_amount, and
    // search_results_card is never checked.
    missingId: {
      // This ID is R.id.scrollView, not a snake_case name, and it must match the layout's
      // android:id exactly.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_results;
      RecyclerView searchResults = ViewBindings.findChildViewById(rootView, id);
      if (searchResults == null) {
        break missingId;
      }

      id = R.id.search_results_amount;
      TextView searchResultsAmount = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsAmount == null) {
        break missingId;
      }

      id = R.id.search_results_card;
      CardView searchResultsCard = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsCard == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all four lookups succeed, so a wrong root type
      // surfaces here as ClassCastException.
      return new FragmentSearchResultBinding((RelativeLayout) rootView, scrollView, searchResults,
          searchResultsAmount, searchResultsCard);
    }
    // Resolves the numeric ID to its resource name, so the message names the missing view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
