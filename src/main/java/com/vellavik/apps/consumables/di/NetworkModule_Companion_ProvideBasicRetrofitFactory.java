/*
 * Supplies a Retrofit instance from NetworkModule.Companion.provideBasicRetrofit, using the
 * OkHttpClient resolved from its one provider. get() resolves that provider on each call, and the
 * static provideBasicRetrofit refuses a null result.
 */
package com.vellavik.apps.consumables.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_Companion_ProvideBasicRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_Companion_ProvideBasicRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Which OkHttpClient is used depends entirely on what okHttpClientProvider is bound to.
    return provideBasicRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_Companion_ProvideBasicRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_Companion_ProvideBasicRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit provideBasicRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(NetworkModule.Companion.provideBasicRetrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
