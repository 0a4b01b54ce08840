/*
 * Fills the dependency fields of a DealersOverviewActivity from five Dagger providers. The
 * constructor or create stores the providers once. Each injectMembers call then asks every
 * provider in turn for a value and writes it into the activity. It sets the two base-activity
 * fields through TiBaseActivity_MembersInjector first, then the activity's own dealer service,
 * auth-state service and legacy authenticator. The static inject methods each assign one field and
 * can be called on their own.
 */
package com.vellavik.apps.consumables.dealers.overview;

import com.vellavik.apps.consumables.TiBaseActivity_MembersInjector;
import com.vellavik.apps.consumables.notifications.PushNotificationClickController;
import com.vellavik.apps.consumables.services.AuthStateService;
import com.vellavik.apps.consumables.services.LegacyAnonymousAuthenticator;
import com.vellavik.apps.consumables.tracking.AnalyticsTracker;
import com.vellavik.apps.frameworks.services.dealers.DealerService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DealersOverviewActivity_MembersInjector implements MembersInjector<DealersOverviewActivity> {
  /**
   * Providers are held rather than values, so every injection calls get() again; whether that
   * yields a new object depends on how the provider is bound.
   */
  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  private final Provider<PushNotificationClickController> mPushNotificationClickControllerProvider;

  private final Provider<DealerService> dealerServiceProvider;

  private final Provider<AuthStateService> authStateServiceProvider;

  private final Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider;

  /**
   * Only stores references and checks nothing for null; a null provider shows up as a
   * NullPointerException once injectMembers calls get() on it.
   */
  public DealersOverviewActivity_MembersInjector(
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

  /**
   * Takes the same parameter order as the constructor; because all five provider types differ,
   * passing them in the wrong order fails to compile.
   */
  public static MembersInjector<DealersOverviewActivity> create(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PushNotificationClickController> mPushNotificationClickControllerProvider,
      Provider<DealerService> dealerServiceProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider) {
    return new DealersOverviewActivity_MembersInjector(mAnalyticsTrackerProvider, mPushNotificationClickControllerProvider, dealerServiceProvider, authStateServiceProvider, legacyAnonymousAuthenticatorProvider);
  }

  @Override
  public void injectMembers(DealersOverviewActivity instance) {
    // Base-class fields are set before the activity's own. If a get() throws, fields assigned
    // above it stay set and those below stay unassigned; for example, a failing dealer-service
    // provider leaves only the tracker and push controller set.
    TiBaseActivity_MembersInjector.injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    TiBaseActivity_MembersInjector.injectMPushNotificationClickController(instance, mPushNotificationClickControllerProvider.get());
    injectDealerService(instance, dealerServiceProvider.get());
    injectAuthStateService(instance, authStateServiceProvider.get());
    injectLegacyAnonymousAuthenticator(instance, legacyAnonymousAuthenticatorProvider.get());
  }

  /**
   * Writes the field directly, so the activity field must stay visible from this package; the
   * value, null included, is stored as given.
   */
  public static void injectDealerService(DealersOverviewActivity instance,
      DealerService dealerService) {
    instance.dealerService = dealerService;
  }

  public static void injectAuthStateService(DealersOverviewActivity instance,
      AuthStateService authStateService) {
    instance.authStateService = authStateService;
  }

  public static void injectLegacyAnonymousAuthenticator(DealersOverviewActivity instance,
      LegacyAnonymousAuthenticator legacyAnonymousAuthenticator) {
    instance.legacyAnonymousAuthenticator = legacyAnonymousAuthenticator;
  }
}
