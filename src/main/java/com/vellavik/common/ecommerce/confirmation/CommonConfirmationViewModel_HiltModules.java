package com.vellavik.common.ecommerce.confirmation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers the view model with Hilt's map, keyed by its fully qualified class name.
 */
public final class CommonConfirmationViewModel_HiltModules {
  private CommonConfirmationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key must equal the one in KeyModule, or lookup by class name finds no binding.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.vellavik.common.ecommerce.confirmation.CommonConfirmationViewModel")
    public abstract ViewModel binds(CommonConfirmationViewModel vm);
  }

  /**
   * Adds the same name to the set of keys Hilt uses to recognise which view models it can build.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.vellavik.common.ecommerce.confirmation.CommonConfirmationViewModel";
    }
  }
}
