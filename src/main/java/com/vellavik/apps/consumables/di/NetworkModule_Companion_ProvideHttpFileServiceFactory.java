/*
 * Wraps NetworkModule.Companion.provideHttpFileService as a Dagger factory. get resolves the
 * OkHttpClient provider and passes the client to the static method, which returns the module's
 * HttpFileService after a null check.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.frameworks.services.utils.httpfile.HttpFileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_Companion_ProvideHttpFileServiceFactory implements Factory<HttpFileService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_Companion_ProvideHttpFileServiceFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public HttpFileService get() {
    return provideHttpFileService(okHttpClientProvider.get());
  }

  public static NetworkModule_Companion_ProvideHttpFileServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_Companion_ProvideHttpFileServiceFactory(okHttpClientProvider);
  }

  public static HttpFileService provideHttpFileService(OkHttpClient okHttpClient) {
    // A null result from the module becomes a NullPointerException with the quoted message; the
    // incoming client itself is passed on here without any check.
    return Preconditions.checkNotNull(NetworkModule.Companion.provideHttpFileService(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
