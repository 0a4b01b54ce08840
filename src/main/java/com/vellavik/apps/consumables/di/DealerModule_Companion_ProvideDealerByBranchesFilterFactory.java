/*
 * Supplies DealerFilterByBranchesUseCase from DealerPreferences. It delegates to
 * DealerModule.Companion rather than AuthModule and rejects a null result.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.frameworks.services.dealers.DealerPreferences;
import com.vellavik.services.dealers.DealerFilterByBranchesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DealerModule_Companion_ProvideDealerByBranchesFilterFactory implements Factory<DealerFilterByBranchesUseCase> {
  /**
   * This is the factory's only dependency, held unresolved until get().
   */
  private final Provider<DealerPreferences> dealerPreferencesProvider;

  public DealerModule_Companion_ProvideDealerByBranchesFilterFactory(
      Provider<DealerPreferences> dealerPreferencesProvider) {
    this.dealerPreferencesProvider = dealerPreferencesProvider;
  }

  @Override
  public DealerFilterByBranchesUseCase get() {
    // Resolves the preferences and builds a new filter use case on every call, since this factory
    // holds no instance.
    return provideDealerByBranchesFilter(dealerPreferencesProvider.get());
  }

  public static DealerModule_Companion_ProvideDealerByBranchesFilterFactory create(
      Provider<DealerPreferences> dealerPreferencesProvider) {
    return new DealerModule_Companion_ProvideDealerByBranchesFilterFactory(dealerPreferencesProvider);
  }

  public static DealerFilterByBranchesUseCase provideDealerByBranchesFilter(
      DealerPreferences dealerPreferences) {
    // If the module returns null, a NullPointerException with the message below is thrown before
    // any consumer sees it.
    return Preconditions.checkNotNull(DealerModule.Companion.provideDealerByBranchesFilter(dealerPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
