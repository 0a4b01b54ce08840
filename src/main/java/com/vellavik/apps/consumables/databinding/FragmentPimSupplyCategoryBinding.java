/*
 * Binds the supply category layout, rooted at a RelativeLayout, to a substitute banner view, a
 * scroll view and three product cards. inflate produces the tree, and bind resolves each ID in
 * order, wrapping each card's view in its own ViewProductsCardBinding. The three cards share a
 * type but each wraps a different child view. The first ID not found ends bind with a
 * NullPointerException naming it, and the fields are set once through the private constructor.
 */
package com.vellavik.apps.consumables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.pim.views.SubstituteBannerView;

public final class FragmentPimSupplyCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SubstituteBannerView bannerSubstitute;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * This field and the two card fields below are separate bindings, each built by bind from a
   * different child view found under its own ID.
   */
  @NonNull
  public final ViewProductsCardBinding supplyCategories;

  @NonNull
  public final ViewProductsCardBinding supplyMachines;

  @NonNull
  public final ViewProductsCardBinding supplymodelCard;

  private FragmentPimSupplyCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull SubstituteBannerView bannerSubstitute, @NonNull NestedScrollView scrollView,
      @NonNull ViewProductsCardBinding supplyCategories,
      @NonNull ViewProductsCardBinding supplyMachines,
      @NonNull ViewProductsCardBinding supplymodelCard) {
    this.rootView = rootView;
    this.bannerSubstitute = bannerSubstitute;
    this.scrollView = scrollView;
    this.supplyCategories = supplyCategories;
    this.supplyMachines = supplyMachines;
    this.supplymodelCard = supplymodelCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPimSupplyCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPimSupplyCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pim_supply_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPimSupplyCategoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, which names its ID.
    int id;
    missingId: {
      id = R.id.banner_substitute;
      // The lookup returns the declared SubstituteBannerView type, so a view with this ID of
      // another class would fail here with ClassCastException rather than the missing-view error.
      SubstituteBannerView bannerSubstitute = ViewBindings.findChildViewById(rootView, id);
      if (bannerSubstitute == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.supply_categories;
      View supplyCategories = ViewBindings.findChildViewById(rootView, id);
      if (supplyCategories == null) {
        break missingId;
      }
      // Each card is bound right after its view is found, so earlier cards are already bound when
      // a later ID turns out missing and bind throws.
      ViewProductsCardBinding bindsupplyCategories = ViewProductsCardBinding.bind(supplyCategories);

      id = R.id.supply_machines;
      View supplyMachines = ViewBindings.findChildViewById(rootView, id);
      if (supplyMachines == null) {
        break missingId;
      }
      ViewProductsCardBinding bindsupplyMachines = ViewProductsCardBinding.bind(supplyMachines);

      id = R.id.supplymodel_card;
      View supplymodelCard = ViewBindings.findChildViewById(rootView, id);
      if (supplymodelCard == null) {
        break missingId;
      }
      ViewProductsCardBinding bindsupplymodelCard = ViewProductsCardBinding.bind(supplymodelCard);

      // All five lookups succeeded; the root is cast to RelativeLayout only now, so a root of
      // another type fails after the cards are bound.
      return new FragmentPimSupplyCategoryBinding((RelativeLayout) rootView, bannerSubstitute,
          scrollView, bindsupplyCategories, bindsupplyMachines, bindsupplymodelCard);
    }
    // id holds whichever of the five IDs failed last, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
