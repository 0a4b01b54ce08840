/*
 * Fills an OrderWarningActivity's injectable fields from five Dagger providers stored at
 * construction. injectMembers first hands the tracker and push-click controller to
 * TiBaseActivity_MembersInjector, which sets the fields it handles. It then sets the activity's
 * own order, auth-state and anonymous-authenticator fields through this class's static setters.
 * Those setters can also be called alone to set just one field.
 */
package com.vellavik.apps.consumables.order.warning;

import com.vellavik.apps.consumables.TiBaseActivity_MembersInjector;
import com.vellavik.apps.consumables.notifications.PushNotificationClickController;
import com.vellavik.apps.consumables.order.OrderService;
import com.vellavik.apps.consumables.services.AuthStateService;
import com.vellavik.apps.consumables.services.LegacyAnonymousAuthenticator;
import com.vellavik.apps.consumables.tracking.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderWarningActivity_MembersInjector implements MembersInjector<OrderWarningActivity> {
  /**
   * Read only in injectMembers, where its value goes to TiBaseActivity_MembersInjector rather than
   * to a setter in this class.
   */
  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  private final Provider<PushNotificationClickController> mPushNotificationClickControllerProvider;

  private final Provider<OrderService> orderServiceProvider;

  private final Provider<AuthStateService> authStateServiceProvider;

  private final Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider;

  public OrderWarningActivity_MembersInjector(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PushNotificationClickController> mPushNotificationClickControllerProvider,
      Provider<OrderService> orderServiceProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider) {
    // Providers are stored as given, with no null check; a null one fails with
    // NullPointerException only when injectMembers calls get() on it.
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
    this.mPushNotificationClickControllerProvider = mPushNotificationClickControllerProvider;
    this.orderServiceProvider = orderServiceProvider;
    this.authStateServiceProvider = authStateServiceProvider;
    this.legacyAnonymousAuthenticatorProvider = legacyAnonymousAuthenticatorProvider;
  }

  /**
   * Static factory that forwards its arguments to the constructor in the same order.
   */
  public static MembersInjector<OrderWarningActivity> create(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PushNotificationClickController> mPushNotificationClickControllerProvider,
      Provider<OrderService> orderServiceProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider) {
    return new OrderWarningActivity_MembersInjector(mAnalyticsTrackerProvider, mPushNotificationClickControllerProvider, orderServiceProvider, authStateServiceProvider, legacyAnonymousAuthenticatorProvider);
  }

  /**
   * Calls get() on every provider each time it runs, so a second injection may hand the activity
   * new objects or the same ones, depending on how each provider behaves.
   */
  @Override
  public void injectMembers(OrderWarningActivity instance) {
    // Fields handled by TiBaseActivity_MembersInjector are set before the activity's own fields.
    TiBaseActivity_MembersInjector.injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    TiBaseActivity_MembersInjector.injectMPushNotificationClickController(instance, mPushNotificationClickControllerProvider.get());
    injectOrderService(instance, orderServiceProvider.get());
    injectAuthStateService(instance, authStateServiceProvider.get());
    injectLegacyAnonymousAuthenticator(instance, legacyAnonymousAuthenticatorProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package; a null argument is
   * stored as it is.
   */
  public static void injectOrderService(OrderWarningActivity instance, OrderService orderService) {
    instance.orderService = orderService;
  }

  public static void injectAuthStateService(OrderWarningActivity instance,
      AuthStateService authStateService) {
    instance.authStateService = authStateService;
  }

  public static void injectLegacyAnonymousAuthenticator(OrderWarningActivity instance,
      LegacyAnonymousAuthenticator legacyAnonymousAuthenticator) {
    instance.legacyAnonymousAuthenticator = legacyAnonymousAuthenticator;
  }
}
