/*
 * Builds RegistrationLastNameViewModel for Dagger from a single provider of
 * CommonRegistrationStateUseCase. The create method wraps the provider, and each get resolves it
 * and passes the result to newInstance, which calls the constructor.
 */
package com.vellavik.common.auth.registration.last_name;

import com.vellavik.common.auth.registration.CommonRegistrationStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationLastNameViewModel_Factory implements Factory<RegistrationLastNameViewModel> {
  private final Provider<CommonRegistrationStateUseCase> stateUseCaseProvider;

  public RegistrationLastNameViewModel_Factory(
      Provider<CommonRegistrationStateUseCase> stateUseCaseProvider) {
    this.stateUseCaseProvider = stateUseCaseProvider;
  }

  @Override
  public RegistrationLastNameViewModel get() {
    // The use case is fetched on every call, so whether view models share it depends on the
    // provider's scope.
    return newInstance(stateUseCaseProvider.get());
  }

  public static RegistrationLastNameViewModel_Factory create(
      Provider<CommonRegistrationStateUseCase> stateUseCaseProvider) {
    return new RegistrationLastNameViewModel_Factory(stateUseCaseProvider);
  }

  public static RegistrationLastNameViewModel newInstance(
      CommonRegistrationStateUseCase stateUseCase) {
    return new RegistrationLastNameViewModel(stateUseCase);
  }
}
