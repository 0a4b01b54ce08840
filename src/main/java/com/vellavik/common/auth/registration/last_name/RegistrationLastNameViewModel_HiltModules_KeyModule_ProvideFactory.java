/*
 * Provides the last-name view model's key as a Factory of String. The get method calls the static
 * provide, which returns KeyModule.provide after Dagger's not-null check, and create always gives
 * back the one instance made lazily inside InstanceHolder.
 */
package com.vellavik.common.auth.registration.last_name;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegistrationLastNameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RegistrationLastNameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RegistrationLastNameViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RegistrationLastNameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationLastNameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
