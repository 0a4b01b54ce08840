/*
 * Factory for the io scheduler binding. Both get() and the static method call the companion
 * provider and throw a NullPointerException on a null result.
 */
package com.vellavik.common.di.modules;

import io.reactivex.Scheduler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulerModule_Companion_ProvideIoSchedulerFactory implements Factory<Scheduler> {

  @Override
  public Scheduler get() {
    return provideIoScheduler();
  }

  /**
   * Returns one shared instance, since the factory holds no fields.
   */
  public static SchedulerModule_Companion_ProvideIoSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideIoScheduler() {
    return Preconditions.checkNotNullFromProvides(SchedulerModule.Companion.provideIoScheduler());
  }

  private static final class InstanceHolder {
    private static final SchedulerModule_Companion_ProvideIoSchedulerFactory INSTANCE = new SchedulerModule_Companion_ProvideIoSchedulerFactory();
  }
}
