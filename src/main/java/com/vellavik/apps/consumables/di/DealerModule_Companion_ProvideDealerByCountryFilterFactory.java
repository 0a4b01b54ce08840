package com.vellavik.apps.consumables.di;

import com.vellavik.apps.frameworks.services.authentication.God;
import com.vellavik.apps.frameworks.services.dealers.DealerPreferences;
import com.vellavik.apps.frameworks.services.DealerFilterByCountryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for DealerFilterByCountryUseCase. It is not cached here, so each get() builds a
 * new use case unless a scoped wrapper holds it.
 */
public final class DealerModule_Companion_ProvideDealerByCountryFilterFactory implements Factory<DealerFilterByCountryUseCase> {
  private final Provider<DealerPreferences> dealerPreferencesProvider;

  private final Provider<God> godProvider;

  public DealerModule_Companion_ProvideDealerByCountryFilterFactory(
      Provider<DealerPreferences> dealerPreferencesProvider, Provider<God> godProvider) {
    this.dealerPreferencesProvider = dealerPreferencesProvider;
    this.godProvider = godProvider;
  }

  @Override
  public DealerFilterByCountryUseCase get() {
    // Both providers are resolved on every call. The order in which they are resolved follows the
    // argument order, preferences first.
    return provideDealerByCountryFilter(dealerPreferencesProvider.get(), godProvider.get());
  }

  public static DealerModule_Companion_ProvideDealerByCountryFilterFactory create(
      Provider<DealerPreferences> dealerPreferencesProvider, Provider<God> godProvider) {
    return new DealerModule_Companion_ProvideDealerByCountryFilterFactory(dealerPreferencesProvider, godProvider);
  }

  /**
   * This is a static entry point so that generated components can call the module method directly,
   * without making a factory instance.
   */
  public static DealerFilterByCountryUseCase provideDealerByCountryFilter(
      DealerPreferences dealerPreferences, God god) {
    // A null from the module method fails at once with a NullPointerException here, not later at
    // the injection site.
    return Preconditions.checkNotNull(DealerModule.Companion.provideDealerByCountryFilter(dealerPreferences, god),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
