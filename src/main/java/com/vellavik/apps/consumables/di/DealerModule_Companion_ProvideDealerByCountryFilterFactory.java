/*
 * Supplies a DealerFilterByCountryUseCase by taking a DealerPreferences and an AppSettingsStorage
 * from their providers and handing both to DealerModule.Companion.provideDealerByCountryFilter.
 * The instance get() and the static provideDealerByCountryFilter follow one path, so callers that
 * already hold plain values can skip the providers. Nothing is cached here: each get() resolves
 * both providers again and calls the module method again.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.multiplatform.service.settings.AppSettingsStorage;
import com.vellavik.apps.frameworks.services.dealers.DealerPreferences;
import com.vellavik.apps.frameworks.services.DealerFilterByCountryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DealerModule_Companion_ProvideDealerByCountryFilterFactory implements Factory<DealerFilterByCountryUseCase> {
  private final Provider<DealerPreferences> dealerPreferencesProvider;

  private final Provider<AppSettingsStorage> appSettingsStorageProvider;

  public DealerModule_Companion_ProvideDealerByCountryFilterFactory(
      Provider<DealerPreferences> dealerPreferencesProvider, Provider<AppSettingsStorage> appSettingsStorageProvider) {
    this.dealerPreferencesProvider = dealerPreferencesProvider;
    this.appSettingsStorageProvider = appSettingsStorageProvider;
  }

  @Override
  public DealerFilterByCountryUseCase get() {
    // Java evaluates arguments left to right, so the dealer preferences are resolved before the
    // app settings. If the first provider throws, the second is never asked.
    return provideDealerByCountryFilter(dealerPreferencesProvider.get(), appSettingsStorageProvider.get());
  }

  public static DealerModule_Companion_ProvideDealerByCountryFilterFactory create(
      Provider<DealerPreferences> dealerPreferencesProvider, Provider<AppSettingsStorage> appSettingsStorageProvider) {
    return new DealerModule_Companion_ProvideDealerByCountryFilterFactory(dealerPreferencesProvider, appSettingsStorageProvider);
  }

  public static DealerFilterByCountryUseCase provideDealerByCountryFilter(
      DealerPreferences dealerPreferences, AppSettingsStorage appSettingsStorage) {
    // A null from the module method raises NullPointerException with this message, so dependents
    // never receive a null use case.
    return Preconditions.checkNotNull(DealerModule.Companion.provideDealerByCountryFilter(dealerPreferences, appSettingsStorage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
