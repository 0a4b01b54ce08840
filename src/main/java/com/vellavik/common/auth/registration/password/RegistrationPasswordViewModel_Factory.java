/*
 * Creates RegistrationPasswordViewModel for Dagger. The factory stores a provider of
 * CommonRegistrationStateUseCase, and get resolves it and hands the use case to newInstance, which
 * runs the constructor. The newInstance method can also be called directly with a ready use case.
 */
package com.vellavik.common.auth.registration.password;

import com.vellavik.common.auth.registration.CommonRegistrationStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationPasswordViewModel_Factory implements Factory<RegistrationPasswordViewModel> {
  private final Provider<CommonRegistrationStateUseCase> stateUseCaseProvider;

  public RegistrationPasswordViewModel_Factory(
      Provider<CommonRegistrationStateUseCase> stateUseCaseProvider) {
    this.stateUseCaseProvider = stateUseCaseProvider;
  }

  @Override
  public RegistrationPasswordViewModel get() {
    // Each get makes a new lookup, and the provider's scope decides whether the use case is
    // shared.
    return newInstance(stateUseCaseProvider.get());
  }

  public static RegistrationPasswordViewModel_Factory create(
      Provider<CommonRegistrationStateUseCase> stateUseCaseProvider) {
    return new RegistrationPasswordViewModel_Factory(stateUseCaseProvider);
  }

  public static RegistrationPasswordViewModel newInstance(
      CommonRegistrationStateUseCase stateUseCase) {
    return new RegistrationPasswordViewModel(stateUseCase);
  }
}
