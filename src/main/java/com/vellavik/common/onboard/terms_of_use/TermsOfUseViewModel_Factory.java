/*
 * Builds TermsOfUseViewModel instances through Dagger. It keeps providers for the app
 * configuration and the shared onboarding state use case, resolves both on each get(), and hands
 * them in that order to newInstance, which calls the constructor. create() builds the factory, and
 * newInstance serves callers that already have both values.
 */
package com.vellavik.common.onboard.terms_of_use;

import com.vellavik.common.onboard.CommonOnboardStateUseCase;
import com.vellavik.multiplatform.utils.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsOfUseViewModel_Factory implements Factory<TermsOfUseViewModel> {
  private final Provider<AppConfig.Provider> appConfigProvider;

  private final Provider<CommonOnboardStateUseCase> onboardStateUseCaseProvider;

  public TermsOfUseViewModel_Factory(Provider<AppConfig.Provider> appConfigProvider,
      Provider<CommonOnboardStateUseCase> onboardStateUseCaseProvider) {
    this.appConfigProvider = appConfigProvider;
    this.onboardStateUseCaseProvider = onboardStateUseCaseProvider;
  }

  @Override
  public TermsOfUseViewModel get() {
    // Arguments go in constructor order: the app configuration first, then the onboarding state
    // use case. Each get() queries the providers again, so any sharing of instances comes from
    // their bindings.
    return newInstance(appConfigProvider.get(), onboardStateUseCaseProvider.get());
  }

  public static TermsOfUseViewModel_Factory create(Provider<AppConfig.Provider> appConfigProvider,
      Provider<CommonOnboardStateUseCase> onboardStateUseCaseProvider) {
    return new TermsOfUseViewModel_Factory(appConfigProvider, onboardStateUseCaseProvider);
  }

  public static TermsOfUseViewModel newInstance(AppConfig.Provider appConfig,
      CommonOnboardStateUseCase cosuc) {
    return new TermsOfUseViewModel(appConfig, cosuc);
  }
}
