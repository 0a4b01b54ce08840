/*
 * Factory for the Firebase scheduler binding. It returns the single-thread scheduler through the
 * module's companion, and a null result throws.
 */
package com.vellavik.common.di.modules;

import io.reactivex.Scheduler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulerModule_Companion_ProvideFirebaseSchedulerFactory implements Factory<Scheduler> {

  @Override
  public Scheduler get() {
    return provideFirebaseScheduler();
  }

  /**
   * Every call returns the same instance, which carries no state.
   */
  public static SchedulerModule_Companion_ProvideFirebaseSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideFirebaseScheduler() {
    return Preconditions.checkNotNullFromProvides(SchedulerModule.Companion.provideFirebaseScheduler());
  }

  /**
   * Holder-class idiom: the JVM builds INSTANCE once, on first access, without explicit locking.
   */
  private static final class InstanceHolder {
    private static final SchedulerModule_Companion_ProvideFirebaseSchedulerFactory INSTANCE = new SchedulerModule_Companion_ProvideFirebaseSchedulerFactory();
  }
}
