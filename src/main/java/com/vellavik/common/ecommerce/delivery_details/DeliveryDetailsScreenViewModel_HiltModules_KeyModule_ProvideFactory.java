/*
 * Supplies the DeliveryDetailsScreenViewModel key string from KeyModule.provide as a Factory.
 * create hands out a single shared instance from a holder class that is loaded only when first
 * needed. provide checks the string with Preconditions.checkNotNullFromProvides, so a null would
 * be rejected rather than returned.
 */
package com.vellavik.common.ecommerce.delivery_details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeliveryDetailsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DeliveryDetailsScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DeliveryDetailsScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DeliveryDetailsScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeliveryDetailsScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
