/*
 * Supplies the CartViewModel key string, checked for null, through one shared factory instance.
 */
package com.vellavik.apps.consumables.home.cart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CartViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CartViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CartViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised on first access, so INSTANCE is created once, when create is
   * first called.
   */
  private static final class InstanceHolder {
    private static final CartViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CartViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
