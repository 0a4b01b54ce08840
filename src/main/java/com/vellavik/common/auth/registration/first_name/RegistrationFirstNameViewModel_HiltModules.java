package com.vellavik.common.auth.registration.first_name;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers RegistrationFirstNameViewModel: BindsModule adds it to the ViewModel map, KeyModule
 * adds its name to the key set.
 */
public final class RegistrationFirstNameViewModel_HiltModules {
  private RegistrationFirstNameViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.vellavik.common.auth.registration.first_name.RegistrationFirstNameViewModel")
    public abstract ViewModel binds(RegistrationFirstNameViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Keep identical to the StringKey in BindsModule.
      return "com.vellavik.common.auth.registration.first_name.RegistrationFirstNameViewModel";
    }
  }
}
