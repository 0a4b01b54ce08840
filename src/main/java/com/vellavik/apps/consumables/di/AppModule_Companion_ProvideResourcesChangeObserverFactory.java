/*
 * Supplies a ResourcesChangeObserver from AppModule.Companion, which needs no inputs, so one
 * shared factory instance serves every caller. Each get still calls the module method, so whether
 * the observers are shared depends on that method or on an enclosing scope.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.common.util.resource.ResourcesChangeObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_Companion_ProvideResourcesChangeObserverFactory implements Factory<ResourcesChangeObserver> {
  @Override
  public ResourcesChangeObserver get() {
    return provideResourcesChangeObserver();
  }

  public static AppModule_Companion_ProvideResourcesChangeObserverFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResourcesChangeObserver provideResourcesChangeObserver() {
    return Preconditions.checkNotNull(
        AppModule.Companion.provideResourcesChangeObserver(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder class delays building the shared instance until create first runs, and JVM class
   * initialization makes that creation happen once even across threads.
   */
  private static final class InstanceHolder {
    private static final AppModule_Companion_ProvideResourcesChangeObserverFactory INSTANCE = new AppModule_Companion_ProvideResourcesChangeObserverFactory();
  }
}
