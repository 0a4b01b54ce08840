/*
 * Builds a CartViewModel from eight dependencies held as providers. Each call to get asks every
 * provider once, in constructor order, and passes the results to newInstance, the only place in
 * this class that calls the CartViewModel constructor. create is a static shorthand for the
 * constructor. Every get call returns a new CartViewModel, while whether the eight dependencies
 * are shared depends on the providers.
 */
package com.vellavik.apps.consumables.home.cart;

import com.vellavik.apps.frameworks.services.authentication.God;
import com.vellavik.apps.consumables.services.pim.PimService;
import com.vellavik.common.ecommerce.EcommerceProductModelProvider;
import com.vellavik.multiplatform.service.ecommerce.EcommerceUseCase;
import com.vellavik.multiplatform.service.ecommerce.address.ShippingAddressUseCase;
import com.vellavik.multiplatform.service.ecommerce.cart.CartUseCase;
import com.vellavik.multiplatform.service.ecommerce.shopping_list.ShoppingListUseCase;
import com.vellavik.multiplatform.service.settings.AppSettingsStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartViewModel_Factory implements Factory<CartViewModel> {
  private final Provider<AppSettingsStorage> appSettingsStorageProvider;

  private final Provider<CartUseCase> cartUseCaseProvider;

  private final Provider<ShoppingListUseCase> shoppingListUseCaseProvider;

  private final Provider<EcommerceUseCase> ecommerceUseCaseProvider;

  private final Provider<PimService> pimServiceProvider;

  private final Provider<ShippingAddressUseCase> addressesUseCaseProvider;

  /**
   * Holds a provider of EcommerceProductModelProvider, not the product models themselves; its get
   * yields the provider object that CartViewModel receives.
   */
  private final Provider<EcommerceProductModelProvider> ecommerceProductModelProvider;

  private final Provider<God> godProvider;

  /**
   * Only stores the providers; no dependency is resolved until get runs. The eight parameter types
   * all differ, so a reordered argument list fails to compile instead of miswiring.
   */
  public CartViewModel_Factory(Provider<AppSettingsStorage> appSettingsStorageProvider,
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<ShoppingListUseCase> shoppingListUseCaseProvider,
      Provider<EcommerceUseCase> ecommerceUseCaseProvider,
      Provider<PimService> pimServiceProvider,
      Provider<ShippingAddressUseCase> addressesUseCaseProvider,
      Provider<EcommerceProductModelProvider> ecommerceProductModelProvider,
      Provider<God> godProvider) {
    this.appSettingsStorageProvider = appSettingsStorageProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.shoppingListUseCaseProvider = shoppingListUseCaseProvider;
    this.ecommerceUseCaseProvider = ecommerceUseCaseProvider;
    this.pimServiceProvider = pimServiceProvider;
    this.addressesUseCaseProvider = addressesUseCaseProvider;
    this.ecommerceProductModelProvider = ecommerceProductModelProvider;
    this.godProvider = godProvider;
  }

  @Override
  public CartViewModel get() {
    // The call order only has to match newInstance's parameters. If a provider throws, the call
    // aborts before any CartViewModel is built, and the providers after it are not asked.
    return newInstance(appSettingsStorageProvider.get(), cartUseCaseProvider.get(), shoppingListUseCaseProvider.get(), ecommerceUseCaseProvider.get(), pimServiceProvider.get(), addressesUseCaseProvider.get(), ecommerceProductModelProvider.get(), godProvider.get());
  }

  /**
   * Static route to the constructor, with the same parameter order.
   */
  public static CartViewModel_Factory create(
      Provider<AppSettingsStorage> appSettingsStorageProvider,
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<ShoppingListUseCase> shoppingListUseCaseProvider,
      Provider<EcommerceUseCase> ecommerceUseCaseProvider,
      Provider<PimService> pimServiceProvider,
      Provider<ShippingAddressUseCase> addressesUseCaseProvider,
      Provider<EcommerceProductModelProvider> ecommerceProductModelProvider,
      Provider<God> godProvider) {
    return new CartViewModel_Factory(appSettingsStorageProvider, cartUseCaseProvider, shoppingListUseCaseProvider, ecommerceUseCaseProvider, pimServiceProvider, addressesUseCaseProvider, ecommerceProductModelProvider, godProvider);
  }

  /**
   * Lets callers that already hold the eight values build a CartViewModel without providers; the
   * arguments pass through unchanged, with no null checks here.
   */
  public static CartViewModel newInstance(AppSettingsStorage appSettingsStorage,
      CartUseCase cartUseCase, ShoppingListUseCase shoppingListUseCase,
      EcommerceUseCase ecommerceUseCase, PimService pimService,
      ShippingAddressUseCase addressesUseCase, EcommerceProductModelProvider ecommerceProductModelProvider,
      God god) {
    return new CartViewModel(appSettingsStorage, cartUseCase, shoppingListUseCase, ecommerceUseCase, pimService, addressesUseCase, ecommerceProductModelProvider, god);
  }
}
