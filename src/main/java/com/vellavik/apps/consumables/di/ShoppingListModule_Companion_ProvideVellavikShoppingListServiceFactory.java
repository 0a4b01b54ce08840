/*
 * Supplies a VellavikShoppingListService from an OkHttpClient. The constructor and create only
 * keep the client provider, and each get call fetches a client from it and passes it to
 * ShoppingListModule.Companion.provideVellavikShoppingListService.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.consumables.shoppinglist.VellavikShoppingListService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ShoppingListModule_Companion_ProvideVellavikShoppingListServiceFactory implements Factory<VellavikShoppingListService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ShoppingListModule_Companion_ProvideVellavikShoppingListServiceFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public VellavikShoppingListService get() {
    return provideVellavikShoppingListService(okHttpClientProvider.get());
  }

  public static ShoppingListModule_Companion_ProvideVellavikShoppingListServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ShoppingListModule_Companion_ProvideVellavikShoppingListServiceFactory(okHttpClientProvider);
  }

  public static VellavikShoppingListService provideVellavikShoppingListService(
      OkHttpClient okHttpClient) {
    // The static method can be used without a factory instance. Like get, it throws a
    // NullPointerException with the message below if the module method yields null, rather than
    // returning it.
    return Preconditions.checkNotNull(
        ShoppingListModule.Companion.provideVellavikShoppingListService(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
