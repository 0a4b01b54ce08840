/*
 * Gives typed access to the views of the fragment_profile layout. The inflate overloads build the
 * view tree from that layout and pass its root to bind. bind looks up every required child by ID
 * in a fixed order and hands all of them to the private constructor; it can also be called
 * directly on a tree inflated elsewhere. Each instance holds only final references to one tree.
 * The first child that cannot be found stops bind with a NullPointerException naming its ID, so no
 * partly filled binding is ever returned.
 */
package com.vellavik.apps.consumables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellavik.apps.consumables.R;

/**
 * Instances are created only through bind, because the constructor is private; both inflate
 * overloads end in bind as well.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout there, and exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appDiagnosticSubtitle;

  @NonNull
  public final SwitchCompat appDiagnosticSwitch;

  @NonNull
  public final TextView appDiagnosticTitle;

  @NonNull
  public final TextView appUsageDataSubtitleTitle;

  @NonNull
  public final SwitchCompat appUsageDataSwitch;

  @NonNull
  public final TextView appUsageDataTitle;

  @NonNull
  public final LinearLayout dealers;

  @NonNull
  public final TextView dealersCount;

  @NonNull
  public final TextView vellavikNotificationSubtitle;

  @NonNull
  public final SwitchCompat vellavikNotificationSwitch;

  @NonNull
  public final TextView vellavikNotificationTitle;

  @NonNull
  public final Button logInButton;

  @NonNull
  public final LinearLayout loggedInContainer;

  @NonNull
  public final LinearLayout myVellavikUser;

  @NonNull
  public final TextView myVellavikUserName;

  @NonNull
  public final TextView myOrders;

  @NonNull
  public final FrameLayout myOrdersContainer;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View myOrdersDivider;

  /**
   * Held as a nested binding rather than a view. bind finds the included view by ID and wraps it
   * with ItemDividerBinding.bind, so the view itself is reached through
   * profileAgbDivider.getRoot().
   */
  @NonNull
  public final ItemDividerBinding profileAgbDivider;

  @NonNull
  public final TextView profileInformationAgb;

  @NonNull
  public final TextView profileInformationAppVersion;

  @NonNull
  public final TextView profileInformationAppVersionValue;

  @NonNull
  public final TextView profileInformationContact;

  @NonNull
  public final TextView profileInformationDataProtection;

  @NonNull
  public final TextView profileInformationEulaLicense;

  @NonNull
  public final TextView profileInformationImprint;

  @NonNull
  public final TextView profileInformationOpenSourceLibraries;

  @NonNull
  public final TextView profileInformationTermsOfService;

  @NonNull
  public final TextView profileInformationTermsOfUse;

  @NonNull
  public final TextView profileInformationTermsOfUseOrder;

  @NonNull
  public final TextView profileInformationWithdrawal;

  @NonNull
  public final TextView profileProfileInformation;

  /**
   * Wrapped the same way as profileAgbDivider; the divider view is reached through getRoot().
   */
  @NonNull
  public final ItemDividerBinding profileWithdrawalDivider;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Only stores the references. All lookups and null checks happen in bind, which is the sole
   * caller, so every field is non-null once this returns.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appDiagnosticSubtitle, @NonNull SwitchCompat appDiagnosticSwitch,
      @NonNull TextView appDiagnosticTitle, @NonNull TextView appUsageDataSubtitleTitle,
      @NonNull SwitchCompat appUsageDataSwitch, @NonNull TextView appUsageDataTitle,
      @NonNull LinearLayout dealers, @NonNull TextView dealersCount,
      @NonNull TextView vellavikNotificationSubtitle, @NonNull SwitchCompat vellavikNotificationSwitch,
      @NonNull TextView vellavikNotificationTitle, @NonNull Button logInButton,
      @NonNull LinearLayout loggedInContainer, @NonNull LinearLayout myVellavikUser,
      @NonNull TextView myVellavikUserName, @NonNull TextView myOrders,
      @NonNull FrameLayout myOrdersContainer, @NonNull View myOrdersDivider,
      @NonNull ItemDividerBinding profileAgbDivider,
      @NonNull TextView profileInformationAgb,
      @NonNull TextView profileInformationAppVersion,
      @NonNull TextView profileInformationAppVersionValue,
      @NonNull TextView profileInformationContact,
      @NonNull TextView profileInformationDataProtection,
      @NonNull TextView profileInformationEulaLicense,
      @NonNull TextView profileInformationImprint,
      @NonNull TextView profileInformationOpenSourceLibraries,
      @NonNull TextView profileInformationTermsOfService,
      @NonNull TextView profileInformationTermsOfUse,
      @NonNull TextView profileInformationTermsOfUseOrder,
      @NonNull TextView profileInformationWithdrawal,
      @NonNull TextView profileProfileInformation,
      @NonNull ItemDividerBinding profileWithdrawalDivider, @NonNull Button registerButton,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.appDiagnosticSubtitle = appDiagnosticSubtitle;
    this.appDiagnosticSwitch = appDiagnosticSwitch;
    this.appDiagnosticTitle = appDiagnosticTitle;
    this.appUsageDataSubtitleTitle = appUsageDataSubtitleTitle;
    this.appUsageDataSwitch = appUsageDataSwitch;
    this.appUsageDataTitle = appUsageDataTitle;
    this.dealers = dealers;
    this.dealersCount = dealersCount;
    this.vellavikNotificationSubtitle = vellavikNotificationSubtitle;
    this.vellavikNotificationSwitch = vellavikNotificationSwitch;
    this.vellavikNotificationTitle = vellavikNotificationTitle;
    this.logInButton = logInButton;
    this.loggedInContainer = loggedInContainer;
    this.myVellavikUser = myVellavikUser;
    this.myVellavikUserName = myVellavikUserName;
    this.myOrders = myOrders;
    this.myOrdersContainer = myOrdersContainer;
    this.myOrdersDivider = myOrdersDivider;
    this.profileAgbDivider = profileAgbDivider;
    this.profileInformationAgb = profileInformationAgb;
    this.profileInformationAppVersion = profileInformationAppVersion;
    this.profileInformationAppVersionValue = profileInformationAppVersionValue;
    this.profileInformationContact = profileInformationContact;
    this.profileInformationDataProtection = profileInformationDataProtection;
    this.profileInformationEulaLicense = profileInformationEulaLicense;
    this.profileInformationImprint = profileInformationImprint;
    this.profileInformationOpenSourceLibraries = profileInformationOpenSourceLibraries;
    this.profileInformationTermsOfService = profileInformationTermsOfService;
    this.profileInformationTermsOfUse = profileInformationTermsOfUse;
    this.profileInformationTermsOfUseOrder = profileInformationTermsOfUseOrder;
    this.profileInformationWithdrawal = profileInformationWithdrawal;
    this.profileProfileInformation = profileProfileInformation;
    this.profileWithdrawalDivider = profileWithdrawalDivider;
    this.registerButton = registerButton;
    this.scrollView = scrollView;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get layout methods without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout_ attributes on the XML root are not resolved against any
   * container and nothing is attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets LayoutInflater use parent to build the root's
    // LayoutParams, but leaves attaching to the explicit addView below. This way the inflated
    // layout root is what reaches bind; inflating with attachToRoot true would return the parent
    // instead.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching first does not affect the lookups, which search only below root.
    return bind(root);
  }

  /**
   * rootView must be the root of a fragment_profile tree whose root is a LinearLayout, and each ID
   * below must exist among its descendants with a compatible view class.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Always set just before its lookup, so after a failed lookup it still holds the ID that was
    // not found, for the error message.
    int id;
    // The labeled block serves as a forward jump. Any break missingId skips the constructor call
    // at the end and falls through to the throw after the block. For example, if the tree lacks
    // dealers_count, the first seven lookups succeed, id becomes R.id.dealers_count, the lookup
    // returns null, and the break leaves id at that value; no later ID is checked.
    missingId: {
      id = R.id.app_diagnostic_subtitle;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null if nothing has the ID. The result is cast to the
      // declared type on assignment, so a view of an incompatible class throws ClassCastException
      // instead of reaching the null check.
      TextView appDiagnosticSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (appDiagnosticSubtitle == null) {
        break missingId;
      }

      id = R.id.app_diagnostic_switch;
      SwitchCompat appDiagnosticSwitch = ViewBindings.findChildViewById(rootView, id);
      if (appDiagnosticSwitch == null) {
        break missingId;
      }

      id = R.id.app_diagnostic_title;
      TextView appDiagnosticTitle = ViewBindings.findChildViewById(rootView, id);
      if (appDiagnosticTitle == null) {
        break missingId;
      }

      id = R.id.app_usage_data_subtitle_title;
      TextView appUsageDataSubtitleTitle = ViewBindings.findChildViewById(rootView, id);
      if (appUsageDataSubtitleTitle == null) {
        break missingId;
      }

      id = R.id.app_usage_data_switch;
      SwitchCompat appUsageDataSwitch = ViewBindings.findChildViewById(rootView, id);
      if (appUsageDataSwitch == null) {
        break missingId;
      }

      id = R.id.app_usage_data_title;
      TextView appUsageDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (appUsageDataTitle == null) {
        break missingId;
      }

      id = R.id.dealers;
      LinearLayout dealers = ViewBindings.findChildViewById(rootView, id);
      if (dealers == null) {
        break missingId;
      }

      id = R.id.dealers_count;
      TextView dealersCount = ViewBindings.findChildViewById(rootView, id);
      if (dealersCount == null) {
        break missingId;
      }

      id = R.id.vellavik_notification_subtitle;
      TextView vellavikNotificationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (vellavikNotificationSubtitle == null) {
        break missingId;
      }

      id = R.id.vellavik_notification_switch;
      SwitchCompat vellavikNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vellavikNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.vellavik_notification_title;
      TextView vellavikNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (vellavikNotificationTitle == null) {
        break missingId;
      }

      id = R.id.log_in_button;
      Button logInButton = ViewBindings.findChildViewById(rootView, id);
      if (logInButton == null) {
        break missingId;
      }

      id = R.id.logged_in_container;
      LinearLayout loggedInContainer = ViewBindings.findChildViewById(rootView, id);
      if (loggedInContainer == null) {
        break missingId;
      }

      id = R.id.my_vellavik_user;
      LinearLayout myVellavikUser = ViewBindings.findChildViewById(rootView, id);
      if (myVellavikUser == null) {
        break missingId;
      }

      id = R.id.my_vellavik_user_name;
      TextView myVellavikUserName = ViewBindings.findChildViewById(rootView, id);
      if (myVellavikUserName == null) {
        break missingId;
      }

      id = R.id.my_orders;
      TextView myOrders = ViewBindings.findChildViewById(rootView, id);
      if (myOrders == null) {
        break missingId;
      }

      id = R.id.my_orders_container;
      FrameLayout myOrdersContainer = ViewBindings.findChildViewById(rootView, id);
      if (myOrdersContainer == null) {
        break missingId;
      }

      id = R.id.my_orders_divider;
      // Looked up as a plain View, so any view class with this ID is accepted.
      View myOrdersDivider = ViewBindings.findChildViewById(rootView, id);
      if (myOrdersDivider == null) {
        break missingId;
      }

      // The included divider is first fetched as a plain View, so the null check runs before the
      // view is handed to ItemDividerBinding.bind.
      id = R.id.profile_agb_divider;
      View profileAgbDivider = ViewBindings.findChildViewById(rootView, id);
      if (profileAgbDivider == null) {
        break missingId;
      }
      // ItemDividerBinding.bind casts this view to LinearLayout, so the included layout's root
      // must be one.
      ItemDividerBinding binding_profileAgbDivider = ItemDividerBinding.bind(profileAgbDivider);

      id = R.id.profile_information_agb;
      TextView profileInformationAgb = ViewBindings.findChildViewById(rootView, id);
      if (profileInformationAgb == null) {
        break missingId;
      }

      id = R.id.profile_information_app_version;
      TextView profileInformationAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (profileInformationAppVersion == null) {
        break missingId;
      }

      id = R.id.profile_information_app_version_value;
      TextView profileInformationAppVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (profileInformationAppVersionValue == null) {
        break missingId;
      }

      id = R.id.profile_information_contact;
      TextView profileInformationContact = ViewBindings.findChildViewById(rootView, id);
      if (profileInformationContact == null) {
        break missingId;
      }

      id = R.id.profile_information_data_protection;
      TextView profileInformationDataProtection = ViewBindings.findChildViewById(rootView, id);
      if (profileInformationDataProtection == null) {
        break missingId;
      }

      id = R.id.profile_information_eula_license;
      TextView profileInformationEulaLicense = ViewBindings.findChildViewById(rootView, id);
      if (profileInformationEulaLicense == null) {
        break missingId;
      }

      id = R.id.profile_information_imprint;
      TextView profileInformationImprint = ViewBindings.findChildViewById(rootView, id);
      if (profileInformationImprint == null) {
        break missingId;
      }

      id = R.id.profile_information_open_source_libraries;
      TextView profileInformationOpenSourceLibraries = ViewBindings.findChildViewById(rootView, id);
      if (profileInformationOpenSourceLibraries == null) {
        break missingId;
      }

      id = R.id.profile_information_terms_of_service;
      TextView profileInformationTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (profileInformationTermsOfService == null) {
        break missingId;
      }

      id = R.id.profile_information_terms_of_use;
      TextView profileInformationTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (profileInformationTermsOfUse == null) {
        break missingId;
      }

      id = R.id.profile_information_terms_of_use_order;
      TextView profileInformationTermsOfUseOrder = ViewBindings.findChildViewById(rootView, id);
      if (profileInformationTermsOfUseOrder == null) {
        break missingId;
      }

      id = R.id.profile_information_withdrawal;
      TextView profileInformationWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (profileInformationWithdrawal == null) {
        break missingId;
      }

      id = R.id.profile_profile_information;
      TextView profileProfileInformation = ViewBindings.findChildViewById(rootView, id);
      if (profileProfileInformation == null) {
        break missingId;
      }

      id = R.id.profile_withdrawal_divider;
      View profileWithdrawalDivider = ViewBindings.findChildViewById(rootView, id);
      if (profileWithdrawalDivider == null) {
        break missingId;
      }
      // Same wrapping as for profileAgbDivider, and the same LinearLayout requirement applies.
      ItemDividerBinding binding_profileWithdrawalDivider = ItemDividerBinding.bind(profileWithdrawalDivider);

      id = R.id.register_button;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. rootView is cast to LinearLayout
      // only here, so a tree with all the right children but a different root type fails with
      // ClassCastException rather than the missing-ID message. The arguments must follow the
      // constructor's parameter order; many neighbours share the TextView type, so a swap would
      // still compile.
      return new FragmentProfileBinding((LinearLayout) rootView, appDiagnosticSubtitle,
          appDiagnosticSwitch, appDiagnosticTitle, appUsageDataSubtitleTitle, appUsageDataSwitch,
          appUsageDataTitle, dealers, dealersCount, vellavikNotificationSubtitle,
          vellavikNotificationSwitch, vellavikNotificationTitle, logInButton, loggedInContainer,
          myVellavikUser, myVellavikUserName, myOrders, myOrdersContainer, myOrdersDivider,
          binding_profileAgbDivider, profileInformationAgb, profileInformationAppVersion,
          profileInformationAppVersionValue, profileInformationContact,
          profileInformationDataProtection, profileInformationEulaLicense, profileInformationImprint,
          profileInformationOpenSourceLibraries, profileInformationTermsOfService,
          profileInformationTermsOfUse, profileInformationTermsOfUseOrder,
          profileInformationWithdrawal, profileProfileInformation, binding_profileWithdrawalDivider,
          registerButton, scrollView);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException if rootView's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind and inflate never receive a binding
    // with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
