/*
 * Builds WeNeedYouViewModel instances through Dagger. Three providers are kept: the app
 * configuration, the shared onboarding state use case and a web view use case. Each get() resolves
 * all three and passes them to newInstance, which calls the constructor in that same order.
 * create() builds the factory from the providers, and newInstance serves callers that already hold
 * resolved values.
 */
package com.vellavik.common.onboard.we_need_you;

import com.vellavik.common.onboard.CommonOnboardStateUseCase;
import com.vellavik.multiplatform.service.web_views.GetWebViewUseCase;
import com.vellavik.multiplatform.utils.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeNeedYouViewModel_Factory implements Factory<WeNeedYouViewModel> {
  private final Provider<AppConfig.Provider> appConfigProvider;

  private final Provider<CommonOnboardStateUseCase> onboardStateUseCaseProvider;

  private final Provider<GetWebViewUseCase> getWebViewUseCaseProvider;

  public WeNeedYouViewModel_Factory(Provider<AppConfig.Provider> appConfigProvider,
      Provider<CommonOnboardStateUseCase> onboardStateUseCaseProvider,
      Provider<GetWebViewUseCase> getWebViewUseCaseProvider) {
    this.appConfigProvider = appConfigProvider;
    this.onboardStateUseCaseProvider = onboardStateUseCaseProvider;
    this.getWebViewUseCaseProvider = getWebViewUseCaseProvider;
  }

  @Override
  public WeNeedYouViewModel get() {
    // The three providers are resolved left to right on every call, so each view model receives
    // whatever instances the bindings hand out at that moment.
    return newInstance(appConfigProvider.get(), onboardStateUseCaseProvider.get(), getWebViewUseCaseProvider.get());
  }

  public static WeNeedYouViewModel_Factory create(Provider<AppConfig.Provider> appConfigProvider,
      Provider<CommonOnboardStateUseCase> onboardStateUseCaseProvider,
      Provider<GetWebViewUseCase> getWebViewUseCaseProvider) {
    return new WeNeedYouViewModel_Factory(appConfigProvider, onboardStateUseCaseProvider, getWebViewUseCaseProvider);
  }

  /**
   * The parameter order has to match the WeNeedYouViewModel constructor: configuration, onboarding
   * state use case, then web view use case.
   */
  public static WeNeedYouViewModel newInstance(AppConfig.Provider appConfig,
      CommonOnboardStateUseCase cosuc, GetWebViewUseCase gwvuc) {
    return new WeNeedYouViewModel(appConfig, cosuc, gwvuc);
  }
}
