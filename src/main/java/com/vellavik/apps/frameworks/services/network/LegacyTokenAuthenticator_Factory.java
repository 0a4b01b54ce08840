/*
 * Dagger factory for LegacyTokenAuthenticator, with the same shape as the AuthInterceptor factory.
 * It stores providers for AuthTokenStorage and LegacyTokenRefreshUseCase. Each get() asks both
 * providers for a value, token storage first, and passes them to newInstance, which calls the
 * constructor directly.
 */
package com.vellavik.apps.frameworks.services.network;

import com.vellavik.multiplatform.service.auth.AuthTokenStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyTokenAuthenticator_Factory implements Factory<LegacyTokenAuthenticator> {
  private final Provider<AuthTokenStorage> authTokenStorageProvider;

  private final Provider<LegacyTokenRefreshUseCase> tokenRefreshUseCaseProvider;

  public LegacyTokenAuthenticator_Factory(Provider<AuthTokenStorage> authTokenStorageProvider,
      Provider<LegacyTokenRefreshUseCase> tokenRefreshUseCaseProvider) {
    this.authTokenStorageProvider = authTokenStorageProvider;
    this.tokenRefreshUseCaseProvider = tokenRefreshUseCaseProvider;
  }

  @Override
  public LegacyTokenAuthenticator get() {
    return newInstance(authTokenStorageProvider.get(), tokenRefreshUseCaseProvider.get());
  }

  public static LegacyTokenAuthenticator_Factory create(
      Provider<AuthTokenStorage> authTokenStorageProvider,
      Provider<LegacyTokenRefreshUseCase> tokenRefreshUseCaseProvider) {
    // Only stores the providers; neither is asked for a value until get() runs.
    return new LegacyTokenAuthenticator_Factory(authTokenStorageProvider, tokenRefreshUseCaseProvider);
  }

  public static LegacyTokenAuthenticator newInstance(AuthTokenStorage authTokenStorage,
      LegacyTokenRefreshUseCase tokenRefreshUseCase) {
    return new LegacyTokenAuthenticator(authTokenStorage, tokenRefreshUseCase);
  }
}
