/*
 * Wraps OrderModule.Companion.provideVellavikOrderService in a Dagger factory. create() wraps the
 * given provider in a new factory, and get() reads the client and passes it to the static method.
 * That method throws with the stated message when the module returns null.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.consumables.order.VellavikOrderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies VellavikOrderService built over the injected OkHttpClient; the client is fetched only
 * when get() runs.
 */
public final class OrderModule_Companion_ProvideVellavikOrderServiceFactory implements Factory<VellavikOrderService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public OrderModule_Companion_ProvideVellavikOrderServiceFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public VellavikOrderService get() {
    return provideVellavikOrderService(okHttpClientProvider.get());
  }

  public static OrderModule_Companion_ProvideVellavikOrderServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new OrderModule_Companion_ProvideVellavikOrderServiceFactory(okHttpClientProvider);
  }

  /**
   * Usable without a factory instance when an OkHttpClient is already at hand. The module call and
   * the null check are the same as through get().
   */
  public static VellavikOrderService provideVellavikOrderService(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(OrderModule.Companion.provideVellavikOrderService(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
