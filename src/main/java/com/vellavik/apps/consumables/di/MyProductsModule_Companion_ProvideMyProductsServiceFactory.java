/*
 * Supplies a MyProductsService built by MyProductsModule.Companion.provideMyProductsService from
 * an EanSearchService, a God and two RxJava Schedulers. The four providers are stored at
 * construction and resolved, in parameter order, only when get() runs. The static
 * provideMyProductsService is the shared path that calls the module and refuses a null result.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.consumables.myproducts.MyProductsService;
import com.vellavik.apps.consumables.myproducts.eansearch.EanSearchService;
import com.vellavik.apps.frameworks.services.authentication.God;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MyProductsModule_Companion_ProvideMyProductsServiceFactory implements Factory<MyProductsService> {
  private final Provider<EanSearchService> eanSearchServiceProvider;

  private final Provider<God> godProvider;

  /**
   * Shares the type Provider<Scheduler> with conversionSchedulerProvider, so the two are told
   * apart only by argument position in the constructor and create. Swapping them still compiles.
   */
  private final Provider<Scheduler> firebaseSchedulerProvider;

  private final Provider<Scheduler> conversionSchedulerProvider;

  public MyProductsModule_Companion_ProvideMyProductsServiceFactory(
      Provider<EanSearchService> eanSearchServiceProvider, Provider<God> godProvider,
      Provider<Scheduler> firebaseSchedulerProvider,
      Provider<Scheduler> conversionSchedulerProvider) {
    this.eanSearchServiceProvider = eanSearchServiceProvider;
    this.godProvider = godProvider;
    this.firebaseSchedulerProvider = firebaseSchedulerProvider;
    this.conversionSchedulerProvider = conversionSchedulerProvider;
  }

  @Override
  public MyProductsService get() {
    // Resolves all four providers on every call, and nothing is cached in this class.
    return provideMyProductsService(eanSearchServiceProvider.get(), godProvider.get(), firebaseSchedulerProvider.get(), conversionSchedulerProvider.get());
  }

  public static MyProductsModule_Companion_ProvideMyProductsServiceFactory create(
      Provider<EanSearchService> eanSearchServiceProvider, Provider<God> godProvider,
      Provider<Scheduler> firebaseSchedulerProvider,
      Provider<Scheduler> conversionSchedulerProvider) {
    return new MyProductsModule_Companion_ProvideMyProductsServiceFactory(eanSearchServiceProvider, godProvider, firebaseSchedulerProvider, conversionSchedulerProvider);
  }

  public static MyProductsService provideMyProductsService(
      EanSearchService eanSearchService, God god, Scheduler firebaseScheduler,
      Scheduler conversionScheduler) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(MyProductsModule.Companion.provideMyProductsService(eanSearchService, god, firebaseScheduler, conversionScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
