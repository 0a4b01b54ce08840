package com.vellavik.common.util.local_feature_flags;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers the view model under its fully qualified class name, in both a map and a key set.
 */
public final class LocalFeatureFlagsViewModel_HiltModules {
  private LocalFeatureFlagsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must be exactly the same string that KeyModule returns.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.vellavik.common.util.local_feature_flags.LocalFeatureFlagsViewModel")
    public abstract ViewModel binds(LocalFeatureFlagsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This set entry marks the view model as one that can be injected.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.vellavik.common.util.local_feature_flags.LocalFeatureFlagsViewModel";
    }
  }
}
