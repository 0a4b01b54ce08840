/*
 * Binds a CardView layout with two RelativeLayout options, each paired with an ImageView, and
 * exposes those four children as fields. The inflate overloads create the views and hand the root
 * to bind. bind checks each child in a fixed order and returns a filled binding only when all four
 * are present.
 */
package com.vellavik.apps.consumables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellavik.apps.consumables.R;

public final class ViewTypeOfRequestCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Each RelativeLayout field is paired with the ImageView field that follows it, by matching name
   * prefix.
   */
  @NonNull
  public final RelativeLayout orderOfferingRequest;

  @NonNull
  public final ImageView orderOfferingRequestCheckView;

  @NonNull
  public final RelativeLayout orderPlacementRequest;

  @NonNull
  public final ImageView orderPlacementRequestCheckView;

  private ViewTypeOfRequestCardBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout orderOfferingRequest,
      @NonNull ImageView orderOfferingRequestCheckView,
      @NonNull RelativeLayout orderPlacementRequest,
      @NonNull ImageView orderPlacementRequestCheckView) {
    this.rootView = rootView;
    this.orderOfferingRequest = orderOfferingRequest;
    this.orderOfferingRequestCheckView = orderOfferingRequestCheckView;
    this.orderPlacementRequest = orderPlacementRequest;
    this.orderPlacementRequestCheckView = orderPlacementRequestCheckView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTypeOfRequestCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the card's layout_ attributes are dropped, and the caller must add the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTypeOfRequestCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so root is the CardView. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_type_of_request_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTypeOfRequestCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run offering row, offering check, placement row, placement check. If several are
      // missing, only the first in that order is reported.
      id = R.id.order_offering_request;
      RelativeLayout orderOfferingRequest = ViewBindings.findChildViewById(rootView, id);
      if (orderOfferingRequest == null) {
        break missingId;
      }

      id = R.id.order_offering_request_check_view;
      ImageView orderOfferingRequestCheckView = ViewBindings.findChildViewById(rootView, id);
      if (orderOfferingRequestCheckView == null) {
        break missingId;
      }

      id = R.id.order_placement_request;
      RelativeLayout orderPlacementRequest = ViewBindings.findChildViewById(rootView, id);
      if (orderPlacementRequest == null) {
        break missingId;
      }

      id = R.id.order_placement_request_check_view;
      ImageView orderPlacementRequestCheckView = ViewBindings.findChildViewById(rootView, id);
      if (orderPlacementRequestCheckView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CardView, even when all children were
      // found.
      return new ViewTypeOfRequestCardBinding((CardView) rootView, orderOfferingRequest,
          orderOfferingRequestCheckView, orderPlacementRequest, orderPlacementRequestCheckView);
    }
    // Turns the last tried ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
