/*
 * Supplies TokenAuthenticator from an AuthTokenUseCase and a TokenRefreshUseCase. get() resolves
 * both providers, and the static method forwards them to AuthModule.Companion, throwing if the
 * module returns null.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.common.auth.AuthTokenUseCase;
import com.vellavik.common.auth.TokenRefreshUseCase;
import com.vellavik.common.util.network.TokenAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_Companion_ProvideTokenAuthenticatorFactory implements Factory<TokenAuthenticator> {
  /**
   * Held unresolved, like the refresh provider below, until get() runs.
   */
  private final Provider<AuthTokenUseCase> authTokenUseCaseProvider;

  private final Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider;

  public AuthModule_Companion_ProvideTokenAuthenticatorFactory(
      Provider<AuthTokenUseCase> authTokenUseCaseProvider,
      Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider) {
    this.authTokenUseCaseProvider = authTokenUseCaseProvider;
    this.tokenRefreshUseCaseProvider = tokenRefreshUseCaseProvider;
  }

  @Override
  public TokenAuthenticator get() {
    // The token use case is resolved before the refresh use case. If the refresh provider comes
    // from the factory in this package, it resolves AuthTokenUseCase again, so the two may hold
    // different instances unless that binding is cached.
    return provideTokenAuthenticator(authTokenUseCaseProvider.get(), tokenRefreshUseCaseProvider.get());
  }

  public static AuthModule_Companion_ProvideTokenAuthenticatorFactory create(
      Provider<AuthTokenUseCase> authTokenUseCaseProvider,
      Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider) {
    return new AuthModule_Companion_ProvideTokenAuthenticatorFactory(authTokenUseCaseProvider, tokenRefreshUseCaseProvider);
  }

  public static TokenAuthenticator provideTokenAuthenticator(AuthTokenUseCase authTokenUseCase,
      TokenRefreshUseCase tokenRefreshUseCase) {
    // A null from the module raises NullPointerException rather than being returned.
    return Preconditions.checkNotNull(AuthModule.Companion.provideTokenAuthenticator(authTokenUseCase, tokenRefreshUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
