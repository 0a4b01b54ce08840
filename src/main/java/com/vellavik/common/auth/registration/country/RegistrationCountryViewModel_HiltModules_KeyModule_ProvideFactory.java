/*
 * Supplies the country view model's key string through one shared factory instance. Both get() and
 * the static provide() delegate to KeyModule.provide().
 */
package com.vellavik.common.auth.registration.country;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegistrationCountryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RegistrationCountryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module ever returns null, instead of passing null
    // into the key set.
    return Preconditions.checkNotNullFromProvides(RegistrationCountryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers creating the single instance until create() first touches it and
   * relies on JVM class initialization to construct it once.
   */
  private static final class InstanceHolder {
    private static final RegistrationCountryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationCountryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
