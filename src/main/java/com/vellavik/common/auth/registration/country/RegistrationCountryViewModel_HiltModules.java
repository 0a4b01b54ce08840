package com.vellavik.common.auth.registration.country;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holds the two modules that register RegistrationCountryViewModel: one maps it as a ViewModel,
 * the other publishes its key.
 */
public final class RegistrationCountryViewModel_HiltModules {
  private RegistrationCountryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.vellavik.common.auth.registration.country.RegistrationCountryViewModel")
    public abstract ViewModel binds(RegistrationCountryViewModel vm);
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
      return "com.vellavik.common.auth.registration.country.RegistrationCountryViewModel";
    }
  }
}
