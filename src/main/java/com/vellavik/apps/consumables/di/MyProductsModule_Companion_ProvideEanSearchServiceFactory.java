/*
 * Supplies an EanSearchService by resolving an OkHttpClient from its provider in get() and passing
 * it to MyProductsModule.Companion.provideEanSearchService. The static provideEanSearchService
 * does the same without a provider.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.consumables.myproducts.eansearch.EanSearchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MyProductsModule_Companion_ProvideEanSearchServiceFactory implements Factory<EanSearchService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public MyProductsModule_Companion_ProvideEanSearchServiceFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public EanSearchService get() {
    // The client is fetched on each call, so which OkHttpClient instance the service receives
    // depends on the provider's binding.
    return provideEanSearchService(okHttpClientProvider.get());
  }

  public static MyProductsModule_Companion_ProvideEanSearchServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new MyProductsModule_Companion_ProvideEanSearchServiceFactory(okHttpClientProvider);
  }

  public static EanSearchService provideEanSearchService(OkHttpClient okHttpClient) {
    // A null from the module throws a NullPointerException carrying this message instead of being
    // returned.
    return Preconditions.checkNotNull(MyProductsModule.Companion.provideEanSearchService(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
