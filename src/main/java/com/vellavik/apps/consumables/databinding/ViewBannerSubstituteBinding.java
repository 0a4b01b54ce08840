/*
 * Binds the substitute-banner layout, whose views are inflated directly into a caller-supplied
 * parent rather than under a root of their own. inflate therefore attaches the layout to the
 * parent and binds the parent itself, so getRoot returns that parent. bind looks up eleven
 * children by id, including a barrier and four guidelines. It either returns a holder with all of
 * them or throws a NullPointerException naming the first missing id.
 */
package com.vellavik.apps.consumables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellavik.apps.consumables.R;

public final class ViewBannerSubstituteBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent was passed in, not a view created by
   * this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Barrier and Guideline are ConstraintLayout helpers exposed here only as looked-up views. Their
   * ids must be present like any other, or bind fails.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final Guideline paddingBottom;

  @NonNull
  public final Guideline paddingEnd;

  @NonNull
  public final Guideline paddingStart;

  @NonNull
  public final Guideline paddingTop;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productNotAvailable;

  @NonNull
  public final TextView productNumber;

  private ViewBannerSubstituteBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull TextView hint, @NonNull ImageView image, @NonNull ImageView overlayImage,
      @NonNull Guideline paddingBottom, @NonNull Guideline paddingEnd,
      @NonNull Guideline paddingStart, @NonNull Guideline paddingTop,
      @NonNull TextView productName, @NonNull TextView productNotAvailable,
      @NonNull TextView productNumber) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.hint = hint;
    this.image = image;
    this.overlayImage = overlayImage;
    this.paddingBottom = paddingBottom;
    this.paddingEnd = paddingEnd;
    this.paddingStart = paddingStart;
    this.paddingTop = paddingTop;
    this.productName = productName;
    this.productNotAvailable = productNotAvailable;
    this.productNumber = productNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerSubstituteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check enforces the non-null parent at runtime, since the layout has no root of
    // its own to inflate without one. It throws before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the parent, so the new views become its children.
    // Calling this twice on one parent adds a second set of children.
    inflater.inflate(R.layout.view_banner_substitute, parent);
    // Binding the parent means the lookups search the parent's whole subtree, not only the views
    // just inflated.
    return bind(parent);
  }

  @NonNull
  public static ViewBannerSubstituteBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Eleven lookups run in a fixed order, each storing its id first, so the exception names the
    // earliest missing one. For example, if hint and product_name are both absent, hint is
    // reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.overlay_image;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = R.id.padding_bottom;
      Guideline paddingBottom = ViewBindings.findChildViewById(rootView, id);
      if (paddingBottom == null) {
        break missingId;
      }

      id = R.id.padding_end;
      Guideline paddingEnd = ViewBindings.findChildViewById(rootView, id);
      if (paddingEnd == null) {
        break missingId;
      }

      id = R.id.padding_start;
      Guideline paddingStart = ViewBindings.findChildViewById(rootView, id);
      if (paddingStart == null) {
        break missingId;
      }

      id = R.id.padding_top;
      Guideline paddingTop = ViewBindings.findChildViewById(rootView, id);
      if (paddingTop == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_not_available;
      TextView productNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (productNotAvailable == null) {
        break missingId;
      }

      id = R.id.product_number;
      TextView productNumber = ViewBindings.findChildViewById(rootView, id);
      if (productNumber == null) {
        break missingId;
      }

      // No cast is needed here, unlike in bindings with a typed root, because the root field is
      // declared as View.
      return new ViewBannerSubstituteBinding(rootView, barrier, hint, image, overlayImage,
          paddingBottom, paddingEnd, paddingStart, paddingTop, productName, productNotAvailable,
          productNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
