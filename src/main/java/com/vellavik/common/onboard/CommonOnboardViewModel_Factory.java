/*
 * Builds CommonOnboardViewModel instances for Dagger from seven providers, one per constructor
 * dependency. The constructor and create only store the providers; nothing is fetched until get
 * runs. Each get call pulls one value from every provider, in field order, and passes them to
 * newInstance, which forwards them unchanged to the view model constructor. The onboarding state
 * use case is itself built by CommonOnboardStateUseCase_Factory from a RegionListUseCase, so one
 * view model may receive that type twice, directly and inside the state use case; whether it is
 * the same object depends on how RegionListUseCase is bound.
 */
package com.vellavik.common.onboard;

import com.vellavik.common.auth.AuthorizedStateObserver;
import com.vellavik.common.region.RegionListUseCase;
import com.vellavik.common.util.network.connectivity.RxConnectivityStatusProvider;
import com.vellavik.multiplatform.service.settings.AppSettingsStorage;
import com.vellavik.multiplatform.service.settings.app_update.AppUpdateUseCase;
import com.vellavik.multiplatform.utils.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CommonOnboardViewModel_Factory implements Factory<CommonOnboardViewModel> {
  private final Provider<RxConnectivityStatusProvider> rxConnectivityStatusProvider;

  private final Provider<AppUpdateUseCase> appUpdateUseCaseProvider;

  private final Provider<AuthorizedStateObserver> authorizedStateObserverProvider;

  private final Provider<RegionListUseCase> regionListUseCaseProvider;

  private final Provider<CommonOnboardStateUseCase> onboardStateUseCaseProvider;

  private final Provider<AppSettingsStorage> appSettingsStorageProvider;

  // Supplies an AppConfig.Provider object; get returns that provider itself, not a config value
  // read from it.
  private final Provider<AppConfig.Provider> appConfigProvider;

  public CommonOnboardViewModel_Factory(
      Provider<RxConnectivityStatusProvider> rxConnectivityStatusProvider,
      Provider<AppUpdateUseCase> appUpdateUseCaseProvider,
      Provider<AuthorizedStateObserver> authorizedStateObserverProvider,
      Provider<RegionListUseCase> regionListUseCaseProvider,
      Provider<CommonOnboardStateUseCase> onboardStateUseCaseProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider,
      Provider<AppConfig.Provider> appConfigProvider) {
    this.rxConnectivityStatusProvider = rxConnectivityStatusProvider;
    this.appUpdateUseCaseProvider = appUpdateUseCaseProvider;
    this.authorizedStateObserverProvider = authorizedStateObserverProvider;
    this.regionListUseCaseProvider = regionListUseCaseProvider;
    this.onboardStateUseCaseProvider = onboardStateUseCaseProvider;
    this.appSettingsStorageProvider = appSettingsStorageProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public CommonOnboardViewModel get() {
    // Argument order has to match newInstance's parameter list. The seven types all differ, so a
    // misordering would fail to compile instead of passing a value to the wrong parameter.
    return newInstance(rxConnectivityStatusProvider.get(), appUpdateUseCaseProvider.get(), authorizedStateObserverProvider.get(), regionListUseCaseProvider.get(), onboardStateUseCaseProvider.get(), appSettingsStorageProvider.get(), appConfigProvider.get());
  }

  // Equivalent to calling the constructor; it only wraps the seven providers and invokes none of
  // them.
  public static CommonOnboardViewModel_Factory create(
      Provider<RxConnectivityStatusProvider> rxConnectivityStatusProvider,
      Provider<AppUpdateUseCase> appUpdateUseCaseProvider,
      Provider<AuthorizedStateObserver> authorizedStateObserverProvider,
      Provider<RegionListUseCase> regionListUseCaseProvider,
      Provider<CommonOnboardStateUseCase> onboardStateUseCaseProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider,
      Provider<AppConfig.Provider> appConfigProvider) {
    return new CommonOnboardViewModel_Factory(rxConnectivityStatusProvider, appUpdateUseCaseProvider, authorizedStateObserverProvider, regionListUseCaseProvider, onboardStateUseCaseProvider, appSettingsStorageProvider, appConfigProvider);
  }

  // Static, so a caller that already holds all seven dependencies can build the view model without
  // any providers.
  public static CommonOnboardViewModel newInstance(
      RxConnectivityStatusProvider rxConnectivityStatusProvider,
      AppUpdateUseCase appUpdateUseCase, AuthorizedStateObserver authorizedStateObserver,
      RegionListUseCase regionListUseCase, CommonOnboardStateUseCase onboardStateUseCase,
      AppSettingsStorage appSettingsStorage, AppConfig.Provider appConfig) {
    return new CommonOnboardViewModel(rxConnectivityStatusProvider, appUpdateUseCase, authorizedStateObserver, regionListUseCase, onboardStateUseCase, appSettingsStorage, appConfig);
  }
}
