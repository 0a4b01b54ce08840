/*
 * Supplies the registration view-model key from KeyModule.provide as a Factory, shared through one
 * lazily created instance.
 */
package com.vellavik.common.auth.registration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonRegistrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CommonRegistrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an exception if the provided key is null, which a string literal never is.
    return Preconditions.checkNotNullFromProvides(CommonRegistrationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is built on the first create call, using class initialization instead
   * of locking.
   */
  private static final class InstanceHolder {
    private static final CommonRegistrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommonRegistrationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
