/*
 * Exposes KeyModule.provide() as a Dagger Factory of String, shared as one instance that a holder
 * class creates lazily. provide() passes the module's result through checkNotNullFromProvides,
 * which throws a NullPointerException if it is null.
 */
package com.vellavik.common.auth.registration.title;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegistrationTitleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RegistrationTitleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RegistrationTitleViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initialises this holder once, on the first create() call.
     */
    private static final RegistrationTitleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationTitleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
