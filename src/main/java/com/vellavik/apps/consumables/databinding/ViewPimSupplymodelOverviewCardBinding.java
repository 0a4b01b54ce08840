/*
 * Gives typed references to the views of the view_pim_supplymodel_overview_card layout, so callers
 * need no lookups of their own. Both inflate overloads inflate that layout and pass its root to
 * bind. bind finds each of the 25 child views by id in a fixed order and hands them, with the
 * root, to the private constructor. If any id is absent, bind stops at the first one and throws a
 * NullPointerException naming it, so a binding object exists only when every view was found. All
 * references are final and set once, so they stay tied to the same view tree for the life of the
 * binding.
 */
package com.vellavik.apps.consumables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.pim.views.SubstituteBannerView;

import me.relex.circleindicator.CircleIndicator;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; instances come only
 * from bind, because the constructor is private.
 */
public final class ViewPimSupplymodelOverviewCardBinding implements ViewBinding {
  /**
   * The layout's top view, typed LinearLayout because bind casts the root it receives to that
   * class; it is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addToCartButton;

  @NonNull
  public final ImageView availabilityIcon;

  @NonNull
  public final TextView availabilityText;

  /**
   * Typed as the app's SubstituteBannerView, so the layout must declare that class for
   * banner_substitute, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SubstituteBannerView bannerSubstitute;

  @NonNull
  public final TextView compatibleProducts;

  @NonNull
  public final RelativeLayout imagesContainer;

  @NonNull
  public final ImageView info;

  @NonNull
  public final ImageView infoArrowRight;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView originalPriceNoTaxesValue;

  @NonNull
  public final TextView originalPriceWithTaxesValue;

  /**
   * The CircleIndicator and the ViewPager below are separate lookups; bind does not link them to
   * each other, so any pairing is left to the caller.
   */
  @NonNull
  public final CircleIndicator pageIndicator;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView priceNoTaxesValue;

  @NonNull
  public final TextView priceWithTaxesLabel;

  @NonNull
  public final TextView priceWithTaxesValue;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView productType;

  @NonNull
  public final TextView shoppingUnavailableLabel;

  @NonNull
  public final ConstraintLayout trainingNoticeContainer;

  /**
   * Typed as the androidx.viewpager ViewPager class; a view of any other class under view_pager
   * makes bind fail with a ClassCastException rather than returning a binding.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ConstraintLayout wishlistContainer;

  @NonNull
  public final ImageView wishlistIcon;

  @NonNull
  public final TextView wishlistItemText;

  /**
   * Only stores the references and checks nothing itself, so the non-null guarantee rests on bind
   * having tested every lookup first.
   */
  private ViewPimSupplymodelOverviewCardBinding(@NonNull LinearLayout rootView,
      @NonNull Button addToCartButton, @NonNull ImageView availabilityIcon,
      @NonNull TextView availabilityText, @NonNull SubstituteBannerView bannerSubstitute,
      @NonNull TextView compatibleProducts, @NonNull RelativeLayout imagesContainer,
      @NonNull ImageView info, @NonNull ImageView infoArrowRight, @NonNull TextView infoTitle,
      @NonNull TextView orderNumber, @NonNull TextView originalPriceNoTaxesValue,
      @NonNull TextView originalPriceWithTaxesValue, @NonNull CircleIndicator pageIndicator,
      @NonNull TextView priceLabel, @NonNull TextView priceNoTaxesValue,
      @NonNull TextView priceWithTaxesLabel, @NonNull TextView priceWithTaxesValue,
      @NonNull TextView productTitle, @NonNull TextView productType,
      @NonNull TextView shoppingUnavailableLabel,
      @NonNull ConstraintLayout trainingNoticeContainer, @NonNull ViewPager viewPager,
      @NonNull ConstraintLayout wishlistContainer, @NonNull ImageView wishlistIcon,
      @NonNull TextView wishlistItemText) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.availabilityIcon = availabilityIcon;
    this.availabilityText = availabilityText;
    this.bannerSubstitute = bannerSubstitute;
    this.compatibleProducts = compatibleProducts;
    this.imagesContainer = imagesContainer;
    this.info = info;
    this.infoArrowRight = infoArrowRight;
    this.infoTitle = infoTitle;
    this.orderNumber = orderNumber;
    this.originalPriceNoTaxesValue = originalPriceNoTaxesValue;
    this.originalPriceWithTaxesValue = originalPriceWithTaxesValue;
    this.pageIndicator = pageIndicator;
    this.priceLabel = priceLabel;
    this.priceNoTaxesValue = priceNoTaxesValue;
    this.priceWithTaxesLabel = priceWithTaxesLabel;
    this.priceWithTaxesValue = priceWithTaxesValue;
    this.productTitle = productTitle;
    this.productType = productType;
    this.shoppingUnavailableLabel = shoppingUnavailableLabel;
    this.trainingNoticeContainer = trainingNoticeContainer;
    this.viewPager = viewPager;
    this.wishlistContainer = wishlistContainer;
    this.wishlistIcon = wishlistIcon;
    this.wishlistItemText = wishlistItemText;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, which is the inflated layout root and
   * never any parent it was added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it to a view tree.
   */
  @NonNull
  public static ViewPimSupplymodelOverviewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ViewPimSupplymodelOverviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent generate layout params for the root from
    // the layout's attributes, without attaching it yet.
    View root = inflater.inflate(R.layout.view_pim_supplymodel_overview_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether attached or not, bind receives the inflated root, not parent, so getRoot always
    // returns the card itself.
    return bind(root);
  }

  /**
   * Looks up each child under rootView in field order. rootView must be a LinearLayout, or the
   * cast in the final constructor call throws a ClassCastException even after every lookup
   * succeeds.
   */
  @NonNull
  public static ViewPimSupplymodelOverviewCardBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // A null result breaks out of this labeled block and skips the return, so control falls
    // through to the throw below with id still holding the failed lookup. For example, if
    // add_to_cart_button and availability_icon exist but availability_text does not, the third
    // check breaks, the message names availability_text, and the later ids are never searched.
    missingId: {
      id = R.id.add_to_cart_button;
      // findChildViewById searches the views beneath rootView, so if an id appears more than once
      // there, the first match in child order is the one bound.
      Button addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.availability_icon;
      ImageView availabilityIcon = ViewBindings.findChildViewById(rootView, id);
      if (availabilityIcon == null) {
        break missingId;
      }

      id = R.id.availability_text;
      TextView availabilityText = ViewBindings.findChildViewById(rootView, id);
      if (availabilityText == null) {
        break missingId;
      }

      id = R.id.banner_substitute;
      SubstituteBannerView bannerSubstitute = ViewBindings.findChildViewById(rootView, id);
      if (bannerSubstitute == null) {
        break missingId;
      }

      id = R.id.compatible_products;
      TextView compatibleProducts = ViewBindings.findChildViewById(rootView, id);
      if (compatibleProducts == null) {
        break missingId;
      }

      id = R.id.images_container;
      RelativeLayout imagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (imagesContainer == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_arrow_right;
      ImageView infoArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (infoArrowRight == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.original_price_no_taxes_value;
      TextView originalPriceNoTaxesValue = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceNoTaxesValue == null) {
        break missingId;
      }

      id = R.id.original_price_with_taxes_value;
      TextView originalPriceWithTaxesValue = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceWithTaxesValue == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      CircleIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.price_label;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.price_no_taxes_value;
      TextView priceNoTaxesValue = ViewBindings.findChildViewById(rootView, id);
      if (priceNoTaxesValue == null) {
        break missingId;
      }

      id = R.id.price_with_taxes_label;
      TextView priceWithTaxesLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceWithTaxesLabel == null) {
        break missingId;
      }

      id = R.id.price_with_taxes_value;
      TextView priceWithTaxesValue = ViewBindings.findChildViewById(rootView, id);
      if (priceWithTaxesValue == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.product_type;
      TextView productType = ViewBindings.findChildViewById(rootView, id);
      if (productType == null) {
        break missingId;
      }

      id = R.id.shopping_unavailable_label;
      TextView shoppingUnavailableLabel = ViewBindings.findChildViewById(rootView, id);
      if (shoppingUnavailableLabel == null) {
        break missingId;
      }

      id = R.id.training_notice_container;
      ConstraintLayout trainingNoticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (trainingNoticeContainer == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wishlist_container;
      ConstraintLayout wishlistContainer = ViewBindings.findChildViewById(rootView, id);
      if (wishlistContainer == null) {
        break missingId;
      }

      id = R.id.wishlist_icon;
      ImageView wishlistIcon = ViewBindings.findChildViewById(rootView, id);
      if (wishlistIcon == null) {
        break missingId;
      }

      id = R.id.wishlist_item_text;
      TextView wishlistItemText = ViewBindings.findChildViewById(rootView, id);
      if (wishlistItemText == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null, which is what makes the @NonNull
      // annotations on the fields hold.
      return new ViewPimSupplymodelOverviewCardBinding((LinearLayout) rootView, addToCartButton,
          availabilityIcon, availabilityText, bannerSubstitute, compatibleProducts, imagesContainer,
          info, infoArrowRight, infoTitle, orderNumber, originalPriceNoTaxesValue,
          originalPriceWithTaxesValue, pageIndicator, priceLabel, priceNoTaxesValue,
          priceWithTaxesLabel, priceWithTaxesValue, productTitle, productType,
          shoppingUnavailableLabel, trainingNoticeContainer, viewPager, wishlistContainer,
          wishlistIcon, wishlistItemText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
