package com.vellavik.common.auth.registration.title;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holds two modules that must use the same fully qualified class name string for
 * RegistrationTitleViewModel. If the name changes in one but not the other, the set key and the
 * map key stop matching.
 */
public final class RegistrationTitleViewModel_HiltModules {
  private RegistrationTitleViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Contributes this name to a set of strings. It must equal the @StringKey below.
      return "com.vellavik.common.auth.registration.title.RegistrationTitleViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Binds the view model into a ViewModel map under the same string key the KeyModule
     * contributes.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.vellavik.common.auth.registration.title.RegistrationTitleViewModel")
    public abstract ViewModel binds(RegistrationTitleViewModel vm);
  }
}
