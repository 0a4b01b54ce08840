/*
 * Hands the first-name view model's key string to Dagger through a single shared factory. Both
 * get() and provide() forward to KeyModule.provide().
 */
package com.vellavik.common.auth.registration.first_name;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegistrationFirstNameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RegistrationFirstNameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module triggers an exception here instead of entering the key set.
    return Preconditions.checkNotNullFromProvides(RegistrationFirstNameViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built once, when create() first initializes this holder class.
   */
  private static final class InstanceHolder {
    private static final RegistrationFirstNameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationFirstNameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
