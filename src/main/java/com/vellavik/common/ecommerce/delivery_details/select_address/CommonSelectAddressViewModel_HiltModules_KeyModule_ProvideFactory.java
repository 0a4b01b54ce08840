/*
 * Supplies KeyModule's class-name key as a Factory<String>, checking that it is not null before
 * returning it.
 */
package com.vellavik.common.ecommerce.delivery_details.select_address;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommonSelectAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // Returns one shared instance, built by the JVM when InstanceHolder is first loaded, since the
  // factory holds no state.
  public static CommonSelectAddressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CommonSelectAddressViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CommonSelectAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommonSelectAddressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
