/*
 * Turns KeyModule.provide into a shared, stateless Dagger Factory of String. create returns the
 * single holder instance, and get and the static provide both return the key after a not-null
 * check.
 */
package com.vellavik.common.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CommonInformationPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CommonInformationPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CommonInformationPageViewModel_HiltModules.KeyModule.provide());
  }

  // Lazy holder: INSTANCE is created on the first call to create and reused after that.
  private static final class InstanceHolder {
    private static final CommonInformationPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommonInformationPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
