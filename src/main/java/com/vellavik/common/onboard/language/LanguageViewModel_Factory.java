/*
 * Builds LanguageViewModel instances through Dagger from a single CommonOnboardStateUseCase
 * provider. get() resolves that provider and forwards the result to newInstance, which invokes the
 * constructor. create() wraps a given provider in a new factory.
 */
package com.vellavik.common.onboard.language;

import com.vellavik.common.onboard.CommonOnboardStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageViewModel_Factory implements Factory<LanguageViewModel> {
  private final Provider<CommonOnboardStateUseCase> onboardStateUseCaseProvider;

  public LanguageViewModel_Factory(
      Provider<CommonOnboardStateUseCase> onboardStateUseCaseProvider) {
    this.onboardStateUseCaseProvider = onboardStateUseCaseProvider;
  }

  @Override
  public LanguageViewModel get() {
    // The provider is resolved on each call, so each view model gets whatever instance its binding
    // supplies at that moment.
    return newInstance(onboardStateUseCaseProvider.get());
  }

  public static LanguageViewModel_Factory create(
      Provider<CommonOnboardStateUseCase> onboardStateUseCaseProvider) {
    return new LanguageViewModel_Factory(onboardStateUseCaseProvider);
  }

  public static LanguageViewModel newInstance(CommonOnboardStateUseCase cosuc) {
    return new LanguageViewModel(cosuc);
  }
}
