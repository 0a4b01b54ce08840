/*
 * Fills the injectable fields of a DealerDetailsActivity from five Providers. injectMembers first
 * fills the two fields set through TiBaseActivity_MembersInjector, then dealer service, auth state
 * service and anonymous authenticator. Unlike the choose screen's injector, it has no OrderService
 * Provider. Each static setter assigns an activity field directly, so those fields must be visible
 * from this package.
 */
package com.vellavik.apps.consumables.dealers.details;

import com.vellavik.apps.consumables.TiBaseActivity_MembersInjector;
import com.vellavik.apps.consumables.notifications.PushNotificationClickController;
import com.vellavik.apps.consumables.services.AuthStateService;
import com.vellavik.apps.consumables.services.LegacyAnonymousAuthenticator;
import com.vellavik.apps.consumables.tracking.AnalyticsTracker;
import com.vellavik.apps.frameworks.services.dealers.DealerService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DealerDetailsActivity_MembersInjector implements MembersInjector<DealerDetailsActivity> {
  // Used only to fill the field set through TiBaseActivity_MembersInjector.
  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  private final Provider<PushNotificationClickController> mPushNotificationClickControllerProvider;

  private final Provider<DealerService> dealerServiceProvider;

  private final Provider<AuthStateService> authStateServiceProvider;

  private final Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider;

  public DealerDetailsActivity_MembersInjector(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PushNotificationClickController> mPushNotificationClickControllerProvider,
      Provider<DealerService> dealerServiceProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider) {
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
    this.mPushNotificationClickControllerProvider = mPushNotificationClickControllerProvider;
    this.dealerServiceProvider = dealerServiceProvider;
    this.authStateServiceProvider = authStateServiceProvider;
    this.legacyAnonymousAuthenticatorProvider = legacyAnonymousAuthenticatorProvider;
  }

  // Argument order must match the constructor exactly, since all five are Providers.
  public static MembersInjector<DealerDetailsActivity> create(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PushNotificationClickController> mPushNotificationClickControllerProvider,
      Provider<DealerService> dealerServiceProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider) {
    return new DealerDetailsActivity_MembersInjector(mAnalyticsTrackerProvider, mPushNotificationClickControllerProvider, dealerServiceProvider, authStateServiceProvider, legacyAnonymousAuthenticatorProvider);
  }

  // get() is called once per Provider on each call, so injecting a second activity fetches values
  // again from every Provider.
  @Override
  public void injectMembers(DealerDetailsActivity instance) {
    TiBaseActivity_MembersInjector.injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    TiBaseActivity_MembersInjector.injectMPushNotificationClickController(instance, mPushNotificationClickControllerProvider.get());
    injectDealerService(instance, dealerServiceProvider.get());
    injectAuthStateService(instance, authStateServiceProvider.get());
    injectLegacyAnonymousAuthenticator(instance, legacyAnonymousAuthenticatorProvider.get());
  }

  // Public static so the field can be set from outside this injector without a Provider.
  public static void injectDealerService(DealerDetailsActivity instance,
      DealerService dealerService) {
    instance.dealerService = dealerService;
  }

  public static void injectAuthStateService(DealerDetailsActivity instance,
      AuthStateService authStateService) {
    instance.authStateService = authStateService;
  }

  // Assigns without a null check and replaces any earlier value.
  public static void injectLegacyAnonymousAuthenticator(DealerDetailsActivity instance,
      LegacyAnonymousAuthenticator legacyAnonymousAuthenticator) {
    instance.legacyAnonymousAuthenticator = legacyAnonymousAuthenticator;
  }
}
