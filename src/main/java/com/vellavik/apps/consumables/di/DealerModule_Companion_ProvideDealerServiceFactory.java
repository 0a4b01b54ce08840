/*
 * Builds the DealerService from six injected dependencies: the country filter use case,
 * authentication state, the VellavikDealerService, the Firebase auth service and two RxJava
 * schedulers. get() resolves all six providers and passes them in a fixed order to the static
 * provideDealerService. That method forwards to DealerModule.Companion.provideDealerService and
 * rejects a null result. The factory holds only providers, never resolved values, so each get()
 * re-resolves every dependency and calls the module again.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.frameworks.services.authentication.AuthStateService;
import com.vellavik.apps.frameworks.services.dealers.DealerService;
import com.vellavik.apps.frameworks.services.dealers.VellavikDealerService;
import com.vellavik.apps.frameworks.services.firebase.auth.FirebaseAuthService;
import com.vellavik.apps.frameworks.services.DealerFilterByCountryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DealerModule_Companion_ProvideDealerServiceFactory implements Factory<DealerService> {
  private final Provider<DealerFilterByCountryUseCase> dealerFilterByCountryProvider;

  private final Provider<AuthStateService> authStateServiceProvider;

  private final Provider<VellavikDealerService> vellavikDealerServiceProvider;

  private final Provider<FirebaseAuthService> firebaseAuthServiceProvider;

  /**
   * Both scheduler fields have the type Scheduler, so the compiler cannot catch them being
   * swapped. Only their position in the constructor and in create() decides which one is treated
   * as the Firebase scheduler.
   */
  private final Provider<Scheduler> firebaseSchedulerProvider;

  private final Provider<Scheduler> conversionSchedulerProvider;

  public DealerModule_Companion_ProvideDealerServiceFactory(
      Provider<DealerFilterByCountryUseCase> dealerFilterByCountryProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<VellavikDealerService> vellavikDealerServiceProvider,
      Provider<FirebaseAuthService> firebaseAuthServiceProvider,
      Provider<Scheduler> firebaseSchedulerProvider,
      Provider<Scheduler> conversionSchedulerProvider) {
    this.dealerFilterByCountryProvider = dealerFilterByCountryProvider;
    this.authStateServiceProvider = authStateServiceProvider;
    this.vellavikDealerServiceProvider = vellavikDealerServiceProvider;
    this.firebaseAuthServiceProvider = firebaseAuthServiceProvider;
    this.firebaseSchedulerProvider = firebaseSchedulerProvider;
    this.conversionSchedulerProvider = conversionSchedulerProvider;
  }

  @Override
  public DealerService get() {
    // Providers are resolved left to right in parameter order. An exception from an earlier
    // provider stops the later ones from being called.
    return provideDealerService(dealerFilterByCountryProvider.get(), authStateServiceProvider.get(), vellavikDealerServiceProvider.get(), firebaseAuthServiceProvider.get(), firebaseSchedulerProvider.get(), conversionSchedulerProvider.get());
  }

  public static DealerModule_Companion_ProvideDealerServiceFactory create(
      Provider<DealerFilterByCountryUseCase> dealerFilterByCountryProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<VellavikDealerService> vellavikDealerServiceProvider,
      Provider<FirebaseAuthService> firebaseAuthServiceProvider,
      Provider<Scheduler> firebaseSchedulerProvider,
      Provider<Scheduler> conversionSchedulerProvider) {
    return new DealerModule_Companion_ProvideDealerServiceFactory(dealerFilterByCountryProvider, authStateServiceProvider, vellavikDealerServiceProvider, firebaseAuthServiceProvider, firebaseSchedulerProvider, conversionSchedulerProvider);
  }

  /**
   * Static entry for callers that already hold the six values. The two Scheduler arguments must
   * keep the same firebase-then-conversion order that get() uses.
   */
  public static DealerService provideDealerService(
      DealerFilterByCountryUseCase dealerFilterByCountryUseCase, AuthStateService authStateService,
      VellavikDealerService vellavikDealerService, FirebaseAuthService firebaseAuthService,
      Scheduler firebaseScheduler, Scheduler conversionScheduler) {
    return Preconditions.checkNotNull(DealerModule.Companion.provideDealerService(dealerFilterByCountryUseCase, authStateService, vellavikDealerService, firebaseAuthService, firebaseScheduler, conversionScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
