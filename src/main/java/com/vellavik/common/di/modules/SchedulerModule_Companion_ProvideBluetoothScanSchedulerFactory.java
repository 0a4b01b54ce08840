/*
 * Hands Dagger the Bluetooth scan Scheduler from SchedulerModule.Companion; create() returns one
 * shared factory, created on first use, and each get() calls the module method again.
 */
package com.vellavik.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class SchedulerModule_Companion_ProvideBluetoothScanSchedulerFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return provideBluetoothScanScheduler();
  }

  public static SchedulerModule_Companion_ProvideBluetoothScanSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideBluetoothScanScheduler() {
    // Throws a NullPointerException when the module method returns null, rather than passing null
    // on to the caller.
    return Preconditions.checkNotNullFromProvides(SchedulerModule.Companion.provideBluetoothScanScheduler());
  }

  private static final class InstanceHolder {
    private static final SchedulerModule_Companion_ProvideBluetoothScanSchedulerFactory INSTANCE = new SchedulerModule_Companion_ProvideBluetoothScanSchedulerFactory();
  }
}
