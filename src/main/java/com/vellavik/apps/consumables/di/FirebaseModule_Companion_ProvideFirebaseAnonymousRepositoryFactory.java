/*
 * Builds a FirebaseAnonymousRepository from an RxJava Scheduler and a MachineRepository by calling
 * FirebaseModule.Companion.provideFirebaseAnonymousRepository. The factory keeps both providers
 * and asks them on each get call, the scheduler first. The static method throws
 * NullPointerException if the module returns null.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.frameworks.services.firebase.FirebaseAnonymousRepository;
import com.vellavik.apps.frameworks.services.machine.MachineRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class FirebaseModule_Companion_ProvideFirebaseAnonymousRepositoryFactory implements Factory<FirebaseAnonymousRepository> {
  /**
   * Any Scheduler is accepted here; this factory places no limit on which scheduler the repository
   * is given.
   */
  private final Provider<Scheduler> firebaseSchedulerProvider;

  private final Provider<MachineRepository> machineRepositoryProvider;

  public FirebaseModule_Companion_ProvideFirebaseAnonymousRepositoryFactory(
      Provider<Scheduler> firebaseSchedulerProvider,
      Provider<MachineRepository> machineRepositoryProvider) {
    this.firebaseSchedulerProvider = firebaseSchedulerProvider;
    this.machineRepositoryProvider = machineRepositoryProvider;
  }

  @Override
  public FirebaseAnonymousRepository get() {
    return provideFirebaseAnonymousRepository(firebaseSchedulerProvider.get(), machineRepositoryProvider.get());
  }

  /**
   * Returns a new factory on every call, because each factory holds the providers it was given.
   */
  public static FirebaseModule_Companion_ProvideFirebaseAnonymousRepositoryFactory create(
      Provider<Scheduler> firebaseSchedulerProvider,
      Provider<MachineRepository> machineRepositoryProvider) {
    return new FirebaseModule_Companion_ProvideFirebaseAnonymousRepositoryFactory(firebaseSchedulerProvider, machineRepositoryProvider);
  }

  public static FirebaseAnonymousRepository provideFirebaseAnonymousRepository(
      Scheduler firebaseScheduler, MachineRepository machineRepository) {
    return Preconditions.checkNotNullFromProvides(FirebaseModule.Companion.provideFirebaseAnonymousRepository(firebaseScheduler, machineRepository));
  }
}
