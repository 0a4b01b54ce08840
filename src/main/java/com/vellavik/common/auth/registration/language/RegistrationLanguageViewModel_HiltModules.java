package com.vellavik.common.auth.registration.language;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Hilt registration for RegistrationLanguageViewModel: one module binds it into a map, the other
 * contributes its key.
 */
public final class RegistrationLanguageViewModel_HiltModules {
  private RegistrationLanguageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.vellavik.common.auth.registration.language.RegistrationLanguageViewModel")
    public abstract ViewModel binds(RegistrationLanguageViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.vellavik.common.auth.registration.language.RegistrationLanguageViewModel"; 
    }
  }
}
