/*
 * Binds the dealer search options layout, whose root is a NestedScrollView, to typed fields so
 * callers reach its views without their own lookups. Either inflate overload builds the tree and
 * passes the root to bind. bind finds each required child by ID, stops at the first one missing
 * with a NullPointerException naming it, and otherwise builds the instance through the private
 * constructor. Fields are final and set once, so they keep pointing at the views found at bind
 * time, and scrollView and getRoot return the same root object.
 */
package com.vellavik.apps.consumables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellavik.apps.consumables.R;

public final class FragmentDealersSearchOptionsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout dealerAddContacts;

  @NonNull
  public final ImageView dealerAddContactsIcon;

  @NonNull
  public final RelativeLayout dealerAddManual;

  @NonNull
  public final ImageView dealerAddManualIcon;

  @NonNull
  public final LinearLayout dealerChangeSearchCountry;

  @NonNull
  public final RelativeLayout dealerSearchVicinity;

  @NonNull
  public final ImageView dealerSearchVicinityIcon;

  @NonNull
  public final TextView findDealersHeader;

  /**
   * Not looked up by ID: bind casts the root view itself into this field, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView searchPropertiesCountry;

  @NonNull
  public final TextView searchPropertiesHeader;

  /**
   * Private so instances come only from bind, after every lookup has succeeded; it stores the
   * references without checking them again.
   */
  private FragmentDealersSearchOptionsBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout dealerAddContacts, @NonNull ImageView dealerAddContactsIcon,
      @NonNull RelativeLayout dealerAddManual, @NonNull ImageView dealerAddManualIcon,
      @NonNull LinearLayout dealerChangeSearchCountry, @NonNull RelativeLayout dealerSearchVicinity,
      @NonNull ImageView dealerSearchVicinityIcon, @NonNull TextView findDealersHeader,
      @NonNull NestedScrollView scrollView, @NonNull TextView searchPropertiesCountry,
      @NonNull TextView searchPropertiesHeader) {
    this.rootView = rootView;
    this.dealerAddContacts = dealerAddContacts;
    this.dealerAddContactsIcon = dealerAddContactsIcon;
    this.dealerAddManual = dealerAddManual;
    this.dealerAddManualIcon = dealerAddManualIcon;
    this.dealerChangeSearchCountry = dealerChangeSearchCountry;
    this.dealerSearchVicinity = dealerSearchVicinity;
    this.dealerSearchVicinityIcon = dealerSearchVicinityIcon;
    this.findDealersHeader = findDealersHeader;
    this.scrollView = scrollView;
    this.searchPropertiesCountry = searchPropertiesCountry;
    this.searchPropertiesHeader = searchPropertiesHeader;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealersSearchOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added by hand afterwards, so the
   * parent only supplies layout params; passing attachToParent true with a null parent fails at
   * addView.
   */
  @NonNull
  public static FragmentDealersSearchOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dealers_search_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealersSearchOptionsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, which names its ID.
    int id;
    missingId: {
      id = R.id.dealer_add_contacts;
      RelativeLayout dealerAddContacts = ViewBindings.findChildViewById(rootView, id);
      if (dealerAddContacts == null) {
        break missingId;
      }

      id = R.id.dealer_add_contacts_icon;
      ImageView dealerAddContactsIcon = ViewBindings.findChildViewById(rootView, id);
      if (dealerAddContactsIcon == null) {
        break missingId;
      }

      id = R.id.dealer_add_manual;
      RelativeLayout dealerAddManual = ViewBindings.findChildViewById(rootView, id);
      if (dealerAddManual == null) {
        break missingId;
      }

      id = R.id.dealer_add_manual_icon;
      ImageView dealerAddManualIcon = ViewBindings.findChildViewById(rootView, id);
      if (dealerAddManualIcon == null) {
        break missingId;
      }

      id = R.id.dealer_change_search_country;
      LinearLayout dealerChangeSearchCountry = ViewBindings.findChildViewById(rootView, id);
      if (dealerChangeSearchCountry == null) {
        break missingId;
      }

      id = R.id.dealer_search_vicinity;
      RelativeLayout dealerSearchVicinity = ViewBindings.findChildViewById(rootView, id);
      if (dealerSearchVicinity == null) {
        break missingId;
      }

      id = R.id.dealer_search_vicinity_icon;
      ImageView dealerSearchVicinityIcon = ViewBindings.findChildViewById(rootView, id);
      if (dealerSearchVicinityIcon == null) {
        break missingId;
      }

      id = R.id.find_dealers_header;
      TextView findDealersHeader = ViewBindings.findChildViewById(rootView, id);
      if (findDealersHeader == null) {
        break missingId;
      }

      // This cast runs before the last two lookups, so a root that is not a NestedScrollView
      // throws ClassCastException here even if search_properties_country is also missing.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.search_properties_country;
      TextView searchPropertiesCountry = ViewBindings.findChildViewById(rootView, id);
      if (searchPropertiesCountry == null) {
        break missingId;
      }

      id = R.id.search_properties_header;
      TextView searchPropertiesHeader = ViewBindings.findChildViewById(rootView, id);
      if (searchPropertiesHeader == null) {
        break missingId;
      }

      // Reaching this point means all ten ID lookups found a view; the root is cast again to fill
      // the private root field.
      return new FragmentDealersSearchOptionsBinding((NestedScrollView) rootView, dealerAddContacts,
          dealerAddContactsIcon, dealerAddManual, dealerAddManualIcon, dealerChangeSearchCountry,
          dealerSearchVicinity, dealerSearchVicinityIcon, findDealersHeader, scrollView,
          searchPropertiesCountry, searchPropertiesHeader);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into
    // package:type/entry form, so the message ends in something like id/dealer_add_manual.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
