/*
 * Exposes the customer-type view model's key string to Dagger through a lazily created shared
 * factory. Both get() and provide() forward to KeyModule.provide().
 */
package com.vellavik.common.auth.registration.customer_type;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegistrationCustomerTypeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RegistrationCustomerTypeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result from the module is rejected here by an exception rather than being added to
    // the key set.
    return Preconditions.checkNotNullFromProvides(RegistrationCustomerTypeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class-initialization semantics make INSTANCE created once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final RegistrationCustomerTypeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationCustomerTypeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
