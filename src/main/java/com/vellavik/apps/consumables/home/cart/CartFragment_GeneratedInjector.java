/*
 * Declares the one method a component implements to inject a CartFragment.
 */
package com.vellavik.apps.consumables.home.cart;

public interface CartFragment_GeneratedInjector {
  void injectCartFragment(CartFragment cartFragment);
}
