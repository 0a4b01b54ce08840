/*
 * Adapts PimModule.Companion.provideVellavikPimService to Dagger's Factory interface. The
 * constructor and create() store only the OkHttpClient provider, and get() reads it and forwards
 * the client to the static method. That method enforces a non-null result, throwing with the
 * message shown if the module returns null.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.consumables.services.pim.PimVellavikService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies PimVellavikService built over the injected OkHttpClient, fetched fresh on each get().
 */
public final class PimModule_Companion_ProvideVellavikPimServiceFactory implements Factory<PimVellavikService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public PimModule_Companion_ProvideVellavikPimServiceFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public PimVellavikService get() {
    return provideVellavikPimService(okHttpClientProvider.get());
  }

  public static PimModule_Companion_ProvideVellavikPimServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new PimModule_Companion_ProvideVellavikPimServiceFactory(okHttpClientProvider);
  }

  /**
   * Callers with a client in hand can use this directly; the module call and the null check behave
   * as they do through get().
   */
  public static PimVellavikService provideVellavikPimService(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(PimModule.Companion.provideVellavikPimService(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
