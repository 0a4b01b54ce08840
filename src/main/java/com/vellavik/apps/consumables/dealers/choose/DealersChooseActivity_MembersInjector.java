/*
 * Fills the injectable fields of a DealersChooseActivity from six Providers. create or the
 * constructor stores the Providers. injectMembers first sets the two fields handled by
 * TiBaseActivity_MembersInjector, then the four declared here. The static inject methods write
 * straight into the activity's fields, so those fields must be reachable from this package.
 */
package com.vellavik.apps.consumables.dealers.choose;

import com.vellavik.apps.consumables.TiBaseActivity_MembersInjector;
import com.vellavik.apps.consumables.notifications.PushNotificationClickController;
import com.vellavik.apps.consumables.order.OrderService;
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
public final class DealersChooseActivity_MembersInjector implements MembersInjector<DealersChooseActivity> {
  // The first two Providers feed fields set through TiBaseActivity_MembersInjector, and the other
  // four feed this class's own setters.
  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  private final Provider<PushNotificationClickController> mPushNotificationClickControllerProvider;

  private final Provider<DealerService> dealerServiceProvider;

  private final Provider<OrderService> orderServiceProvider;

  private final Provider<AuthStateService> authStateServiceProvider;

  private final Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider;

  public DealersChooseActivity_MembersInjector(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PushNotificationClickController> mPushNotificationClickControllerProvider,
      Provider<DealerService> dealerServiceProvider,
      Provider<OrderService> orderServiceProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider) {
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
    this.mPushNotificationClickControllerProvider = mPushNotificationClickControllerProvider;
    this.dealerServiceProvider = dealerServiceProvider;
    this.orderServiceProvider = orderServiceProvider;
    this.authStateServiceProvider = authStateServiceProvider;
    this.legacyAnonymousAuthenticatorProvider = legacyAnonymousAuthenticatorProvider;
  }

  // Same as the constructor, returned as the MembersInjector interface. The arguments must keep
  // this order, because all six are Providers and a swap of two with the same type would not be
  // caught.
  public static MembersInjector<DealersChooseActivity> create(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PushNotificationClickController> mPushNotificationClickControllerProvider,
      Provider<DealerService> dealerServiceProvider,
      Provider<OrderService> orderServiceProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider) {
    return new DealersChooseActivity_MembersInjector(mAnalyticsTrackerProvider, mPushNotificationClickControllerProvider, dealerServiceProvider, orderServiceProvider, authStateServiceProvider, legacyAnonymousAuthenticatorProvider);
  }

  // Calls get() on each Provider on every injection, so whether the activity gets a shared or a
  // new object depends on each Provider's binding. Base-class fields are set before this class's
  // own.
  @Override
  public void injectMembers(DealersChooseActivity instance) {
    TiBaseActivity_MembersInjector.injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    TiBaseActivity_MembersInjector.injectMPushNotificationClickController(instance, mPushNotificationClickControllerProvider.get());
    injectDealerService(instance, dealerServiceProvider.get());
    injectOrderService(instance, orderServiceProvider.get());
    injectAuthStateService(instance, authStateServiceProvider.get());
    injectLegacyAnonymousAuthenticator(instance, legacyAnonymousAuthenticatorProvider.get());
  }

  // Public so that other code, such as a subclass's injector, can set this one field without a
  // Provider.
  public static void injectDealerService(DealersChooseActivity instance,
      DealerService dealerService) {
    instance.dealerService = dealerService;
  }

  // Writes the field directly, with no null check.
  public static void injectOrderService(DealersChooseActivity instance, OrderService orderService) {
    instance.orderService = orderService;
  }

  public static void injectAuthStateService(DealersChooseActivity instance,
      AuthStateService authStateService) {
    instance.authStateService = authStateService;
  }

  // Like the other setters, it overwrites any value the field held before.
  public static void injectLegacyAnonymousAuthenticator(DealersChooseActivity instance,
      LegacyAnonymousAuthenticator legacyAnonymousAuthenticator) {
    instance.legacyAnonymousAuthenticator = legacyAnonymousAuthenticator;
  }
}
