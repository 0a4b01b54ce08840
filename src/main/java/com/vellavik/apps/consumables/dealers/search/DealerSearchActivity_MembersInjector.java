/*
 * Fills the dependency fields of a DealerSearchActivity from six Dagger providers. The providers
 * are stored once by create or the constructor. Every injectMembers call reads one value from each
 * and writes it into the activity. It starts with the analytics tracker and push-click controller,
 * which belong to the base activity and are set through TiBaseActivity_MembersInjector. It then
 * sets the country filter, auth-state service, legacy authenticator and dealer localisation. Each
 * static inject method assigns a single field and may be called alone.
 */
package com.vellavik.apps.consumables.dealers.search;

import com.vellavik.apps.consumables.TiBaseActivity_MembersInjector;
import com.vellavik.apps.consumables.notifications.PushNotificationClickController;
import com.vellavik.apps.consumables.services.AuthStateService;
import com.vellavik.apps.consumables.services.LegacyAnonymousAuthenticator;
import com.vellavik.apps.consumables.tracking.AnalyticsTracker;
import com.vellavik.apps.frameworks.services.DealerFilterByCountryUseCase;
import com.vellavik.apps.frameworks.services.dealers.DealerLocalisation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DealerSearchActivity_MembersInjector implements MembersInjector<DealerSearchActivity> {
  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  private final Provider<PushNotificationClickController> mPushNotificationClickControllerProvider;

  /**
   * Supplies a DealerFilterByCountryUseCase; the provider is named after the dealerByCountryFilter
   * field it feeds, not after its type.
   */
  private final Provider<DealerFilterByCountryUseCase> dealerByCountryFilterProvider;

  private final Provider<AuthStateService> authStateServiceProvider;

  private final Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider;

  private final Provider<DealerLocalisation> dealerLocalisationProvider;

  /**
   * Stores the six providers without calling them or checking for null, so a missing or null
   * provider is noticed only when injectMembers runs.
   */
  public DealerSearchActivity_MembersInjector(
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
   * Uses the same parameter order as the constructor; the six provider types all differ, so a
   * reordered call does not compile.
   */
  public static MembersInjector<DealerSearchActivity> create(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PushNotificationClickController> mPushNotificationClickControllerProvider,
      Provider<DealerFilterByCountryUseCase> dealerByCountryFilterProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider,
      Provider<DealerLocalisation> dealerLocalisationProvider) {
    return new DealerSearchActivity_MembersInjector(mAnalyticsTrackerProvider, mPushNotificationClickControllerProvider, dealerByCountryFilterProvider, authStateServiceProvider, legacyAnonymousAuthenticatorProvider, dealerLocalisationProvider);
  }

  @Override
  public void injectMembers(DealerSearchActivity instance) {
    // Fields are assigned in parameter order. A get() that throws ends the method, leaving fields
    // set above it in place and those below unassigned. For example, a failure in the auth-state
    // provider leaves the tracker, push controller and country filter set but the authenticator
    // and localisation empty.
    TiBaseActivity_MembersInjector.injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    TiBaseActivity_MembersInjector.injectMPushNotificationClickController(instance, mPushNotificationClickControllerProvider.get());
    injectDealerByCountryFilter(instance, dealerByCountryFilterProvider.get());
    injectAuthStateService(instance, authStateServiceProvider.get());
    injectLegacyAnonymousAuthenticator(instance, legacyAnonymousAuthenticatorProvider.get());
    injectDealerLocalisation(instance, dealerLocalisationProvider.get());
  }

  /**
   * Plain field writes like this one need the activity field to be visible in this package; the
   * value, null included, is stored as given.
   */
  public static void injectDealerByCountryFilter(DealerSearchActivity instance,
      DealerFilterByCountryUseCase dealerByCountryFilter) {
    instance.dealerByCountryFilter = dealerByCountryFilter;
  }

  public static void injectAuthStateService(DealerSearchActivity instance,
      AuthStateService authStateService) {
    instance.authStateService = authStateService;
  }

  public static void injectLegacyAnonymousAuthenticator(DealerSearchActivity instance,
      LegacyAnonymousAuthenticator legacyAnonymousAuthenticator) {
    instance.legacyAnonymousAuthenticator = legacyAnonymousAuthenticator;
  }

  public static void injectDealerLocalisation(DealerSearchActivity instance,
      DealerLocalisation dealerLocalisation) {
    instance.dealerLocalisation = dealerLocalisation;
  }
}
