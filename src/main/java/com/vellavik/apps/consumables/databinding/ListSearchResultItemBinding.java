/*
 * Gives typed access to the LinearLayout root of list_search_result_item and binds no child views,
 * so bind only checks the root and casts it.
 */
package com.vellavik.apps.consumables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vellavik.apps.consumables.R;

public final class ListSearchResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListSearchResultItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than parent. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_search_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSearchResultItemBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only case this method reports itself. The message
    // names the parameter rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ListSearchResultItemBinding((LinearLayout) rootView);
  }
}
