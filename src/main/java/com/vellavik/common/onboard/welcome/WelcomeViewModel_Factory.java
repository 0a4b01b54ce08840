/*
 * Builds WelcomeViewModel instances from nine Dagger providers: connectivity status, app updates,
 * authorization state, logout, app configuration, biometrics, login, app settings storage and a
 * SavedStateHandle. The constructor and create only store the providers. get() pulls one value
 * from each provider in constructor order and passes them to newInstance, which calls the
 * WelcomeViewModel constructor. Because get() asks every provider again, each call yields a new
 * view model, and its dependencies are shared or not according to the providers' own scoping.
 * newInstance can be called directly with ready objects to build a view model without providers.
 */
package com.vellavik.common.onboard.welcome;

import androidx.lifecycle.SavedStateHandle;

import com.vellavik.common.auth.AuthorizedStateObserver;
import com.vellavik.common.auth.LogoutUseCase;
import com.vellavik.common.util.network.connectivity.RxConnectivityStatusProvider;
import com.vellavik.multiplatform.service.auth.biometrics.BiometricsUseCase;
import com.vellavik.multiplatform.service.auth.login.LoginUseCase;
import com.vellavik.multiplatform.service.settings.AppSettingsStorage;
import com.vellavik.multiplatform.service.settings.app_update.AppUpdateUseCase;
import com.vellavik.multiplatform.utils.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  private final Provider<RxConnectivityStatusProvider> rxConnectivityStatusProvider;

  private final Provider<AppUpdateUseCase> appUpdateUseCaseProvider;

  private final Provider<AuthorizedStateObserver> authorizedStateObserverProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * This is a provider of AppConfig.Provider, so get() unwraps one level and passes the nested
   * provider object itself, not an AppConfig, to the view model.
   */
  private final Provider<AppConfig.Provider> appConfigProvider;

  private final Provider<BiometricsUseCase> biometricsUseCaseProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<AppSettingsStorage> appSettingsStorageProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public WelcomeViewModel_Factory(
      Provider<RxConnectivityStatusProvider> rxConnectivityStatusProvider,
      Provider<AppUpdateUseCase> appUpdateUseCaseProvider,
      Provider<AuthorizedStateObserver> authorizedStateObserverProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<AppConfig.Provider> appConfigProvider,
      Provider<BiometricsUseCase> biometricsUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.rxConnectivityStatusProvider = rxConnectivityStatusProvider;
    this.appUpdateUseCaseProvider = appUpdateUseCaseProvider;
    this.authorizedStateObserverProvider = authorizedStateObserverProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.appConfigProvider = appConfigProvider;
    this.biometricsUseCaseProvider = biometricsUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.appSettingsStorageProvider = appSettingsStorageProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public WelcomeViewModel get() {
    // Arguments are positional and follow the WelcomeViewModel constructor order. Because all nine
    // types differ, a swapped pair would fail to compile rather than misroute a dependency.
    return newInstance(rxConnectivityStatusProvider.get(), appUpdateUseCaseProvider.get(), authorizedStateObserverProvider.get(), logoutUseCaseProvider.get(), appConfigProvider.get(), biometricsUseCaseProvider.get(), loginUseCaseProvider.get(), appSettingsStorageProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Equivalent to the constructor and does no checks, so a null provider is accepted here and only
   * fails with a NullPointerException when get() dereferences it.
   */
  public static WelcomeViewModel_Factory create(
      Provider<RxConnectivityStatusProvider> rxConnectivityStatusProvider,
      Provider<AppUpdateUseCase> appUpdateUseCaseProvider,
      Provider<AuthorizedStateObserver> authorizedStateObserverProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<AppConfig.Provider> appConfigProvider,
      Provider<BiometricsUseCase> biometricsUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new WelcomeViewModel_Factory(rxConnectivityStatusProvider, appUpdateUseCaseProvider, authorizedStateObserverProvider, logoutUseCaseProvider, appConfigProvider, biometricsUseCaseProvider, loginUseCaseProvider, appSettingsStorageProvider, savedStateHandleProvider);
  }

  /**
   * This is the one place the view model constructor is called. A change to WelcomeViewModel's
   * parameters must be mirrored here, in get(), in create and in the constructor.
   */
  public static WelcomeViewModel newInstance(
      RxConnectivityStatusProvider rxConnectivityStatusProvider,
      AppUpdateUseCase appUpdateUseCase, AuthorizedStateObserver authorizedStateObserver,
      LogoutUseCase logoutUseCase, AppConfig.Provider appConfigProvider,
      BiometricsUseCase biometricsUseCase, LoginUseCase loginUseCase,
      AppSettingsStorage appSettingsStorage, SavedStateHandle savedStateHandle) {
    return new WelcomeViewModel(rxConnectivityStatusProvider, appUpdateUseCase, authorizedStateObserver, logoutUseCase, appConfigProvider, biometricsUseCase, loginUseCase, appSettingsStorage, savedStateHandle);
  }
}
