package com.vellavik.common.onboard.we_need_you;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WeNeedYouViewModel_HiltModules {
  private WeNeedYouViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key must match KeyModule exactly, otherwise this ViewModel cannot be resolved by
     * its class name.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.vellavik.common.onboard.we_need_you.WeNeedYouViewModel")
    public abstract ViewModel binds(WeNeedYouViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the class name to the known-key set; keep it equal to the map key.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.vellavik.common.onboard.we_need_you.WeNeedYouViewModel";
    }
  }
}
