/*
 * Exposes MyMachinesModule.Companion.provideSynchronizeMachinesUseCase through a Factory that
 * needs no inputs. get() calls the module method each time and fails with a NullPointerException
 * on a null result.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.multiplatform.service.machine.SynchronizeMachinesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyMachinesModule_Companion_ProvideSynchronizeMachinesUseCaseFactory implements Factory<SynchronizeMachinesUseCase> {
  @Override
  public SynchronizeMachinesUseCase get() {
    return provideSynchronizeMachinesUseCase();
  }

  /**
   * Returns one shared stateless instance, which the holder class creates lazily the first time
   * create() runs.
   */
  public static MyMachinesModule_Companion_ProvideSynchronizeMachinesUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SynchronizeMachinesUseCase provideSynchronizeMachinesUseCase() {
    return Preconditions.checkNotNullFromProvides(MyMachinesModule.Companion.provideSynchronizeMachinesUseCase());
  }

  private static final class InstanceHolder {
    private static final MyMachinesModule_Companion_ProvideSynchronizeMachinesUseCaseFactory INSTANCE = new MyMachinesModule_Companion_ProvideSynchronizeMachinesUseCaseFactory();
  }
}
