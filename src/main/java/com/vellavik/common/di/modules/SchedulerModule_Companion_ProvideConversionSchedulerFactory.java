/*
 * Factory behind the Conversion scheduler binding. It forwards to the companion provider, which
 * returns the computation pool.
 */
package com.vellavik.common.di.modules;

import io.reactivex.Scheduler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulerModule_Companion_ProvideConversionSchedulerFactory implements Factory<Scheduler> {

  @Override
  public Scheduler get() {
    return provideConversionScheduler();
  }

  public static SchedulerModule_Companion_ProvideConversionSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides fails fast with a NullPointerException if the provider returns null.
   */
  public static Scheduler provideConversionScheduler() {
    return Preconditions.checkNotNullFromProvides(SchedulerModule.Companion.provideConversionScheduler());
  }

  /**
   * Lazy holder: INSTANCE is built when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final SchedulerModule_Companion_ProvideConversionSchedulerFactory INSTANCE = new SchedulerModule_Companion_ProvideConversionSchedulerFactory();
  }
}
