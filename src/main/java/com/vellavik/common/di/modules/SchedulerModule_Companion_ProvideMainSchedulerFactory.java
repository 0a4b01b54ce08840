/*
 * Factory for the main-thread scheduler binding. Each get() is delegated to the companion provider
 * with a null check.
 */
package com.vellavik.common.di.modules;

import io.reactivex.Scheduler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulerModule_Companion_ProvideMainSchedulerFactory implements Factory<Scheduler> {

  @Override
  public Scheduler get() {
    return provideMainScheduler();
  }

  /**
   * Returns the holder's single instance; building more would add nothing, because the factory
   * keeps no state.
   */
  public static SchedulerModule_Companion_ProvideMainSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideMainScheduler() {
    return Preconditions.checkNotNullFromProvides(SchedulerModule.Companion.provideMainScheduler());
  }

  private static final class InstanceHolder {
    private static final SchedulerModule_Companion_ProvideMainSchedulerFactory INSTANCE = new SchedulerModule_Companion_ProvideMainSchedulerFactory();
  }
}
