/*
 * Wraps KeyModule.provide as a stateless Dagger Factory of String. create hands out one shared
 * instance, and both get and the static provide return the key after a not-null check on the
 * module's result.
 */
package com.vellavik.common.ecommerce.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CommonSearchAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CommonSearchAddressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CommonSearchAddressViewModel_HiltModules.KeyModule.provide());
  }

  // Holder class delays building INSTANCE until create first touches it, relying on JVM class
  // initialization to run that setup once.
  private static final class InstanceHolder {
    private static final CommonSearchAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommonSearchAddressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
