/*
 * Wraps KeyModule.provide as a Dagger Factory of String. Both get and the static provide return
 * that key after a null check, which cannot fail because the key is a literal. The create method
 * returns one shared instance, built when InstanceHolder is first loaded.
 */
package com.vellavik.common.auth.registration.information_service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegistrationInformationServiceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RegistrationInformationServiceViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RegistrationInformationServiceViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RegistrationInformationServiceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationInformationServiceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
