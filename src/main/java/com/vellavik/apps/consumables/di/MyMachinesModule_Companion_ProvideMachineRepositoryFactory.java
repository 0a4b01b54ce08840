/*
 * Provides a MachineRepository built from a Scheduler. get() resolves the Scheduler from
 * firebaseSchedulerProvider and passes it to MyMachinesModule.Companion.provideMachineRepository.
 * The factory caches nothing, so each get() call runs the module method again with the Scheduler
 * returned at that moment.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.frameworks.services.machine.MachineRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MyMachinesModule_Companion_ProvideMachineRepositoryFactory implements Factory<MachineRepository> {
  private final Provider<Scheduler> firebaseSchedulerProvider;

  public MyMachinesModule_Companion_ProvideMachineRepositoryFactory(
      Provider<Scheduler> firebaseSchedulerProvider) {
    this.firebaseSchedulerProvider = firebaseSchedulerProvider;
  }

  @Override
  public MachineRepository get() {
    return provideMachineRepository(firebaseSchedulerProvider.get());
  }

  public static MyMachinesModule_Companion_ProvideMachineRepositoryFactory create(
      Provider<Scheduler> firebaseSchedulerProvider) {
    return new MyMachinesModule_Companion_ProvideMachineRepositoryFactory(firebaseSchedulerProvider);
  }

  /**
   * Throws a NullPointerException if the module method returns null, so a missing repository fails
   * when it is created rather than where it is used.
   */
  public static MachineRepository provideMachineRepository(Scheduler firebaseScheduler) {
    return Preconditions.checkNotNullFromProvides(MyMachinesModule.Companion.provideMachineRepository(firebaseScheduler));
  }
}
