/*
 * Builds CommonSearchAddressViewModel instances for Dagger from two providers, one per constructor
 * dependency. Each get call asks both providers for a value and passes them to the constructor
 * through newInstance, places use case first and settings storage second.
 */
package com.vellavik.common.ecommerce.search;

import com.vellavik.common.ecommerce.service.PlacesUseCase;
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
public final class CommonSearchAddressViewModel_Factory implements Factory<CommonSearchAddressViewModel> {
  private final Provider<PlacesUseCase> placesUseCaseProvider;

  private final Provider<AppSettingsStorage> appSettingsStorageProvider;

  public CommonSearchAddressViewModel_Factory(Provider<PlacesUseCase> placesUseCaseProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider) {
    this.placesUseCaseProvider = placesUseCaseProvider;
    this.appSettingsStorageProvider = appSettingsStorageProvider;
  }

  @Override
  public CommonSearchAddressViewModel get() {
    // Providers are queried on every call, so whether two view models share a dependency depends
    // on how that provider was bound, not on this factory.
    return newInstance(placesUseCaseProvider.get(), appSettingsStorageProvider.get());
  }

  public static CommonSearchAddressViewModel_Factory create(
      Provider<PlacesUseCase> placesUseCaseProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider) {
    return new CommonSearchAddressViewModel_Factory(placesUseCaseProvider, appSettingsStorageProvider);
  }

  // Static, so a caller that already holds both dependencies can build the view model without any
  // providers.
  public static CommonSearchAddressViewModel newInstance(PlacesUseCase placesUseCase,
      AppSettingsStorage appSettingsStorage) {
    return new CommonSearchAddressViewModel(placesUseCase, appSettingsStorage);
  }
}
