package com.vellavik.common.auth.registration.email;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers RegistrationEmailViewModel: it goes into the ViewModel map under its class name, and
 * that name into the key set.
 */
public final class RegistrationEmailViewModel_HiltModules {
  private RegistrationEmailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.vellavik.common.auth.registration.email.RegistrationEmailViewModel")
    public abstract ViewModel binds(RegistrationEmailViewModel vm);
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
      return "com.vellavik.common.auth.registration.email.RegistrationEmailViewModel";
    }
  }
}
