package com.vellavik.common.auth.registration.customer_type;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers RegistrationCustomerTypeViewModel: BindsModule puts it in the ViewModel map, KeyModule
 * adds its key to the key set.
 */
public final class RegistrationCustomerTypeViewModel_HiltModules {
  private RegistrationCustomerTypeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.vellavik.common.auth.registration.customer_type.RegistrationCustomerTypeViewModel")
    public abstract ViewModel binds(RegistrationCustomerTypeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Keep in step with the StringKey in BindsModule.
      return "com.vellavik.common.auth.registration.customer_type.RegistrationCustomerTypeViewModel";
    }
  }
}
