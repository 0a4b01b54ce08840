/*
 * Supplies VellavikAccountService by resolving an OkHttpClient and handing it to
 * AuthModule.Companion, which must not return null.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.frameworks.services.authentication.VellavikAccountService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory that builds VellavikAccountService on top of an OkHttpClient. Which client is
 * injected is decided by the component graph that supplies the provider.
 */
public final class AuthModule_Companion_ProvideVellavikAccountServiceFactory implements Factory<VellavikAccountService> {
  /**
   * Kept as a provider, so no client is requested until get() runs.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AuthModule_Companion_ProvideVellavikAccountServiceFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public VellavikAccountService get() {
    // Each call resolves the client again and returns a new account service; nothing is cached in
    // this factory.
    return provideVellavikAccountService(okHttpClientProvider.get());
  }

  public static AuthModule_Companion_ProvideVellavikAccountServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AuthModule_Companion_ProvideVellavikAccountServiceFactory(okHttpClientProvider);
  }

  public static VellavikAccountService provideVellavikAccountService(OkHttpClient okHttpClient) {
    // Preconditions.checkNotNull turns a null module result into a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(AuthModule.Companion.provideVellavikAccountService(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
