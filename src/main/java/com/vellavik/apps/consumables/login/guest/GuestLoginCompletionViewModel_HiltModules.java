package com.vellavik.apps.consumables.login.guest;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers the view model with Hilt's view model map, keyed by its fully qualified class name.
 */
public final class GuestLoginCompletionViewModel_HiltModules {
  private GuestLoginCompletionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.vellavik.apps.consumables.login.guest.GuestLoginCompletionViewModel")
    public abstract ViewModel binds(GuestLoginCompletionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.vellavik.apps.consumables.login.guest.GuestLoginCompletionViewModel";
    }
  }
}
