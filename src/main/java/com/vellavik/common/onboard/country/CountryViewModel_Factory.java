/*
 * Builds CountryViewModel instances through Dagger. The factory holds two providers, and each
 * get() pulls an AppConfig.Provider and a CommonOnboardStateUseCase from them and passes both to
 * newInstance, which calls the view model constructor. create() is the static way to build the
 * factory around those providers, while newInstance serves callers that already have resolved
 * values.
 */
package com.vellavik.common.onboard.country;

import com.vellavik.common.onboard.CommonOnboardStateUseCase;
import com.vellavik.multiplatform.utils.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryViewModel_Factory implements Factory<CountryViewModel> {
  private final Provider<AppConfig.Provider> appConfigProvider;

  private final Provider<CommonOnboardStateUseCase> onboardStateUseCaseProvider;

  public CountryViewModel_Factory(Provider<AppConfig.Provider> appConfigProvider,
      Provider<CommonOnboardStateUseCase> onboardStateUseCaseProvider) {
    this.appConfigProvider = appConfigProvider;
    this.onboardStateUseCaseProvider = onboardStateUseCaseProvider;
  }

  @Override
  public CountryViewModel get() {
    // Both providers are asked again on every call, so whether two view models share the same
    // dependencies depends on how those providers were bound, not on this factory.
    return newInstance(appConfigProvider.get(), onboardStateUseCaseProvider.get());
  }

  public static CountryViewModel_Factory create(Provider<AppConfig.Provider> appConfigProvider,
      Provider<CommonOnboardStateUseCase> onboardStateUseCaseProvider) {
    return new CountryViewModel_Factory(appConfigProvider, onboardStateUseCaseProvider);
  }

  public static CountryViewModel newInstance(AppConfig.Provider appConfig,
      CommonOnboardStateUseCase cosuc) {
    return new CountryViewModel(appConfig, cosuc);
  }
}
