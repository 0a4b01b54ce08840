/*
 * Builds RegistrationLanguageViewModel for Dagger from two providers, one for
 * CommonRegistrationStateUseCase and one for AppSettingsStorage. The factory keeps the providers
 * and resolves them only when get is called. Each get asks both providers afresh and passes the
 * results to newInstance, which calls the constructor with the arguments in the same order.
 */
package com.vellavik.common.auth.registration.language;

import com.vellavik.common.auth.registration.CommonRegistrationStateUseCase;
import com.vellavik.multiplatform.service.settings.AppSettingsStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationLanguageViewModel_Factory implements Factory<RegistrationLanguageViewModel> {
  private final Provider<CommonRegistrationStateUseCase> registrationStateUseCaseProvider;

  private final Provider<AppSettingsStorage> appSettingsStorageProvider;

  public RegistrationLanguageViewModel_Factory(
      Provider<CommonRegistrationStateUseCase> registrationStateUseCaseProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider) {
    this.registrationStateUseCaseProvider = registrationStateUseCaseProvider;
    this.appSettingsStorageProvider = appSettingsStorageProvider;
  }

  @Override
  public RegistrationLanguageViewModel get() {
    // Providers are read here, not at construction, so whether the use case and storage are shared
    // or new per call depends on how their providers are scoped.
    return newInstance(registrationStateUseCaseProvider.get(), appSettingsStorageProvider.get());
  }

  public static RegistrationLanguageViewModel_Factory create(
      Provider<CommonRegistrationStateUseCase> registrationStateUseCaseProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider) {
    return new RegistrationLanguageViewModel_Factory(registrationStateUseCaseProvider, appSettingsStorageProvider);
  }

  public static RegistrationLanguageViewModel newInstance(
      CommonRegistrationStateUseCase registrationStateUseCase,
      AppSettingsStorage appSettingsStorage) {
    return new RegistrationLanguageViewModel(registrationStateUseCase, appSettingsStorage);
  }
}
