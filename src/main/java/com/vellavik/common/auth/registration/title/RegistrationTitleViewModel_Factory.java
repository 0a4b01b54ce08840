/*
 * Builds RegistrationTitleViewModel for Dagger by pulling a CommonRegistrationStateUseCase from
 * the held provider and passing it to the view model's constructor. create() wraps a provider in a
 * new factory, and newInstance() lets callers build the view model from a use case they already
 * have.
 */
package com.vellavik.common.auth.registration.title;

import com.vellavik.common.auth.registration.CommonRegistrationStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationTitleViewModel_Factory implements Factory<RegistrationTitleViewModel> {
  private final javax.inject.Provider<CommonRegistrationStateUseCase> stateUseCaseProvider;

  public RegistrationTitleViewModel_Factory(
      javax.inject.Provider<CommonRegistrationStateUseCase> stateUseCaseProvider) {
    this.stateUseCaseProvider = stateUseCaseProvider;
  }

  @Override
  public RegistrationTitleViewModel get() {
    // The provider is asked again on each get(), so each call builds a new view model.
    return newInstance(stateUseCaseProvider.get());
  }

  public static RegistrationTitleViewModel_Factory create(
      javax.inject.Provider<CommonRegistrationStateUseCase> stateUseCaseProvider) {
    return new RegistrationTitleViewModel_Factory(stateUseCaseProvider);
  }

  public static RegistrationTitleViewModel newInstance(
      CommonRegistrationStateUseCase stateUseCase) {
    return new RegistrationTitleViewModel(stateUseCase);
  }
}
