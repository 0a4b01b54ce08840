/*
 * Wraps KeyModule.provide() as a Dagger Factory of String. get() and the static provide() return
 * the terms of use view model key after checkNotNullFromProvides, so a null from the module fails
 * immediately. create() always returns one shared instance.
 */
package com.vellavik.common.onboard.terms_of_use;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TermsOfUseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TermsOfUseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TermsOfUseViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The shared instance is created lazily, once, on the first read through create().
   */
  private static final class InstanceHolder {
    private static final TermsOfUseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TermsOfUseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
