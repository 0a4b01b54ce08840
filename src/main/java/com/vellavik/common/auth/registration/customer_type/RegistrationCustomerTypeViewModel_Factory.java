/*
 * Creates RegistrationCustomerTypeViewModel for Dagger from a single provider of
 * CommonRegistrationStateUseCase. get() resolves that provider at request time and passes the
 * result to newInstance, which calls the constructor. create() wraps a provider in a new factory.
 */
package com.vellavik.common.auth.registration.customer_type;

import com.vellavik.common.auth.registration.CommonRegistrationStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationCustomerTypeViewModel_Factory implements Factory<RegistrationCustomerTypeViewModel> {
  private final Provider<CommonRegistrationStateUseCase> stateUseCaseProvider;

  public RegistrationCustomerTypeViewModel_Factory(
      Provider<CommonRegistrationStateUseCase> stateUseCaseProvider) {
    this.stateUseCaseProvider = stateUseCaseProvider;
  }

  @Override
  public RegistrationCustomerTypeViewModel get() {
    // Builds a fresh view model on every call. Whether the use case is shared between calls
    // depends on the provider's own scoping.
    return newInstance(stateUseCaseProvider.get());
  }

  public static RegistrationCustomerTypeViewModel_Factory create(
      Provider<CommonRegistrationStateUseCase> stateUseCaseProvider) {
    return new RegistrationCustomerTypeViewModel_Factory(stateUseCaseProvider);
  }

  /**
   * Lets code that already has a use case build the view model without going through a Provider.
   */
  public static RegistrationCustomerTypeViewModel newInstance(
      CommonRegistrationStateUseCase stateUseCase) {
    return new RegistrationCustomerTypeViewModel(stateUseCase);
  }
}
