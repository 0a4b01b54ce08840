/*
 * Builds a CommonForgotPasswordViewModel from five dependencies: a SavedStateHandle, an
 * AppConfig.Provider, an email validation use case, a password reset use case and an
 * AppSettingsStorage. An instance holds one Provider per dependency, and get resolves each of them
 * and passes the values to newInstance, which calls the constructor. The static create only wraps
 * the providers, so no dependency is fetched until get runs.
 */
package com.vellavik.common.auth.forgot_password;

import androidx.lifecycle.SavedStateHandle;

import com.vellavik.multiplatform.service.auth.email.EmailValidationUseCase;
import com.vellavik.multiplatform.service.auth.forgot.ResetPasswordUseCase;
import com.vellavik.multiplatform.service.settings.AppSettingsStorage;
import com.vellavik.multiplatform.utils.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonForgotPasswordViewModel_Factory implements Factory<CommonForgotPasswordViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The outer type is the javax.inject Provider; the inner AppConfig.Provider is the app's own
   * nested type and is the value passed to the view model.
   */
  private final Provider<AppConfig.Provider> appConfigProvider;

  private final Provider<EmailValidationUseCase> emailValidationUseCaseProvider;

  private final Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider;

  private final Provider<AppSettingsStorage> appSettingsStorageProvider;

  public CommonForgotPasswordViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AppConfig.Provider> appConfigProvider,
      Provider<EmailValidationUseCase> emailValidationUseCaseProvider,
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.appConfigProvider = appConfigProvider;
    this.emailValidationUseCaseProvider = emailValidationUseCaseProvider;
    this.resetPasswordUseCaseProvider = resetPasswordUseCaseProvider;
    this.appSettingsStorageProvider = appSettingsStorageProvider;
  }

  @Override
  public CommonForgotPasswordViewModel get() {
    // Resolves the providers in the constructor's parameter order and returns a new view model on
    // every call; nothing is cached here.
    return newInstance(savedStateHandleProvider.get(), appConfigProvider.get(), emailValidationUseCaseProvider.get(), resetPasswordUseCaseProvider.get(), appSettingsStorageProvider.get());
  }

  public static CommonForgotPasswordViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AppConfig.Provider> appConfigProvider,
      Provider<EmailValidationUseCase> emailValidationUseCaseProvider,
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider) {
    return new CommonForgotPasswordViewModel_Factory(savedStateHandleProvider, appConfigProvider, emailValidationUseCaseProvider, resetPasswordUseCaseProvider, appSettingsStorageProvider);
  }

  /**
   * Takes already-resolved values, so a view model can be built without any Provider.
   */
  public static CommonForgotPasswordViewModel newInstance(SavedStateHandle savedStateHandle,
      AppConfig.Provider appConfig, EmailValidationUseCase emailValidationUseCase,
      ResetPasswordUseCase resetPasswordUseCase, AppSettingsStorage appSettingsStorage) {
    return new CommonForgotPasswordViewModel(savedStateHandle, appConfig, emailValidationUseCase, resetPasswordUseCase, appSettingsStorage);
  }
}
