/*
 * Declares one method through which a WishListFragment receives its dependencies.
 */
package com.vellavik.apps.consumables.home.wishlist;

public interface WishListFragment_GeneratedInjector {
  void injectWishListFragment(WishListFragment wishListFragment);
}
