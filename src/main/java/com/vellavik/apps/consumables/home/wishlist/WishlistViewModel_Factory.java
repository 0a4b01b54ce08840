/*
 * Builds WishlistViewModel instances from nine providers stored at construction. get() resolves
 * every provider once per call, in constructor-parameter order, and passes the results to
 * newInstance, which calls the view model's constructor. Each get() call therefore yields a new
 * view model, while whether its dependencies are shared between calls depends on how their
 * providers are bound. newInstance can be called directly with ready objects when no providers are
 * involved.
 */
package com.vellavik.apps.consumables.home.wishlist;

import com.vellavik.apps.consumables.order.OrderService;
import com.vellavik.apps.frameworks.services.authentication.God;
import com.vellavik.apps.consumables.services.pim.PimService;
import com.vellavik.apps.consumables.tracking.AnalyticsTracker;
import com.vellavik.common.ecommerce.EcommerceProductModelProvider;
import com.vellavik.multiplatform.service.ecommerce.EcommerceUseCase;
import com.vellavik.multiplatform.service.ecommerce.cart.CartUseCase;
import com.vellavik.multiplatform.service.ecommerce.shopping_list.ShoppingListUseCase;
import com.vellavik.multiplatform.service.settings.AppSettingsStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishlistViewModel_Factory implements Factory<WishlistViewModel> {
  private final Provider<God> godProvider;

  private final Provider<ShoppingListUseCase> shoppingListUseCaseProvider;

  private final Provider<EcommerceUseCase> ecommerceUseCaseProvider;

  private final Provider<CartUseCase> cartUseCaseProvider;

  private final Provider<AppSettingsStorage> appSettingsStorageProvider;

  private final Provider<PimService> pimServiceProvider;

  private final Provider<OrderService> orderServiceProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Holds a provider whose values are themselves EcommerceProductModelProvider objects; get()
   * unwraps one level and passes an EcommerceProductModelProvider to the view model.
   */
  private final Provider<EcommerceProductModelProvider> ecommerceProductModelProvider;

  /**
   * Only stores the providers; none of them is asked for a value until get() runs.
   */
  public WishlistViewModel_Factory(Provider<God> godProvider,
      Provider<ShoppingListUseCase> shoppingListUseCaseProvider,
      Provider<EcommerceUseCase> ecommerceUseCaseProvider,
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider,
      Provider<PimService> pimServiceProvider, Provider<OrderService> orderServiceProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<EcommerceProductModelProvider> ecommerceProductModelProvider) {
    this.godProvider = godProvider;
    this.shoppingListUseCaseProvider = shoppingListUseCaseProvider;
    this.ecommerceUseCaseProvider = ecommerceUseCaseProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.appSettingsStorageProvider = appSettingsStorageProvider;
    this.pimServiceProvider = pimServiceProvider;
    this.orderServiceProvider = orderServiceProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.ecommerceProductModelProvider = ecommerceProductModelProvider;
  }

  @Override
  public WishlistViewModel get() {
    // Arguments are resolved left to right, so if a provider throws, the ones after it are never
    // asked and no view model is built. For example, a failing pimServiceProvider leaves
    // orderService, analyticsTracker and the product model provider unresolved.
    return newInstance(godProvider.get(), shoppingListUseCaseProvider.get(), ecommerceUseCaseProvider.get(), cartUseCaseProvider.get(), appSettingsStorageProvider.get(), pimServiceProvider.get(), orderServiceProvider.get(), analyticsTrackerProvider.get(), ecommerceProductModelProvider.get());
  }

  /**
   * Static factory equivalent to the constructor, taking the same nine providers in the same
   * order.
   */
  public static WishlistViewModel_Factory create(Provider<God> godProvider,
      Provider<ShoppingListUseCase> shoppingListUseCaseProvider,
      Provider<EcommerceUseCase> ecommerceUseCaseProvider,
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider,
      Provider<PimService> pimServiceProvider, Provider<OrderService> orderServiceProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<EcommerceProductModelProvider> ecommerceProductModelProvider) {
    return new WishlistViewModel_Factory(godProvider, shoppingListUseCaseProvider, ecommerceUseCaseProvider, cartUseCaseProvider, appSettingsStorageProvider, pimServiceProvider, orderServiceProvider, analyticsTrackerProvider, ecommerceProductModelProvider);
  }

  /**
   * Passes the nine arguments straight to the WishlistViewModel constructor in the same order.
   * Changing that constructor's signature requires matching changes here, in get() and in create.
   */
  public static WishlistViewModel newInstance(God god,
      ShoppingListUseCase shoppingListUseCase, EcommerceUseCase ecommerceUseCase,
      CartUseCase cartUseCase, AppSettingsStorage appSettingsStorage, PimService pimService,
      OrderService orderService, AnalyticsTracker analyticsTracker,
      EcommerceProductModelProvider ecommerceProductModelProvider) {
    return new WishlistViewModel(god, shoppingListUseCase, ecommerceUseCase, cartUseCase, appSettingsStorage, pimService, orderService, analyticsTracker, ecommerceProductModelProvider);
  }
}
