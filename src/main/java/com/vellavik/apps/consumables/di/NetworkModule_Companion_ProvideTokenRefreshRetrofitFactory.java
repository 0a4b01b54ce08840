/*
 * Supplies the Retrofit instance used for token refresh as a Dagger factory. The constructor and
 * create() only store the OkHttpClient provider, so no client is fetched until get() runs and
 * hands it to the static provideTokenRefreshRetrofit, which delegates to NetworkModule.Companion.
 */
package com.vellavik.apps.consumables.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_Companion_ProvideTokenRefreshRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_Companion_ProvideTokenRefreshRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideTokenRefreshRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_Companion_ProvideTokenRefreshRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_Companion_ProvideTokenRefreshRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit provideTokenRefreshRetrofit(OkHttpClient okHttpClient) {
    // A null from the module is never passed on: checkNotNull throws a NullPointerException
    // carrying this message instead.
    return Preconditions.checkNotNull(NetworkModule.Companion.provideTokenRefreshRetrofit(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
