/*
 * Builds the OrderService for Dagger from four inputs: order preferences, AuthStateService, God
 * and VellavikOrderService. The constructor and create() keep the providers without calling them.
 * Each get() asks every provider once, in field order, and passes the results to the static
 * provideOrderService, which forwards to OrderModule.Companion and throws if that returns null.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.consumables.order.VellavikOrderService;
import com.vellavik.apps.consumables.order.OrderService;
import com.vellavik.apps.consumables.preferences.OrderPreferences;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;
import com.vellavik.apps.frameworks.services.authentication.God;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderModule_Companion_ProvideOrderServiceFactory implements Factory<OrderService> {
  private final Provider<OrderPreferences> orderPreferencesProvider;

  private final Provider<AuthStateService> authStateServiceProvider;

  private final Provider<God> godProvider;

  private final Provider<VellavikOrderService> vellavikOrderServiceProvider;

  public OrderModule_Companion_ProvideOrderServiceFactory(
      Provider<OrderPreferences> orderPreferencesProvider,
      Provider<AuthStateService> authStateServiceProvider, Provider<God> godProvider,
      Provider<VellavikOrderService> vellavikOrderServiceProvider) {
    this.orderPreferencesProvider = orderPreferencesProvider;
    this.authStateServiceProvider = authStateServiceProvider;
    this.godProvider = godProvider;
    this.vellavikOrderServiceProvider = vellavikOrderServiceProvider;
  }

  @Override
  public OrderService get() {
    // Nothing is cached here, so each call asks all four providers again and builds a fresh result
    // unless those providers or the module method hand back shared instances.
    return provideOrderService(orderPreferencesProvider.get(), authStateServiceProvider.get(), godProvider.get(), vellavikOrderServiceProvider.get());
  }

  public static OrderModule_Companion_ProvideOrderServiceFactory create(
      Provider<OrderPreferences> orderPreferencesProvider,
      Provider<AuthStateService> authStateServiceProvider, Provider<God> godProvider,
      Provider<VellavikOrderService> vellavikOrderServiceProvider) {
    return new OrderModule_Companion_ProvideOrderServiceFactory(orderPreferencesProvider, authStateServiceProvider, godProvider, vellavikOrderServiceProvider);
  }

  /**
   * Callers that already hold the four instances can use this directly and skip the providers. The
   * arguments pass straight through in the same order, and the null check still applies.
   */
  public static OrderService provideOrderService(OrderPreferences orderPreferences,
      AuthStateService authStateService, God god, VellavikOrderService vellavikOrderService) {
    return Preconditions.checkNotNull(OrderModule.Companion.provideOrderService(orderPreferences, authStateService, god, vellavikOrderService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
