package com.vellavik.common.ecommerce.delivery_details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Exposes this view model to Hilt's view model map under its fully qualified class name.
 */
public final class DeliveryDetailsScreenViewModel_HiltModules {
  private DeliveryDetailsScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Key must match KeyModule's string exactly; renaming or moving the class requires both to
     * change together.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.vellavik.common.ecommerce.delivery_details.DeliveryDetailsScreenViewModel")
    public abstract ViewModel binds(DeliveryDetailsScreenViewModel vm);
  }

  /**
   * Contributes the class name to Hilt's set of known view model keys.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.vellavik.common.ecommerce.delivery_details.DeliveryDetailsScreenViewModel";
    }
  }
}
