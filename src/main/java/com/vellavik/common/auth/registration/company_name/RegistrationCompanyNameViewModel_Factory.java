/*
 * Builds a RegistrationCompanyNameViewModel from a CommonRegistrationStateUseCase. get resolves
 * the use case from the held Provider and passes it to newInstance, which calls the constructor,
 * while create only wraps the Provider.
 */
package com.vellavik.common.auth.registration.company_name;

import com.vellavik.common.auth.registration.CommonRegistrationStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationCompanyNameViewModel_Factory implements Factory<RegistrationCompanyNameViewModel> {
  private final Provider<CommonRegistrationStateUseCase> stateUseCaseProvider;

  public RegistrationCompanyNameViewModel_Factory(
      Provider<CommonRegistrationStateUseCase> stateUseCaseProvider) {
    this.stateUseCaseProvider = stateUseCaseProvider;
  }

  @Override
  public RegistrationCompanyNameViewModel get() {
    // Returns a new view model on every call. Whether two view models share one state use case
    // depends on the Provider given, since CommonRegistrationStateUseCase_Factory returns a fresh
    // use case on each get.
    return newInstance(stateUseCaseProvider.get());
  }

  public static RegistrationCompanyNameViewModel_Factory create(
      Provider<CommonRegistrationStateUseCase> stateUseCaseProvider) {
    return new RegistrationCompanyNameViewModel_Factory(stateUseCaseProvider);
  }

  /**
   * Takes an already-resolved use case, so a view model can be built without a Provider.
   */
  public static RegistrationCompanyNameViewModel newInstance(
      CommonRegistrationStateUseCase stateUseCase) {
    return new RegistrationCompanyNameViewModel(stateUseCase);
  }
}
