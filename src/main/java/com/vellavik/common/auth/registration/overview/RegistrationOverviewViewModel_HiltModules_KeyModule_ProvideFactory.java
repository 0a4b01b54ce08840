/*
 * Supplies the overview view model's key to Dagger as a Factory of String. Both get and provide
 * return KeyModule.provide through a not-null check, and create returns the single instance that
 * InstanceHolder builds on first use.
 */
package com.vellavik.common.auth.registration.overview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegistrationOverviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RegistrationOverviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RegistrationOverviewViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RegistrationOverviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationOverviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
