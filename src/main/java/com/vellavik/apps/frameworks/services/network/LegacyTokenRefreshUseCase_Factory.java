/*
 * Dagger factory for LegacyTokenRefreshUseCase, built from an AuthTokenStorage and a
 * LegacyRefreshApi. Each get() asks both providers for a value, token storage first, and passes
 * them to newInstance, which calls the constructor directly. This is the same use case type that
 * the interceptor and authenticator factories request through their own providers.
 */
package com.vellavik.apps.frameworks.services.network;

import com.vellavik.multiplatform.service.auth.AuthTokenStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyTokenRefreshUseCase_Factory implements Factory<LegacyTokenRefreshUseCase> {
  private final Provider<AuthTokenStorage> authTokenStorageProvider;

  private final Provider<LegacyRefreshApi> refreshApiProvider;

  public LegacyTokenRefreshUseCase_Factory(
      Provider<AuthTokenStorage> authTokenStorageProvider,
      Provider<LegacyRefreshApi> refreshApiProvider) {
    this.authTokenStorageProvider = authTokenStorageProvider;
    this.refreshApiProvider = refreshApiProvider;
  }

  @Override
  public LegacyTokenRefreshUseCase get() {
    return newInstance(authTokenStorageProvider.get(), refreshApiProvider.get());
  }

  public static LegacyTokenRefreshUseCase_Factory create(
      Provider<AuthTokenStorage> authTokenStorageProvider,
      Provider<LegacyRefreshApi> refreshApiProvider) {
    // Only stores the providers; neither is asked for a value until get() runs.
    return new LegacyTokenRefreshUseCase_Factory(authTokenStorageProvider, refreshApiProvider);
  }

  public static LegacyTokenRefreshUseCase newInstance(AuthTokenStorage authTokenStorage,
      LegacyRefreshApi refreshApi) {
    return new LegacyTokenRefreshUseCase(authTokenStorage, refreshApi);
  }
}
