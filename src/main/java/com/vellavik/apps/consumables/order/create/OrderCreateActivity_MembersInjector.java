/*
 * Fills nine injectable fields of an OrderCreateActivity. Two are the analytics tracker and
 * push-notification click controller from the base activity; the rest are the order, dealer, auth
 * state, legacy anonymous authenticator, shopping list, app settings and PIM dependencies. The
 * constructor captures the providers, and they are queried only when injectMembers runs, which
 * reads each one once and writes the result straight into the matching field. The base-activity
 * values go through TiBaseActivity_MembersInjector and the rest through this class's public static
 * inject methods, so another injector can make the same writes with values it already holds.
 */
package com.vellavik.apps.consumables.order.create;

import com.vellavik.apps.consumables.TiBaseActivity_MembersInjector;
import com.vellavik.apps.consumables.notifications.PushNotificationClickController;
import com.vellavik.apps.consumables.order.OrderService;
import com.vellavik.apps.consumables.services.AuthStateService;
import com.vellavik.apps.consumables.services.LegacyAnonymousAuthenticator;
import com.vellavik.apps.consumables.services.pim.PimService;
import com.vellavik.apps.consumables.tracking.AnalyticsTracker;
import com.vellavik.apps.frameworks.services.dealers.DealerService;
import com.vellavik.multiplatform.service.ecommerce.shopping_list.ShoppingListUseCase;
import com.vellavik.multiplatform.service.settings.AppSettingsStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCreateActivity_MembersInjector implements MembersInjector<OrderCreateActivity> {
  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  private final Provider<PushNotificationClickController> mPushNotificationClickControllerProvider;

  private final Provider<OrderService> orderServiceProvider;

  private final Provider<DealerService> dealerServiceProvider;

  private final Provider<AuthStateService> authStateServiceProvider;

  private final Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider;

  private final Provider<ShoppingListUseCase> shoppingListUseCaseProvider;

  private final Provider<AppSettingsStorage> appSettingsStorageProvider;

  private final Provider<PimService> pimServiceProvider;

  /**
   * Only stores the nine providers and calls none of them, so building the injector resolves no
   * dependency.
   */
  public OrderCreateActivity_MembersInjector(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PushNotificationClickController> mPushNotificationClickControllerProvider,
      Provider<OrderService> orderServiceProvider, Provider<DealerService> dealerServiceProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider,
      Provider<ShoppingListUseCase> shoppingListUseCaseProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider,
      Provider<PimService> pimServiceProvider) {
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
    this.mPushNotificationClickControllerProvider = mPushNotificationClickControllerProvider;
    this.orderServiceProvider = orderServiceProvider;
    this.dealerServiceProvider = dealerServiceProvider;
    this.authStateServiceProvider = authStateServiceProvider;
    this.legacyAnonymousAuthenticatorProvider = legacyAnonymousAuthenticatorProvider;
    this.shoppingListUseCaseProvider = shoppingListUseCaseProvider;
    this.appSettingsStorageProvider = appSettingsStorageProvider;
    this.pimServiceProvider = pimServiceProvider;
  }

  /**
   * Forwards all nine providers, in the same order, to a new injector; each call creates a
   * separate injector.
   */
  public static MembersInjector<OrderCreateActivity> create(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PushNotificationClickController> mPushNotificationClickControllerProvider,
      Provider<OrderService> orderServiceProvider, Provider<DealerService> dealerServiceProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider,
      Provider<ShoppingListUseCase> shoppingListUseCaseProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider,
      Provider<PimService> pimServiceProvider) {
    return new OrderCreateActivity_MembersInjector(mAnalyticsTrackerProvider, mPushNotificationClickControllerProvider, orderServiceProvider, dealerServiceProvider, authStateServiceProvider, legacyAnonymousAuthenticatorProvider, shoppingListUseCaseProvider, appSettingsStorageProvider, pimServiceProvider);
  }

  /**
   * Calls get() on every provider each time it runs, in field order: the two base-activity fields
   * first, then orderService through pimService. If a provider throws, the sequence stops and the
   * fields after it are not written.
   */
  @Override
  public void injectMembers(OrderCreateActivity instance) {
    TiBaseActivity_MembersInjector.injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    TiBaseActivity_MembersInjector.injectMPushNotificationClickController(instance, mPushNotificationClickControllerProvider.get());
    injectOrderService(instance, orderServiceProvider.get());
    injectDealerService(instance, dealerServiceProvider.get());
    injectAuthStateService(instance, authStateServiceProvider.get());
    injectLegacyAnonymousAuthenticator(instance, legacyAnonymousAuthenticatorProvider.get());
    injectShoppingListUseCase(instance, shoppingListUseCaseProvider.get());
    injectAppSettingsStorage(instance, appSettingsStorageProvider.get());
    injectPimService(instance, pimServiceProvider.get());
  }

  /**
   * Writes the field with no null check, so a null value is stored as given.
   */
  public static void injectOrderService(OrderCreateActivity instance, OrderService orderService) {
    instance.orderService = orderService;
  }

  /**
   * Because the field is assigned directly here, the activity's dealerService field is non-private
   * and non-final.
   */
  public static void injectDealerService(OrderCreateActivity instance, DealerService dealerService) {
    instance.dealerService = dealerService;
  }

  public static void injectAuthStateService(OrderCreateActivity instance,
      AuthStateService authStateService) {
    instance.authStateService = authStateService;
  }

  public static void injectLegacyAnonymousAuthenticator(OrderCreateActivity instance,
      LegacyAnonymousAuthenticator legacyAnonymousAuthenticator) {
    instance.legacyAnonymousAuthenticator = legacyAnonymousAuthenticator;
  }

  /**
   * Like the other static writers, this can be called without a provider, for example by a
   * subclass injector that already holds the value, as TiBaseActivity_MembersInjector is used
   * above.
   */
  public static void injectShoppingListUseCase(OrderCreateActivity instance,
      ShoppingListUseCase shoppingListUseCase) {
    instance.shoppingListUseCase = shoppingListUseCase;
  }

  public static void injectAppSettingsStorage(OrderCreateActivity instance,
      AppSettingsStorage appSettingsStorage) {
    instance.appSettingsStorage = appSettingsStorage;
  }

  /**
   * This is the last write in injectMembers, so pimService is set only after the eight earlier
   * providers have returned.
   */
  public static void injectPimService(OrderCreateActivity instance, PimService pimService) {
    instance.pimService = pimService;
  }
}
