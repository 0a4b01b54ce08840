/*
 * Fills a CatalogSearchActivity's injectable fields from six Dagger providers stored at
 * construction. injectMembers first hands the tracker and push-click controller to
 * TiBaseActivity_MembersInjector. It then sets the activity's machines service, auth-state
 * service, anonymous authenticator and its own analyticsTracker through static setters. Two
 * providers have the AnalyticsTracker type: one feeds the field set by the base helper, the other
 * feeds the activity's own field.
 */
package com.vellavik.apps.consumables.pim;

import com.vellavik.apps.consumables.TiBaseActivity_MembersInjector;
import com.vellavik.apps.consumables.mymachines.MyMachinesService;
import com.vellavik.apps.consumables.notifications.PushNotificationClickController;
import com.vellavik.apps.consumables.services.AuthStateService;
import com.vellavik.apps.consumables.services.LegacyAnonymousAuthenticator;
import com.vellavik.apps.consumables.tracking.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatalogSearchActivity_MembersInjector implements MembersInjector<CatalogSearchActivity> {
  /**
   * Feeds the tracker field that TiBaseActivity_MembersInjector sets.
   */
  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  private final Provider<PushNotificationClickController> mPushNotificationClickControllerProvider;

  private final Provider<MyMachinesService> myMachinesServiceProvider;

  private final Provider<AuthStateService> authStateServiceProvider;

  private final Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider;

  /**
   * Separate from mAnalyticsTrackerProvider and used only for CatalogSearchActivity's own
   * analyticsTracker field, so the two fields come from two distinct get() calls.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public CatalogSearchActivity_MembersInjector(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PushNotificationClickController> mPushNotificationClickControllerProvider,
      Provider<MyMachinesService> myMachinesServiceProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // Stored without a null check; a null provider fails only when injectMembers calls get() on
    // it.
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
    this.mPushNotificationClickControllerProvider = mPushNotificationClickControllerProvider;
    this.myMachinesServiceProvider = myMachinesServiceProvider;
    this.authStateServiceProvider = authStateServiceProvider;
    this.legacyAnonymousAuthenticatorProvider = legacyAnonymousAuthenticatorProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * The first and last parameters share a type, so swapping them still compiles but sends each
   * provider's value to the other tracker field.
   */
  public static MembersInjector<CatalogSearchActivity> create(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PushNotificationClickController> mPushNotificationClickControllerProvider,
      Provider<MyMachinesService> myMachinesServiceProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new CatalogSearchActivity_MembersInjector(mAnalyticsTrackerProvider, mPushNotificationClickControllerProvider, myMachinesServiceProvider, authStateServiceProvider, legacyAnonymousAuthenticatorProvider, analyticsTrackerProvider);
  }

  /**
   * Calls get() once per provider on each call, including two separate tracker lookups.
   */
  @Override
  public void injectMembers(CatalogSearchActivity instance) {
    // The field set by the base helper is assigned before the activity's own tracker field.
    TiBaseActivity_MembersInjector.injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    TiBaseActivity_MembersInjector.injectMPushNotificationClickController(instance, mPushNotificationClickControllerProvider.get());
    injectMyMachinesService(instance, myMachinesServiceProvider.get());
    injectAuthStateService(instance, authStateServiceProvider.get());
    injectLegacyAnonymousAuthenticator(instance, legacyAnonymousAuthenticatorProvider.get());
    // Set last, from its own provider, after the base helper has set the other tracker at the top
    // of this method.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  /**
   * Writes the field directly, with no check; a null argument is stored as it is.
   */
  public static void injectMyMachinesService(CatalogSearchActivity instance,
      MyMachinesService myMachinesService) {
    instance.myMachinesService = myMachinesService;
  }

  public static void injectAuthStateService(CatalogSearchActivity instance,
      AuthStateService authStateService) {
    instance.authStateService = authStateService;
  }

  public static void injectLegacyAnonymousAuthenticator(CatalogSearchActivity instance,
      LegacyAnonymousAuthenticator legacyAnonymousAuthenticator) {
    instance.legacyAnonymousAuthenticator = legacyAnonymousAuthenticator;
  }

  /**
   * Sets only the activity's own tracker field; the other tracker field is left to
   * TiBaseActivity_MembersInjector.
   */
  public static void injectAnalyticsTracker(CatalogSearchActivity instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
