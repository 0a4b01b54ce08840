/*
 * Fills seven fields of a DealerVicinitySearchActivity from seven providers captured at
 * construction. injectMembers goes through them in a fixed order. The analytics tracker and the
 * push-notification click controller are base-activity fields, so they are set through the
 * base-activity injector. The other five, from the dealer country filter through to the places
 * service, are written by static setters in this class. No provider is asked for anything until
 * injectMembers runs, and every later run asks all seven providers again.
 */
package com.vellavik.apps.consumables.dealers.search.vicinity;

import com.vellavik.apps.consumables.TiBaseActivity_MembersInjector;
import com.vellavik.apps.consumables.notifications.PushNotificationClickController;
import com.vellavik.apps.consumables.services.AuthStateService;
import com.vellavik.apps.consumables.services.LegacyAnonymousAuthenticator;
import com.vellavik.apps.consumables.tracking.AnalyticsTracker;
import com.vellavik.apps.consumables.utils.location.PlacesService;
import com.vellavik.apps.frameworks.services.DealerFilterByCountryUseCase;
import com.vellavik.apps.frameworks.services.dealers.DealerService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DealerVicinitySearchActivity_MembersInjector implements MembersInjector<DealerVicinitySearchActivity> {
  /**
   * The provider fields are final and set only in the constructor, so an injector keeps the same
   * seven providers for its whole life.
   */
  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  private final Provider<PushNotificationClickController> mPushNotificationClickControllerProvider;

  private final Provider<DealerFilterByCountryUseCase> mDealerByCountryFilterProvider;

  private final Provider<DealerService> mDealerServiceProvider;

  private final Provider<AuthStateService> mAuthStateServiceProvider;

  private final Provider<LegacyAnonymousAuthenticator> mLegacyAnonymousAuthenticatorProvider;

  private final Provider<PlacesService> mPlacesServiceProvider;

  /**
   * The seven parameters all have different types, so passing arguments in the wrong order, as
   * create does when it forwards them, would fail to compile and could not silently cross-wire
   * fields.
   */
  public DealerVicinitySearchActivity_MembersInjector(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PushNotificationClickController> mPushNotificationClickControllerProvider,
      Provider<DealerFilterByCountryUseCase> mDealerByCountryFilterProvider,
      Provider<DealerService> mDealerServiceProvider,
      Provider<AuthStateService> mAuthStateServiceProvider,
      Provider<LegacyAnonymousAuthenticator> mLegacyAnonymousAuthenticatorProvider,
      Provider<PlacesService> mPlacesServiceProvider) {
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
    this.mPushNotificationClickControllerProvider = mPushNotificationClickControllerProvider;
    this.mDealerByCountryFilterProvider = mDealerByCountryFilterProvider;
    this.mDealerServiceProvider = mDealerServiceProvider;
    this.mAuthStateServiceProvider = mAuthStateServiceProvider;
    this.mLegacyAnonymousAuthenticatorProvider = mLegacyAnonymousAuthenticatorProvider;
    this.mPlacesServiceProvider = mPlacesServiceProvider;
  }

  /**
   * Returns a new injector on every call and passes its seven providers unchanged to the
   * constructor.
   */
  public static MembersInjector<DealerVicinitySearchActivity> create(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PushNotificationClickController> mPushNotificationClickControllerProvider,
      Provider<DealerFilterByCountryUseCase> mDealerByCountryFilterProvider,
      Provider<DealerService> mDealerServiceProvider,
      Provider<AuthStateService> mAuthStateServiceProvider,
      Provider<LegacyAnonymousAuthenticator> mLegacyAnonymousAuthenticatorProvider,
      Provider<PlacesService> mPlacesServiceProvider) {
    return new DealerVicinitySearchActivity_MembersInjector(mAnalyticsTrackerProvider, mPushNotificationClickControllerProvider, mDealerByCountryFilterProvider, mDealerServiceProvider, mAuthStateServiceProvider, mLegacyAnonymousAuthenticatorProvider, mPlacesServiceProvider);
  }

  @Override
  public void injectMembers(DealerVicinitySearchActivity instance) {
    // The two base-activity fields are filled before any field that DealerVicinitySearchActivity
    // declares itself, so a failure in a later provider still leaves the base fields set.
    TiBaseActivity_MembersInjector.injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    TiBaseActivity_MembersInjector.injectMPushNotificationClickController(instance, mPushNotificationClickControllerProvider.get());
    injectMDealerByCountryFilter(instance, mDealerByCountryFilterProvider.get());
    injectMDealerService(instance, mDealerServiceProvider.get());
    // If this provider or one after it throws, the authenticator and places service fields keep
    // whatever value they had before.
    injectMAuthStateService(instance, mAuthStateServiceProvider.get());
    injectMLegacyAnonymousAuthenticator(instance, mLegacyAnonymousAuthenticatorProvider.get());
    injectMPlacesService(instance, mPlacesServiceProvider.get());
  }

  /**
   * Writes the activity field directly, with no null check; the field must be reachable from this
   * package, so making it private would break this setter.
   */
  public static void injectMDealerByCountryFilter(DealerVicinitySearchActivity instance,
      DealerFilterByCountryUseCase mDealerByCountryFilter) {
    instance.mDealerByCountryFilter = mDealerByCountryFilter;
  }

  public static void injectMDealerService(DealerVicinitySearchActivity instance,
      DealerService mDealerService) {
    instance.mDealerService = mDealerService;
  }

  public static void injectMAuthStateService(DealerVicinitySearchActivity instance,
      AuthStateService mAuthStateService) {
    instance.mAuthStateService = mAuthStateService;
  }

  /**
   * Like the other setters, this overwrites any earlier value, so a second injectMembers call
   * replaces every field with fresh provider results.
   */
  public static void injectMLegacyAnonymousAuthenticator(DealerVicinitySearchActivity instance,
      LegacyAnonymousAuthenticator mLegacyAnonymousAuthenticator) {
    instance.mLegacyAnonymousAuthenticator = mLegacyAnonymousAuthenticator;
  }

  public static void injectMPlacesService(DealerVicinitySearchActivity instance,
      PlacesService mPlacesService) {
    instance.mPlacesService = mPlacesService;
  }
}
