/*
 * Supplies TokenRefreshUseCase from an AuthTokenUseCase and a RefreshApi by passing both to
 * AuthModule.Companion and checking the result for null.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.common.auth.AuthTokenUseCase;
import com.vellavik.common.auth.TokenRefreshUseCase;
import com.vellavik.common.util.network.RefreshApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_Companion_ProvideTokenRefreshUseCaseFactory implements Factory<TokenRefreshUseCase> {
  private final Provider<AuthTokenUseCase> authTokenUseCaseProvider;

  /**
   * Held as a provider, so the RefreshApi is built only when get() runs, not when the factory is
   * created.
   */
  private final Provider<RefreshApi> refreshApiProvider;

  public AuthModule_Companion_ProvideTokenRefreshUseCaseFactory(
      Provider<AuthTokenUseCase> authTokenUseCaseProvider,
      Provider<RefreshApi> refreshApiProvider) {
    this.authTokenUseCaseProvider = authTokenUseCaseProvider;
    this.refreshApiProvider = refreshApiProvider;
  }

  @Override
  public TokenRefreshUseCase get() {
    // Each call resolves both dependencies and creates a new use case. Its result is what the
    // TokenAuthenticator factory in this package takes as its second argument.
    return provideTokenRefreshUseCase(authTokenUseCaseProvider.get(), refreshApiProvider.get());
  }

  public static AuthModule_Companion_ProvideTokenRefreshUseCaseFactory create(
      Provider<AuthTokenUseCase> authTokenUseCaseProvider,
      Provider<RefreshApi> refreshApiProvider) {
    return new AuthModule_Companion_ProvideTokenRefreshUseCaseFactory(authTokenUseCaseProvider, refreshApiProvider);
  }

  public static TokenRefreshUseCase provideTokenRefreshUseCase(AuthTokenUseCase authTokenUseCase,
      RefreshApi refreshApi) {
    // Throws NullPointerException with the message below on a null module result.
    return Preconditions.checkNotNull(AuthModule.Companion.provideTokenRefreshUseCase(authTokenUseCase, refreshApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
