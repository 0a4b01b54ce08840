/*
 * Exposes the language view model's key from KeyModule as a Factory of String. The get method
 * defers to the static provide, which null-checks the literal, and create returns a single
 * instance held by InstanceHolder and built on first access.
 */
package com.vellavik.common.auth.registration.language;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegistrationLanguageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RegistrationLanguageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RegistrationLanguageViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RegistrationLanguageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationLanguageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
