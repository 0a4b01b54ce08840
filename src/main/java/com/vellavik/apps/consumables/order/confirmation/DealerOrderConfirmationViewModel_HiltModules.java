package com.vellavik.apps.consumables.order.confirmation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holds the modules that register the view model under its class-name key. The private constructor
 * blocks creating an instance.
 */
public final class DealerOrderConfirmationViewModel_HiltModules {
  private DealerOrderConfirmationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must be identical to the string in KeyModule, or the view model cannot be looked
     * up.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.vellavik.apps.consumables.order.confirmation.DealerOrderConfirmationViewModel")
    public abstract ViewModel binds(DealerOrderConfirmationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the key to a set of known view model names; it must stay in step with the StringKey
     * above.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.vellavik.apps.consumables.order.confirmation.DealerOrderConfirmationViewModel";
    }
  }
}
