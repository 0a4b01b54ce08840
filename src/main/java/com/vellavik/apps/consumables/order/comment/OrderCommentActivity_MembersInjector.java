/*
 * Fills the four injectable fields of an OrderCommentActivity from providers stored at
 * construction. injectMembers asks each provider once. It passes the two base-activity values to
 * TiBaseActivity_MembersInjector and sets this activity's own two fields through the static inject
 * methods below. Those static methods only write a field, so they can also be called with a value
 * already in hand and no provider.
 */
package com.vellavik.apps.consumables.order.comment;

import com.vellavik.apps.consumables.TiBaseActivity_MembersInjector;
import com.vellavik.apps.consumables.notifications.PushNotificationClickController;
import com.vellavik.apps.consumables.services.AuthStateService;
import com.vellavik.apps.consumables.services.LegacyAnonymousAuthenticator;
import com.vellavik.apps.consumables.tracking.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCommentActivity_MembersInjector implements MembersInjector<OrderCommentActivity> {
  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  private final Provider<PushNotificationClickController> mPushNotificationClickControllerProvider;

  private final Provider<AuthStateService> authStateServiceProvider;

  private final Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider;

  /**
   * Keeps the providers without calling them, so no dependency is resolved until injectMembers
   * runs.
   */
  public OrderCommentActivity_MembersInjector(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PushNotificationClickController> mPushNotificationClickControllerProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider) {
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
    this.mPushNotificationClickControllerProvider = mPushNotificationClickControllerProvider;
    this.authStateServiceProvider = authStateServiceProvider;
    this.legacyAnonymousAuthenticatorProvider = legacyAnonymousAuthenticatorProvider;
  }

  /**
   * Does the same as the constructor; each call returns a new injector over the given providers.
   */
  public static MembersInjector<OrderCommentActivity> create(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PushNotificationClickController> mPushNotificationClickControllerProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider) {
    return new OrderCommentActivity_MembersInjector(mAnalyticsTrackerProvider, mPushNotificationClickControllerProvider, authStateServiceProvider, legacyAnonymousAuthenticatorProvider);
  }

  /**
   * Calls get() once per field on every injection, so an activity injected twice gets whatever
   * each provider returns the second time. The base-activity fields are written before the two
   * fields of this class.
   */
  @Override
  public void injectMembers(OrderCommentActivity instance) {
    TiBaseActivity_MembersInjector.injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    TiBaseActivity_MembersInjector.injectMPushNotificationClickController(instance, mPushNotificationClickControllerProvider.get());
    injectAuthStateService(instance, authStateServiceProvider.get());
    injectLegacyAnonymousAuthenticator(instance, legacyAnonymousAuthenticatorProvider.get());
  }

  /**
   * Stores the value with no null check; because the field is assigned directly from this package,
   * it cannot be private.
   */
  public static void injectAuthStateService(OrderCommentActivity instance,
      AuthStateService authStateService) {
    instance.authStateService = authStateService;
  }

  public static void injectLegacyAnonymousAuthenticator(OrderCommentActivity instance,
      LegacyAnonymousAuthenticator legacyAnonymousAuthenticator) {
    instance.legacyAnonymousAuthenticator = legacyAnonymousAuthenticator;
  }
}
