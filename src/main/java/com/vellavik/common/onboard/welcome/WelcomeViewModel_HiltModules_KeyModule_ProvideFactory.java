/*
 * Dagger factory for the key string from WelcomeViewModel_HiltModules.KeyModule. create always
 * returns the one instance held by InstanceHolder, which the JVM initializes only on first use.
 * get and provide both delegate to KeyModule.provide and pass the result through a non-null check
 * that throws if the module returned null.
 */
package com.vellavik.common.onboard.welcome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WelcomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WelcomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WelcomeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WelcomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WelcomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
