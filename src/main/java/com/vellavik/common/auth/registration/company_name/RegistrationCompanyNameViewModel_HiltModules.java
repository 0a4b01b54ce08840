package com.vellavik.common.auth.registration.company_name;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Map key and key set string must both equal the view model's fully qualified name.
 */
public final class RegistrationCompanyNameViewModel_HiltModules {
  private RegistrationCompanyNameViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keyed by the full package path, so moving the class into another package needs this string
     * changed too.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.vellavik.common.auth.registration.company_name.RegistrationCompanyNameViewModel")
    public abstract ViewModel binds(RegistrationCompanyNameViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.vellavik.common.auth.registration.company_name.RegistrationCompanyNameViewModel";
    }
  }
}
