/*
 * Supplies the CommonConfirmationViewModel key string from KeyModule.provide as a Factory. create
 * returns one shared instance held in a holder class that is loaded only on first use. provide
 * passes the string through Preconditions.checkNotNullFromProvides, so a null result is rejected
 * instead of returned.
 */
package com.vellavik.common.ecommerce.confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CommonConfirmationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CommonConfirmationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CommonConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommonConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
