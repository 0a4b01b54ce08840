/*
 * Exposes KeyModule.provide() to Dagger as a factory for the express view-model key string;
 * create() returns one shared instance, built when first requested, and get() forwards to the
 * static provide().
 */
package com.vellavik.common.ecommerce;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonExpressCheckoutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CommonExpressCheckoutViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the key method returns null, so the key set never receives
    // a null entry.
    return Preconditions.checkNotNullFromProvides(CommonExpressCheckoutViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CommonExpressCheckoutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommonExpressCheckoutViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
