/*
 * Exposes the list_dealer_search_filter_item layout as a RelativeLayout root plus a check icon and
 * a name text view. inflate creates the views and defers to bind. bind finds the icon first and
 * the name second, throwing a NullPointerException named after the first id it cannot find.
 */
package com.vellavik.apps.consumables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellavik.apps.consumables.R;

public final class ListDealerSearchFilterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView name;

  private ListDealerSearchFilterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkIcon, @NonNull TextView name) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDealerSearchFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and uses only its own layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDealerSearchFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation so that root is always the inflated layout rather than
    // parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.list_dealer_search_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDealerSearchFilterItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.check_icon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only if both lookups found a view. The root must be a RelativeLayout for the cast.
      return new ListDealerSearchFilterItemBinding((RelativeLayout) rootView, checkIcon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
