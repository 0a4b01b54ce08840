/*
 * Fills seven injectable fields of an OrderSenderActivity from providers captured at construction.
 * The two base-activity fields are set through TiBaseActivity_MembersInjector. App settings, order
 * service, auth state, legacy anonymous authenticator and dealer localisation are set through this
 * class's static inject methods. Nothing is resolved until injectMembers, which queries each
 * provider once per call and writes each result directly into its field. The static methods are
 * public and take a ready value, so the same field writes are available without any Provider.
 */
package com.vellavik.apps.consumables.order.sender;

import com.vellavik.apps.consumables.TiBaseActivity_MembersInjector;
import com.vellavik.apps.consumables.notifications.PushNotificationClickController;
import com.vellavik.apps.consumables.order.OrderService;
import com.vellavik.apps.consumables.services.AuthStateService;
import com.vellavik.apps.consumables.services.LegacyAnonymousAuthenticator;
import com.vellavik.apps.consumables.tracking.AnalyticsTracker;
import com.vellavik.apps.frameworks.services.dealers.DealerLocalisation;
import com.vellavik.multiplatform.service.settings.AppSettingsStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderSenderActivity_MembersInjector implements MembersInjector<OrderSenderActivity> {
  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  private final Provider<PushNotificationClickController> mPushNotificationClickControllerProvider;

  private final Provider<AppSettingsStorage> appSettingsStorageProvider;

  private final Provider<OrderService> orderServiceProvider;

  private final Provider<AuthStateService> authStateServiceProvider;

  private final Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider;

  private final Provider<DealerLocalisation> dealerLocalisationProvider;

  /**
   * Stores the seven providers unchanged; unlike OrderCreateActivity's injector,
   * appSettingsStorage comes third here, before the order service.
   */
  public OrderSenderActivity_MembersInjector(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PushNotificationClickController> mPushNotificationClickControllerProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider,
      Provider<OrderService> orderServiceProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider,
      Provider<DealerLocalisation> dealerLocalisationProvider) {
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
    this.mPushNotificationClickControllerProvider = mPushNotificationClickControllerProvider;
    this.appSettingsStorageProvider = appSettingsStorageProvider;
    this.orderServiceProvider = orderServiceProvider;
    this.authStateServiceProvider = authStateServiceProvider;
    this.legacyAnonymousAuthenticatorProvider = legacyAnonymousAuthenticatorProvider;
    this.dealerLocalisationProvider = dealerLocalisationProvider;
  }

  /**
   * Returns a new injector on each call, passing the providers through in the same order as the
   * constructor.
   */
  public static MembersInjector<OrderSenderActivity> create(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PushNotificationClickController> mPushNotificationClickControllerProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider,
      Provider<OrderService> orderServiceProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider,
      Provider<DealerLocalisation> dealerLocalisationProvider) {
    return new OrderSenderActivity_MembersInjector(mAnalyticsTrackerProvider, mPushNotificationClickControllerProvider, appSettingsStorageProvider, orderServiceProvider, authStateServiceProvider, legacyAnonymousAuthenticatorProvider, dealerLocalisationProvider);
  }

  /**
   * A second call re-reads every provider and overwrites all seven fields. If a provider throws,
   * fields written earlier in this call keep their new values and later ones keep their previous
   * values.
   */
  @Override
  public void injectMembers(OrderSenderActivity instance) {
    TiBaseActivity_MembersInjector.injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    TiBaseActivity_MembersInjector.injectMPushNotificationClickController(instance, mPushNotificationClickControllerProvider.get());
    injectAppSettingsStorage(instance, appSettingsStorageProvider.get());
    injectOrderService(instance, orderServiceProvider.get());
    injectAuthStateService(instance, authStateServiceProvider.get());
    injectLegacyAnonymousAuthenticator(instance, legacyAnonymousAuthenticatorProvider.get());
    injectDealerLocalisation(instance, dealerLocalisationProvider.get());
  }

  /**
   * Assigns directly with no null check, so appSettingsStorage must be a non-private, non-final
   * field of the activity.
   */
  public static void injectAppSettingsStorage(OrderSenderActivity instance,
      AppSettingsStorage appSettingsStorage) {
    instance.appSettingsStorage = appSettingsStorage;
  }

  /**
   * Sets the same kind of field as OrderCreateActivity_MembersInjector.injectOrderService, but on
   * an OrderSenderActivity.
   */
  public static void injectOrderService(OrderSenderActivity instance, OrderService orderService) {
    instance.orderService = orderService;
  }

  public static void injectAuthStateService(OrderSenderActivity instance,
      AuthStateService authStateService) {
    instance.authStateService = authStateService;
  }

  public static void injectLegacyAnonymousAuthenticator(OrderSenderActivity instance,
      LegacyAnonymousAuthenticator legacyAnonymousAuthenticator) {
    instance.legacyAnonymousAuthenticator = legacyAnonymousAuthenticator;
  }

  /**
   * This is the last field written in injectMembers, after the six other providers have returned.
   */
  public static void injectDealerLocalisation(OrderSenderActivity instance,
      DealerLocalisation dealerLocalisation) {
    instance.dealerLocalisation = dealerLocalisation;
  }
}
