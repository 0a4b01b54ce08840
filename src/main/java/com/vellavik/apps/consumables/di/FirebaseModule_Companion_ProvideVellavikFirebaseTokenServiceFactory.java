/*
 * Produces VellavikFirebaseTokenService from an OkHttpClient through
 * FirebaseModule.Companion.provideVellavikFirebaseTokenService. Each get() re-reads the provider
 * and calls the module again, and the factory keeps no service instance.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.frameworks.services.authentication.VellavikFirebaseTokenService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for VellavikFirebaseTokenService. It uses the injected OkHttpClient and its
 * configuration.
 */
public final class FirebaseModule_Companion_ProvideVellavikFirebaseTokenServiceFactory implements Factory<VellavikFirebaseTokenService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public FirebaseModule_Companion_ProvideVellavikFirebaseTokenServiceFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public VellavikFirebaseTokenService get() {
    // The client comes from okHttpClientProvider at call time. Whether it is one shared client or
    // a new one depends on that provider's binding.
    return provideVellavikFirebaseTokenService(okHttpClientProvider.get());
  }

  public static FirebaseModule_Companion_ProvideVellavikFirebaseTokenServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new FirebaseModule_Companion_ProvideVellavikFirebaseTokenServiceFactory(okHttpClientProvider);
  }

  /**
   * Static route for callers that already hold a client. A null module result becomes a
   * NullPointerException.
   */
  public static VellavikFirebaseTokenService provideVellavikFirebaseTokenService(
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(FirebaseModule.Companion.provideVellavikFirebaseTokenService(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
