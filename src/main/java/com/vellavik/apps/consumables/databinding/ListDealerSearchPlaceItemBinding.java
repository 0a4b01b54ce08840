/*
 * Wraps list_dealer_search_place_item, a LinearLayout root holding one text view for a place name.
 * inflate builds the views and passes the root to bind. bind finds the text view by id and throws
 * a NullPointerException naming it when it is absent.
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

public final class ListDealerSearchPlaceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView placeName;

  private ListDealerSearchPlaceItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView placeName) {
    this.rootView = rootView;
    this.placeName = placeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDealerSearchPlaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with layout params taken only from the layout's own XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDealerSearchPlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching apart from inflation keeps root pointing at the new layout, not at parent. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.list_dealer_search_place_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDealerSearchPlaceItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.place_name;
      TextView placeName = ViewBindings.findChildViewById(rootView, id);
      if (placeName == null) {
        break missingId;
      }

      return new ListDealerSearchPlaceItemBinding((LinearLayout) rootView, placeName);
    }
    // With a single lookup, the only id that can be reported here is R.id.place_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
