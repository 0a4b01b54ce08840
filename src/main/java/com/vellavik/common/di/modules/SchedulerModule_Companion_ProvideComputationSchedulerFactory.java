/*
 * Factory for the computation scheduler binding. Both get() and the static provide method call the
 * module's companion provider and reject a null result with a NullPointerException.
 */
package com.vellavik.common.di.modules;

import io.reactivex.Scheduler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulerModule_Companion_ProvideComputationSchedulerFactory implements Factory<Scheduler> {

  @Override
  public Scheduler get() {
    return provideComputationScheduler();
  }

  /**
   * The factory is stateless, so one instance serves every caller; the holder class creates it on
   * first use.
   */
  public static SchedulerModule_Companion_ProvideComputationSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideComputationScheduler() {
    return Preconditions.checkNotNullFromProvides(SchedulerModule.Companion.provideComputationScheduler());
  }

  private static final class InstanceHolder {
    private static final SchedulerModule_Companion_ProvideComputationSchedulerFactory INSTANCE = new SchedulerModule_Companion_ProvideComputationSchedulerFactory();
  }
}
