package com.vellavik.common.info;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Pairs a key module and a binds module so Hilt's view model factory can find this view model by
 * name.
 */
public final class CommonInformationPageViewModel_HiltModules {
  private CommonInformationPageViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    @SuppressWarnings("kotlin:S6305")
    public static String provide() {
      // This string must match the map key in BindsModule exactly, or the view model cannot be
      // resolved.
      return "com.vellavik.common.info.CommonInformationPageViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the map under its fully qualified class name.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.vellavik.common.info.CommonInformationPageViewModel")
    public abstract ViewModel binds(CommonInformationPageViewModel vm);
  }
}
