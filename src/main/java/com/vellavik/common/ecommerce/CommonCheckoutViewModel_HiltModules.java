package com.vellavik.common.ecommerce;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Pairs two modules: one binds the view model into the map keyed by class name, the other
 * contributes that same name to the key set.
 */
public final class CommonCheckoutViewModel_HiltModules {
  private CommonCheckoutViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.vellavik.common.ecommerce.CommonCheckoutViewModel")
    public abstract ViewModel binds(CommonCheckoutViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the StringKey above.
      return "com.vellavik.common.ecommerce.CommonCheckoutViewModel";
    }
  }
}
