/*
 * Exposes KeyModule's view-model key string as a Dagger Factory and shares it through a single,
 * lazily created instance.
 */
package com.vellavik.apps.consumables.order.confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DealerOrderConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DealerOrderConfirmationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws if KeyModule.provide() returns null, so callers get either a
   * non-null key or an exception.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DealerOrderConfirmationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DealerOrderConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DealerOrderConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
