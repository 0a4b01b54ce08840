/*
 * Produces VellavikMyMachinesService by resolving an OkHttpClient and passing it to
 * MyMachinesModule.Companion.provideVellavikMyMachinesService. get() and the static method take
 * the same path. Only the provider is stored, so the client is looked up on every get().
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.frameworks.services.mymachines.VellavikMyMachinesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for VellavikMyMachinesService. It is built on the injected OkHttpClient.
 */
public final class MyMachinesModule_Companion_ProvideVellavikMyMachinesServiceFactory implements Factory<VellavikMyMachinesService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public MyMachinesModule_Companion_ProvideVellavikMyMachinesServiceFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public VellavikMyMachinesService get() {
    return provideVellavikMyMachinesService(okHttpClientProvider.get());
  }

  public static MyMachinesModule_Companion_ProvideVellavikMyMachinesServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new MyMachinesModule_Companion_ProvideVellavikMyMachinesServiceFactory(okHttpClientProvider);
  }

  public static VellavikMyMachinesService provideVellavikMyMachinesService(OkHttpClient okHttpClient) {
    // A null from the module method stops here with NullPointerException carrying this message,
    // rather than reaching code that injects the service.
    return Preconditions.checkNotNull(MyMachinesModule.Companion.provideVellavikMyMachinesService(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
