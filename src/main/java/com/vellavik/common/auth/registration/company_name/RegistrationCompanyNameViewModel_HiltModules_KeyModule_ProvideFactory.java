/*
 * Supplies the company-name view-model key from KeyModule.provide as a Factory, shared through one
 * lazily created instance.
 */
package com.vellavik.common.auth.registration.company_name;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegistrationCompanyNameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RegistrationCompanyNameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an exception if the provided key is null, which cannot happen because
    // KeyModule.provide returns a literal.
    return Preconditions.checkNotNullFromProvides(RegistrationCompanyNameViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is built on the first create call, using class initialization instead
   * of locking.
   */
  private static final class InstanceHolder {
    private static final RegistrationCompanyNameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationCompanyNameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
