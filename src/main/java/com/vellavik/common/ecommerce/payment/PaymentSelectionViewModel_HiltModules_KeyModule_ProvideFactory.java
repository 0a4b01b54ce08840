/*
 * Exposes PaymentSelectionViewModel's key string from KeyModule as a Factory<String>, with a
 * not-null check on each call.
 */
package com.vellavik.common.ecommerce.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PaymentSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PaymentSelectionViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class defers building the single stateless instance until create first touches it,
  // and the JVM's class initialization makes that happen once.
  private static final class InstanceHolder {
    private static final PaymentSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
