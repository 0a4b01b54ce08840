/*
 * Builds RegistrationCountryViewModel instances for Dagger from one Provider per constructor
 * dependency. The providers are stored at construction time and resolved only when get() runs.
 * get() asks each provider for a value in constructor order and hands the four values to the
 * static newInstance, which calls the constructor directly. create() is the static entry point
 * that wires the providers into a new factory.
 */
package com.vellavik.common.auth.registration.country;

import com.vellavik.common.auth.registration.CommonRegistrationStateUseCase;
import com.vellavik.common.region.RegionListUseCase;
import com.vellavik.multiplatform.service.settings.AppSettingsStorage;
import com.vellavik.multiplatform.utils.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state beyond the four providers, so one factory can serve any number of get() calls.
 */
public final class RegistrationCountryViewModel_Factory implements Factory<RegistrationCountryViewModel> {
  private final Provider<AppConfig.Provider> appConfigProvider;

  private final Provider<RegionListUseCase> regionListUseCaseProvider;

  private final Provider<CommonRegistrationStateUseCase> registrationStateUseCaseProvider;

  private final Provider<AppSettingsStorage> appSettingsStorageProvider;

  public RegistrationCountryViewModel_Factory(Provider<AppConfig.Provider> appConfigProvider,
      Provider<RegionListUseCase> regionListUseCaseProvider,
      Provider<CommonRegistrationStateUseCase> registrationStateUseCaseProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider) {
    this.appConfigProvider = appConfigProvider;
    this.regionListUseCaseProvider = regionListUseCaseProvider;
    this.registrationStateUseCaseProvider = registrationStateUseCaseProvider;
    this.appSettingsStorageProvider = appSettingsStorageProvider;
  }

  @Override
  public RegistrationCountryViewModel get() {
    // Dependencies are resolved here rather than in the constructor, so a provider that fails only
    // throws when a view model is actually requested.
    return newInstance(appConfigProvider.get(), regionListUseCaseProvider.get(), registrationStateUseCaseProvider.get(), appSettingsStorageProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it gives callers a static way to obtain the factory.
   */
  public static RegistrationCountryViewModel_Factory create(
      Provider<AppConfig.Provider> appConfigProvider,
      Provider<RegionListUseCase> regionListUseCaseProvider,
      Provider<CommonRegistrationStateUseCase> registrationStateUseCaseProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider) {
    return new RegistrationCountryViewModel_Factory(appConfigProvider, regionListUseCaseProvider, registrationStateUseCaseProvider, appSettingsStorageProvider);
  }

  /**
   * Callers that already hold resolved dependencies can build the view model through this method
   * without a factory instance. Each call creates a new object.
   */
  public static RegistrationCountryViewModel newInstance(AppConfig.Provider appConfigProvider,
      RegionListUseCase regionListUseCase,
      CommonRegistrationStateUseCase registrationStateUseCase,
      AppSettingsStorage appSettingsStorage) {
    return new RegistrationCountryViewModel(appConfigProvider, regionListUseCase, registrationStateUseCase, appSettingsStorage);
  }
}
