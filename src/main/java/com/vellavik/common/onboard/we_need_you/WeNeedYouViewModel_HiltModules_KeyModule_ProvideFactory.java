/*
 * Presents KeyModule.provide() as a Dagger Factory of String. Both get() and the static provide()
 * return the we need you view model key after checkNotNullFromProvides, which fails at once on
 * null. create() always returns a single shared instance.
 */
package com.vellavik.common.onboard.we_need_you;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WeNeedYouViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WeNeedYouViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WeNeedYouViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder's static field is created lazily and only once, the first time create() reads it.
   */
  private static final class InstanceHolder {
    private static final WeNeedYouViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WeNeedYouViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
