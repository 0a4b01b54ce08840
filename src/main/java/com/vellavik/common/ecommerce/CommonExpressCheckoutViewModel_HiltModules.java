package com.vellavik.common.ecommerce;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Binds the express checkout view model into the keyed map and registers its class name in the key
 * set.
 */
public final class CommonExpressCheckoutViewModel_HiltModules {
  private CommonExpressCheckoutViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.vellavik.common.ecommerce.CommonExpressCheckoutViewModel")
    public abstract ViewModel binds(CommonExpressCheckoutViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Keep in step with the StringKey on binds.
      return "com.vellavik.common.ecommerce.CommonExpressCheckoutViewModel";
    }
  }
}
