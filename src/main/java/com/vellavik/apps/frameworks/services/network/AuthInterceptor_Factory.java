/*
 * Dagger factory for AuthInterceptor. It keeps providers for AuthTokenStorage and
 * LegacyTokenRefreshUseCase. Each get() asks both providers for a value, token storage first, and
 * passes them to newInstance, which calls the constructor directly. create is the static entry
 * point that wraps the two providers.
 */
package com.vellavik.apps.frameworks.services.network;

import com.vellavik.multiplatform.service.auth.AuthTokenStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
  private final Provider<AuthTokenStorage> authTokenStorageProvider;

  private final Provider<LegacyTokenRefreshUseCase> tokenRefreshUseCaseProvider;

  public AuthInterceptor_Factory(Provider<AuthTokenStorage> authTokenStorageProvider,
      Provider<LegacyTokenRefreshUseCase> tokenRefreshUseCaseProvider) {
    this.authTokenStorageProvider = authTokenStorageProvider;
    this.tokenRefreshUseCaseProvider = tokenRefreshUseCaseProvider;
  }

  @Override
  public AuthInterceptor get() {
    // Java evaluates the arguments left to right, so the token storage provider is queried before
    // the refresh use case provider.
    return newInstance(authTokenStorageProvider.get(), tokenRefreshUseCaseProvider.get());
  }

  public static AuthInterceptor_Factory create(Provider<AuthTokenStorage> authTokenStorageProvider,
      Provider<LegacyTokenRefreshUseCase> tokenRefreshUseCaseProvider) {
    return new AuthInterceptor_Factory(authTokenStorageProvider, tokenRefreshUseCaseProvider);
  }

  public static AuthInterceptor newInstance(AuthTokenStorage authTokenStorage,
      LegacyTokenRefreshUseCase tokenRefreshUseCase) {
    return new AuthInterceptor(authTokenStorage, tokenRefreshUseCase);
  }
}
