/*
 * Supplies the CommonNewAddressViewModel key string from KeyModule.provide as a Factory. create
 * returns one shared instance kept in a holder class that is loaded only on first access. provide
 * runs the string through Preconditions.checkNotNullFromProvides, which rejects a null result
 * instead of returning it.
 */
package com.vellavik.common.ecommerce.delivery_details.new_address;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonNewAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CommonNewAddressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CommonNewAddressViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CommonNewAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommonNewAddressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
