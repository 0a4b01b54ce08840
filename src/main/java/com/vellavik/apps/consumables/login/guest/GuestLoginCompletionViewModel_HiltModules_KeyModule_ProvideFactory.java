/*
 * Serves, as a Dagger Factory, the view model key string from KeyModule.provide, checked for null
 * by Preconditions. create always returns one shared instance held in InstanceHolder. That
 * instance is built on first access through Java class initialization, so no explicit locking is
 * needed.
 */
package com.vellavik.apps.consumables.login.guest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GuestLoginCompletionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GuestLoginCompletionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GuestLoginCompletionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GuestLoginCompletionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GuestLoginCompletionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
