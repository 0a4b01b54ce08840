/*
 * Supplies a MyMachinesService by gathering ten dependencies through javax.inject Providers and
 * passing them to MyMachinesModule.Companion.provideMyMachinesService. The constructor and create
 * only store the providers, so building this factory creates none of the dependencies. The
 * providers are resolved only when get() runs. get() and the static provideMyMachinesService share
 * one path: get() resolves every provider and delegates to the static method, which calls the
 * module and rejects a null result.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.frameworks.services.authentication.AuthStateService;
import com.vellavik.apps.frameworks.services.authentication.God;
import com.vellavik.apps.frameworks.services.dealers.DealerService;
import com.vellavik.apps.frameworks.services.firebase.auth.FirebaseAuthService;
import com.vellavik.apps.frameworks.services.mymachines.BleDevices;
import com.vellavik.apps.frameworks.services.mymachines.VellavikMyMachinesService;
import com.vellavik.apps.frameworks.services.mymachines.MyMachinesService;
import com.vellavik.apps.consumables.services.pim.PimService;
import com.vellavik.common.profile.machine.CommonMachineUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MyMachinesModule_Companion_ProvideMyMachinesServiceFactory implements Factory<MyMachinesService> {
  /**
   * Each provider field is read only inside get(). Holding Providers rather than instances defers
   * creation, and every get() call asks its providers afresh.
   */
  private final Provider<VellavikMyMachinesService> vellavikMyMachinesServiceProvider;

  private final Provider<CommonMachineUseCase> machineUseCaseProvider;

  private final Provider<PimService> pimServiceProvider;

  private final Provider<AuthStateService> authStateServiceProvider;

  private final Provider<DealerService> dealerServiceProvider;

  private final Provider<FirebaseAuthService> firebaseAuthServiceProvider;

  private final Provider<BleDevices> bleDevicesProvider;

  private final Provider<God> godProvider;

  /**
   * This field and conversionSchedulerProvider share the type Provider<Scheduler>, so only
   * argument position tells them apart. Swapping them in a constructor or create call still
   * compiles but hands the module the wrong scheduler.
   */
  private final Provider<Scheduler> firebaseSchedulerProvider;

  private final Provider<Scheduler> conversionSchedulerProvider;

  /**
   * Only stores the references and calls no provider. Nothing here checks them for null, so a null
   * provider shows up later as a NullPointerException in get().
   */
  public MyMachinesModule_Companion_ProvideMyMachinesServiceFactory(
      Provider<VellavikMyMachinesService> vellavikMyMachinesServiceProvider,
      Provider<CommonMachineUseCase> machineUseCaseProvider, Provider<PimService> pimServiceProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<DealerService> dealerServiceProvider,
      Provider<FirebaseAuthService> firebaseAuthServiceProvider,
      Provider<BleDevices> bleDevicesProvider, Provider<God> godProvider,
      Provider<Scheduler> firebaseSchedulerProvider,
      Provider<Scheduler> conversionSchedulerProvider) {
    this.vellavikMyMachinesServiceProvider = vellavikMyMachinesServiceProvider;
    this.machineUseCaseProvider = machineUseCaseProvider;
    this.pimServiceProvider = pimServiceProvider;
    this.authStateServiceProvider = authStateServiceProvider;
    this.dealerServiceProvider = dealerServiceProvider;
    this.firebaseAuthServiceProvider = firebaseAuthServiceProvider;
    this.bleDevicesProvider = bleDevicesProvider;
    this.godProvider = godProvider;
    this.firebaseSchedulerProvider = firebaseSchedulerProvider;
    this.conversionSchedulerProvider = conversionSchedulerProvider;
  }

  @Override
  public MyMachinesService get() {
    // Resolves the ten providers left to right in parameter order on every call and passes the
    // results straight through. This class caches nothing, so whether repeated calls yield the
    // same MyMachinesService depends on what the providers and the module method return each time.
    return provideMyMachinesService(vellavikMyMachinesServiceProvider.get(), machineUseCaseProvider.get(), pimServiceProvider.get(), authStateServiceProvider.get(), dealerServiceProvider.get(), firebaseAuthServiceProvider.get(), bleDevicesProvider.get(), godProvider.get(), firebaseSchedulerProvider.get(), conversionSchedulerProvider.get());
  }

  /**
   * Static route to the same constructor, taking the providers in the same order.
   */
  public static MyMachinesModule_Companion_ProvideMyMachinesServiceFactory create(
      Provider<VellavikMyMachinesService> vellavikMyMachinesServiceProvider,
      Provider<CommonMachineUseCase> machineUseCaseProvider, Provider<PimService> pimServiceProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<DealerService> dealerServiceProvider,
      Provider<FirebaseAuthService> firebaseAuthServiceProvider,
      Provider<BleDevices> bleDevicesProvider, Provider<God> godProvider,
      Provider<Scheduler> firebaseSchedulerProvider,
      Provider<Scheduler> conversionSchedulerProvider) {
    return new MyMachinesModule_Companion_ProvideMyMachinesServiceFactory(vellavikMyMachinesServiceProvider, machineUseCaseProvider, pimServiceProvider, authStateServiceProvider, dealerServiceProvider, firebaseAuthServiceProvider, bleDevicesProvider, godProvider, firebaseSchedulerProvider, conversionSchedulerProvider);
  }

  /**
   * Can be called directly when the caller already holds all ten instances, bypassing the provider
   * fields.
   */
  public static MyMachinesService provideMyMachinesService(
      VellavikMyMachinesService vellavikMyMachinesService, CommonMachineUseCase cmuc,
      PimService pimService, AuthStateService authStateService, DealerService dealerService,
      FirebaseAuthService firebaseAuthService, BleDevices bleDevices, God god,
      Scheduler firebaseScheduler, Scheduler conversionScheduler) {
    // Preconditions.checkNotNull returns the module's result unchanged or throws a
    // NullPointerException with this message. A null from the module method therefore fails here
    // instead of reaching injected consumers.
    return Preconditions.checkNotNull(MyMachinesModule.Companion.provideMyMachinesService(vellavikMyMachinesService, cmuc, pimService, authStateService, dealerService, firebaseAuthService, bleDevices, god, firebaseScheduler, conversionScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
