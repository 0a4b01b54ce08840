/*
 * Fills the dependency fields of a DealerSearchFilterActivity from six Dagger providers, the same
 * six types the search screen's injector uses. The providers are kept from construction. Every
 * injectMembers call fetches one value from each in turn. It sets the two base-activity fields
 * through TiBaseActivity_MembersInjector before the activity's country filter, auth-state service,
 * legacy authenticator and dealer localisation. The static inject methods each assign a single
 * field and can also be called on their own.
 */
package com.vellavik.apps.consumables.dealers.search.filter;

import com.vellavik.apps.consumables.TiBaseActivity_MembersInjector;
import com.vellavik.apps.consumables.notifications.PushNotificationClickController;
import com.vellavik.apps.consumables.services.AuthStateService;
import com.vellavik.apps.consumables.services.LegacyAnonymousAuthenticator;
import com.vellavik.apps.consumables.tracking.AnalyticsTracker;
import com.vellavik.apps.frameworks.services.DealerFilterByCountryUseCase;
import com.vellavik.apps.frameworks.services.dealers.DealerLocalisation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DealerSearchFilterActivity_MembersInjector implements MembersInjector<DealerSearchFilterActivity> {
  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  private final Provider<PushNotificationClickController> mPushNotificationClickControllerProvider;

  private final Provider<DealerFilterByCountryUseCase> dealerByCountryFilterProvider;

  private final Provider<AuthStateService> authStateServiceProvider;

  private final Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider;

  /**
   * Read last in injectMembers, so dealerLocalisation is the final field set and the first one
   * missing if an earlier provider throws.
   */
  private final Provider<DealerLocalisation> dealerLocalisationProvider;

  /**
   * Only keeps references; no provider is invoked until injectMembers, and a null one fails there
   * with a NullPointerException.
   */
  public DealerSearchFilterActivity_MembersInjector(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PushNotificationClickController> mPushNotificationClickControllerProvider,
      Provider<DealerFilterByCountryUseCase> dealerByCountryFilterProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider,
      Provider<DealerLocalisation> dealerLocalisationProvider) {
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
    this.mPushNotificationClickControllerProvider = mPushNotificationClickControllerProvider;
    this.dealerByCountryFilterProvider = dealerByCountryFilterProvider;
    this.authStateServiceProvider = authStateServiceProvider;
    this.legacyAnonymousAuthenticatorProvider = legacyAnonymousAuthenticatorProvider;
    this.dealerLocalisationProvider = dealerLocalisationProvider;
  }

  /**
   * Mirrors the constructor's parameter order; because each provider type is distinct, a reordered
   * call is a compile error rather than a silent mix-up.
   */
  public static MembersInjector<DealerSearchFilterActivity> create(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PushNotificationClickController> mPushNotificationClickControllerProvider,
      Provider<DealerFilterByCountryUseCase> dealerByCountryFilterProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider,
      Provider<DealerLocalisation> dealerLocalisationProvider) {
    return new DealerSearchFilterActivity_MembersInjector(mAnalyticsTrackerProvider, mPushNotificationClickControllerProvider, dealerByCountryFilterProvider, authStateServiceProvider, legacyAnonymousAuthenticatorProvider, dealerLocalisationProvider);
  }

  @Override
  public void injectMembers(DealerSearchFilterActivity instance) {
    // Inherited fields come first. Should any get() throw, the method stops with earlier fields
    // already assigned. For instance, a failing legacy-authenticator provider leaves the tracker,
    // push controller, country filter and auth-state service set but dealerLocalisation unset.
    TiBaseActivity_MembersInjector.injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    TiBaseActivity_MembersInjector.injectMPushNotificationClickController(instance, mPushNotificationClickControllerProvider.get());
    injectDealerByCountryFilter(instance, dealerByCountryFilterProvider.get());
    injectAuthStateService(instance, authStateServiceProvider.get());
    injectLegacyAnonymousAuthenticator(instance, legacyAnonymousAuthenticatorProvider.get());
    injectDealerLocalisation(instance, dealerLocalisationProvider.get());
  }

  public static void injectDealerByCountryFilter(DealerSearchFilterActivity instance,
      DealerFilterByCountryUseCase dealerByCountryFilter) {
    instance.dealerByCountryFilter = dealerByCountryFilter;
  }

  public static void injectAuthStateService(DealerSearchFilterActivity instance,
      AuthStateService authStateService) {
    instance.authStateService = authStateService;
  }

  public static void injectLegacyAnonymousAuthenticator(DealerSearchFilterActivity instance,
      LegacyAnonymousAuthenticator legacyAnonymousAuthenticator) {
    instance.legacyAnonymousAuthenticator = legacyAnonymousAuthenticator;
  }

  /**
   * Assigns directly, so DealerSearchFilterActivity must keep this field accessible from this
   * package; whatever value is passed, null included, is stored.
   */
  public static void injectDealerLocalisation(DealerSearchFilterActivity instance,
      DealerLocalisation dealerLocalisation) {
    instance.dealerLocalisation = dealerLocalisation;
  }
}
