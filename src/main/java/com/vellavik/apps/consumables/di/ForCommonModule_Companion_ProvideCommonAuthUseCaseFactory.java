/*
 * Dagger factory that binds CommonAuthUseCase and stores its two providers unchanged. Each get()
 * asks the CommonApi provider first and the PreferenceManager provider second, then hands both to
 * the static provideCommonAuthUseCase, which calls the module companion. This class keeps no
 * instance, so whether the same use case comes back twice depends on how the component scopes the
 * binding.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.common.auth.CommonAuthUseCase;
import com.vellavik.common.util.network.CommonApi;
import com.vellavik.common.util.storage.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the common auth use case from the common API and the preference manager pulled from
 * their providers on each get().
 */
public final class ForCommonModule_Companion_ProvideCommonAuthUseCaseFactory implements Factory<CommonAuthUseCase> {
  private final Provider<CommonApi> commonApiProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public ForCommonModule_Companion_ProvideCommonAuthUseCaseFactory(
      Provider<CommonApi> commonApiProvider, Provider<PreferenceManager> preferenceManagerProvider) {
    this.commonApiProvider = commonApiProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public CommonAuthUseCase get() {
    return provideCommonAuthUseCase(commonApiProvider.get(), preferenceManagerProvider.get());
  }

  public static ForCommonModule_Companion_ProvideCommonAuthUseCaseFactory create(
      Provider<CommonApi> commonApiProvider, Provider<PreferenceManager> preferenceManagerProvider) {
    return new ForCommonModule_Companion_ProvideCommonAuthUseCaseFactory(commonApiProvider, preferenceManagerProvider);
  }

  public static CommonAuthUseCase provideCommonAuthUseCase(CommonApi commonApi,
      PreferenceManager preferenceManager) {
    // A null from the module companion becomes a NullPointerException here instead of reaching the
    // injected class.
    return Preconditions.checkNotNullFromProvides(
        ForCommonModule.Companion.provideCommonAuthUseCase(commonApi, preferenceManager));
  }
}
