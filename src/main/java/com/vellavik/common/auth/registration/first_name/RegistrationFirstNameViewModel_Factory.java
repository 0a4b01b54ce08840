/*
 * Creates RegistrationFirstNameViewModel for Dagger from a provider of
 * CommonRegistrationStateUseCase. The provider is kept unresolved until get(), which fetches the
 * use case and calls newInstance to run the constructor. create() packages a provider into a new
 * factory.
 */
package com.vellavik.common.auth.registration.first_name;

import com.vellavik.common.auth.registration.CommonRegistrationStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationFirstNameViewModel_Factory implements Factory<RegistrationFirstNameViewModel> {
  private final Provider<CommonRegistrationStateUseCase> stateUseCaseProvider;

  public RegistrationFirstNameViewModel_Factory(
      Provider<CommonRegistrationStateUseCase> stateUseCaseProvider) {
    this.stateUseCaseProvider = stateUseCaseProvider;
  }

  @Override
  public RegistrationFirstNameViewModel get() {
    // Each call constructs a new view model. The provider decides whether the use case instance is
    // reused.
    return newInstance(stateUseCaseProvider.get());
  }

  public static RegistrationFirstNameViewModel_Factory create(
      Provider<CommonRegistrationStateUseCase> stateUseCaseProvider) {
    return new RegistrationFirstNameViewModel_Factory(stateUseCaseProvider);
  }

  /**
   * Static path for callers that already hold the use case and need no factory.
   */
  public static RegistrationFirstNameViewModel newInstance(
      CommonRegistrationStateUseCase stateUseCase) {
    return new RegistrationFirstNameViewModel(stateUseCase);
  }
}
