package com.vellavik.common.auth.registration.password;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Hilt registration for RegistrationPasswordViewModel, keyed by its fully qualified class name.
 */
public final class RegistrationPasswordViewModel_HiltModules {
  private RegistrationPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.vellavik.common.auth.registration.password.RegistrationPasswordViewModel")
    public abstract ViewModel binds(RegistrationPasswordViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.vellavik.common.auth.registration.password.RegistrationPasswordViewModel"; 
    }
  }
}
