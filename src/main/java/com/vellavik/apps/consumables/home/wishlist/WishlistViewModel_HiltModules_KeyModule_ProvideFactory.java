/*
 * Dagger factory for the String that the wish list view model's key module provides. It needs no
 * inputs, so create() always returns one shared instance and get() only repeats provide().
 */
package com.vellavik.apps.consumables.home.wishlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WishlistViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WishlistViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null key before it enters the string set.
    return Preconditions.checkNotNullFromProvides(WishlistViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Single shared instance, created when create() is first called.
   */
  private static final class InstanceHolder {
    /**
     * JVM class initialization builds this instance once, without races.
     */
    private static final WishlistViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WishlistViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
