/*
 * Turns a Retrofit from the graph into a VellavikDealerService through
 * DealerModule.Companion.provideVellavikDealerService. get() and the static method share that
 * path, and the static one converts a null result into a NullPointerException with a fixed
 * message.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.frameworks.services.dealers.VellavikDealerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory for VellavikDealerService, built from the shared Retrofit instance.
 */
public final class DealerModule_Companion_ProvideVellavikDealerServiceFactory implements Factory<VellavikDealerService> {
  private final Provider<Retrofit> retrofitProvider;

  public DealerModule_Companion_ProvideVellavikDealerServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VellavikDealerService get() {
    // Retrofit is fetched from the provider on each call, so this factory keeps no Retrofit
    // reference after the call returns.
    return provideVellavikDealerService(retrofitProvider.get());
  }

  public static DealerModule_Companion_ProvideVellavikDealerServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new DealerModule_Companion_ProvideVellavikDealerServiceFactory(retrofitProvider);
  }

  public static VellavikDealerService provideVellavikDealerService(Retrofit retrofit) {
    return Preconditions.checkNotNull(DealerModule.Companion.provideVellavikDealerService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
