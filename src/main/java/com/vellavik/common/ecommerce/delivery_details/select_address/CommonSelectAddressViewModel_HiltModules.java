package com.vellavik.common.ecommerce.delivery_details.select_address;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings("KotlinInternal")
public final class CommonSelectAddressViewModel_HiltModules {
  private CommonSelectAddressViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings("KotlinInternal")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string provided by KeyModule, the view model's class name, or the
     * view model factory cannot find this binding.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.vellavik.common.ecommerce.delivery_details.select_address.CommonSelectAddressViewModel")
    public abstract ViewModel binds(CommonSelectAddressViewModel vm);
  }

  @dagger.Module
  @SuppressWarnings("KotlinInternal")
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class name to the key set; Hilt uses this set to decide which view models may be
     * created.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    @SuppressWarnings("KotlinInternal")
    public static String provide() {
      return "com.vellavik.common.ecommerce.delivery_details.select_address.CommonSelectAddressViewModel";
    }
  }
}
