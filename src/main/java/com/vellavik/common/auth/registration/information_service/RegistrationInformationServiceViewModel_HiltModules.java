package com.vellavik.common.auth.registration.information_service;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Groups the two Hilt modules that register the view model for map-based lookup by its fully
 * qualified class name.
 */
public final class RegistrationInformationServiceViewModel_HiltModules {
  private RegistrationInformationServiceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.vellavik.common.auth.registration.information_service.RegistrationInformationServiceViewModel")
    public abstract ViewModel binds(
        RegistrationInformationServiceViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Adds the same key to a string set, so the key is known even where the map entry is not
      // used.
      return "com.vellavik.common.auth.registration.information_service.RegistrationInformationServiceViewModel"; 
    }
  }
}
