/*
 * Binds the view_shoppinglist_inbox_badge layout: a FrameLayout root that holds a FrameLayout with
 * id view_inbox_circle and a TextView with id view_inbox_counter. Inflation passes the root to
 * bind, which requires both ids and otherwise throws a NullPointerException naming the first
 * missing one.
 */
package com.vellavik.apps.consumables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellavik.apps.consumables.R;

public final class ViewShoppinglistInboxBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * viewInboxCircle is a separate FrameLayout found under the root, not the root itself; getRoot
   * returns the outer one.
   */
  @NonNull
  public final FrameLayout viewInboxCircle;

  @NonNull
  public final TextView viewInboxCounter;

  private ViewShoppinglistInboxBadgeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout viewInboxCircle, @NonNull TextView viewInboxCounter) {
    this.rootView = rootView;
    this.viewInboxCircle = viewInboxCircle;
    this.viewInboxCounter = viewInboxCounter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShoppinglistInboxBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShoppinglistInboxBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_shoppinglist_inbox_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShoppinglistInboxBadgeBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Order matters for the message: when both ids are absent, only view_inbox_circle is reported.
    missingId: {
      id = R.id.view_inbox_circle;
      FrameLayout viewInboxCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewInboxCircle == null) {
        break missingId;
      }

      id = R.id.view_inbox_counter;
      TextView viewInboxCounter = ViewBindings.findChildViewById(rootView, id);
      if (viewInboxCounter == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ViewShoppinglistInboxBadgeBinding((FrameLayout) rootView, viewInboxCircle,
          viewInboxCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
