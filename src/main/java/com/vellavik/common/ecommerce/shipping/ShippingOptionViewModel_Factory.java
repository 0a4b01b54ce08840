/*
 * Builds ShippingOptionViewModel instances for Dagger from three providers, one per constructor
 * dependency. The constructor and create only store the providers and call none of them. Each get
 * call pulls one value from every provider and hands them to newInstance, which passes settings
 * storage, cart use case and product model provider to the view model constructor in that order.
 */
package com.vellavik.common.ecommerce.shipping;

import com.vellavik.common.ecommerce.EcommerceProductModelProvider;
import com.vellavik.multiplatform.service.ecommerce.cart.CartUseCase;
import com.vellavik.multiplatform.service.settings.AppSettingsStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ShippingOptionViewModel_Factory implements Factory<ShippingOptionViewModel> {
  private final Provider<AppSettingsStorage> appSettingsStorageProvider;

  private final Provider<CartUseCase> cartUseCaseProvider;

  private final Provider<EcommerceProductModelProvider> ecommerceProductModelProvider;

  public ShippingOptionViewModel_Factory(Provider<AppSettingsStorage> appSettingsStorageProvider,
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<EcommerceProductModelProvider> ecommerceProductModelProvider) {
    this.appSettingsStorageProvider = appSettingsStorageProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.ecommerceProductModelProvider = ecommerceProductModelProvider;
  }

  @Override
  public ShippingOptionViewModel get() {
    // The three argument types all differ, so putting them in a different order from newInstance's
    // parameters would fail to compile rather than mix values silently.
    return newInstance(appSettingsStorageProvider.get(), cartUseCaseProvider.get(), ecommerceProductModelProvider.get());
  }

  public static ShippingOptionViewModel_Factory create(
      Provider<AppSettingsStorage> appSettingsStorageProvider,
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<EcommerceProductModelProvider> ecommerceProductModelProvider) {
    return new ShippingOptionViewModel_Factory(appSettingsStorageProvider, cartUseCaseProvider, ecommerceProductModelProvider);
  }

  // Static, so callers holding ready dependencies can skip the providers entirely.
  public static ShippingOptionViewModel newInstance(AppSettingsStorage appSettingsStorage,
      CartUseCase cartUseCase, EcommerceProductModelProvider ecommerceProductModelProvider) {
    return new ShippingOptionViewModel(appSettingsStorage, cartUseCase, ecommerceProductModelProvider);
  }
}
