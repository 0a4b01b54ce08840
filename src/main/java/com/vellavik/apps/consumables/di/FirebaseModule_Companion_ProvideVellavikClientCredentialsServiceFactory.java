/*
 * Produces VellavikClientCredentialsService by resolving an OkHttpClient and passing it to
 * FirebaseModule.Companion.provideVellavikClientCredentialsService. get() and the static method
 * follow the same path, so callers that already hold an OkHttpClient can skip the provider.
 * Nothing is cached: each get() resolves the client again and calls the module again.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.frameworks.services.authentication.VellavikClientCredentialsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for VellavikClientCredentialsService. It runs over the injected OkHttpClient, so
 * it shares that client's interceptors and timeouts.
 */
public final class FirebaseModule_Companion_ProvideVellavikClientCredentialsServiceFactory implements Factory<VellavikClientCredentialsService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public FirebaseModule_Companion_ProvideVellavikClientCredentialsServiceFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public VellavikClientCredentialsService get() {
    return provideVellavikClientCredentialsService(okHttpClientProvider.get());
  }

  public static FirebaseModule_Companion_ProvideVellavikClientCredentialsServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new FirebaseModule_Companion_ProvideVellavikClientCredentialsServiceFactory(okHttpClientProvider);
  }

  public static VellavikClientCredentialsService provideVellavikClientCredentialsService(
      OkHttpClient okHttpClient) {
    // If the module method returns null, checkNotNull throws NullPointerException with this
    // message at the point of injection, rather than later at first use.
    return Preconditions.checkNotNull(FirebaseModule.Companion.provideVellavikClientCredentialsService(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
