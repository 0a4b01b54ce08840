/*
 * Provides the email view model's key string through one shared, stateless factory. Both get() and
 * provide() delegate to KeyModule.provide().
 */
package com.vellavik.common.auth.registration.email;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegistrationEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RegistrationEmailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module returns null, so a null never reaches the key set.
    return Preconditions.checkNotNullFromProvides(RegistrationEmailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder creates INSTANCE once, when create() first loads it.
   */
  private static final class InstanceHolder {
    private static final RegistrationEmailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationEmailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
