/*
 * Holds the views of list_dealer_search_result_item: a LinearLayout root with text views for
 * address, distance and name. inflate creates the tree and delegates to bind, which searches for
 * the three ids in that order. The holder is built only if every one is found. The first absent id
 * is turned into its resource name and thrown in a NullPointerException.
 */
package com.vellavik.apps.consumables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellavik.apps.consumables.R;

public final class ListDealerSearchResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dealerAddress;

  @NonNull
  public final TextView dealerDistance;

  @NonNull
  public final TextView dealerName;

  private ListDealerSearchResultItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dealerAddress, @NonNull TextView dealerDistance,
      @NonNull TextView dealerName) {
    this.rootView = rootView;
    this.dealerAddress = dealerAddress;
    this.dealerDistance = dealerDistance;
    this.dealerName = dealerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDealerSearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDealerSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach on would hand back parent. So the new root is attached separately here
    // and then bound; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_dealer_search_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDealerSearchResultItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.dealer_address;
      TextView dealerAddress = ViewBindings.findChildViewById(rootView, id);
      if (dealerAddress == null) {
        break missingId;
      }

      id = R.id.dealer_distance;
      TextView dealerDistance = ViewBindings.findChildViewById(rootView, id);
      if (dealerDistance == null) {
        break missingId;
      }

      id = R.id.dealer_name;
      TextView dealerName = ViewBindings.findChildViewById(rootView, id);
      if (dealerName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ListDealerSearchResultItemBinding((LinearLayout) rootView, dealerAddress,
          dealerDistance, dealerName);
    }
    // Example: address and distance are found but dealer_name is absent. Then id is
    // R.id.dealer_name, and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
