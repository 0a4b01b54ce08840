package com.vellavik.common.ecommerce.delivery_details.new_address;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers this view model in Hilt's map, keyed by its fully qualified class name.
 */
public final class CommonNewAddressViewModel_HiltModules {
  private CommonNewAddressViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the KeyModule string must stay identical for lookup to succeed.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.vellavik.common.ecommerce.delivery_details.new_address.CommonNewAddressViewModel")
    public abstract ViewModel binds(CommonNewAddressViewModel vm);
  }

  /**
   * Adds the class name to the set Hilt checks before building a view model through its factory.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.vellavik.common.ecommerce.delivery_details.new_address.CommonNewAddressViewModel";
    }
  }
}
