/*
 * Dagger factory for the key string from LocalFeatureFlagsViewModel_HiltModules.KeyModule. create
 * always returns the one instance held by InstanceHolder, which the JVM initializes only on first
 * use. get and provide both call KeyModule.provide and pass the value through a non-null check
 * that throws if it were null.
 */
package com.vellavik.common.util.local_feature_flags;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalFeatureFlagsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LocalFeatureFlagsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LocalFeatureFlagsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LocalFeatureFlagsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocalFeatureFlagsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
