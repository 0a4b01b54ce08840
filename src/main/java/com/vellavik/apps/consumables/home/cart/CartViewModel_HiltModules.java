package com.vellavik.apps.consumables.home.cart;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holder for the two modules that register CartViewModel with the view model map; it is never
 * instantiated.
 */
public final class CartViewModel_HiltModules {
  private CartViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key must equal the one KeyModule returns, since the key set and the map are
     * matched by that string.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.vellavik.apps.consumables.home.cart.CartViewModel")
    public abstract ViewModel binds(CartViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the view model class name to a set of keys; it must stay identical to the StringKey
     * above.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.vellavik.apps.consumables.home.cart.CartViewModel";
    }
  }
}
