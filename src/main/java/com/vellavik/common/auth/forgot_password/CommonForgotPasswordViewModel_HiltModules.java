package com.vellavik.common.auth.forgot_password;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Pairs a map binding and a key set entry; both must use the same fully qualified class name or
 * the view model cannot be looked up.
 */
public final class CommonForgotPasswordViewModel_HiltModules {
  private CommonForgotPasswordViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Map key is the view model's class name; renaming or moving the class without updating this
     * string breaks lookup.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.vellavik.common.auth.forgot_password.CommonForgotPasswordViewModel")
    public abstract ViewModel binds(CommonForgotPasswordViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same name to the key set that marks this view model as injectable.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.vellavik.common.auth.forgot_password.CommonForgotPasswordViewModel";
    }
  }
}
