/*
 * Supplies a DealerFilterByServicesUseCase by resolving DealerPreferences from its provider and
 * passing it to DealerModule.Companion.provideDealerByServicesFilter. get() delegates to the
 * static method, which turns a null module result into a NullPointerException. No instance is
 * kept, so every get() call reaches the module again.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.frameworks.services.dealers.DealerPreferences;
import com.vellavik.services.dealers.DealerFilterByServicesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DealerModule_Companion_ProvideDealerByServicesFilterFactory implements Factory<DealerFilterByServicesUseCase> {
  private final Provider<DealerPreferences> dealerPreferencesProvider;

  public DealerModule_Companion_ProvideDealerByServicesFilterFactory(
      Provider<DealerPreferences> dealerPreferencesProvider) {
    this.dealerPreferencesProvider = dealerPreferencesProvider;
  }

  @Override
  public DealerFilterByServicesUseCase get() {
    // The provider is asked on each call rather than once in the constructor. Whether the same
    // preferences object comes back depends on how that binding is scoped.
    return provideDealerByServicesFilter(dealerPreferencesProvider.get());
  }

  public static DealerModule_Companion_ProvideDealerByServicesFilterFactory create(
      Provider<DealerPreferences> dealerPreferencesProvider) {
    return new DealerModule_Companion_ProvideDealerByServicesFilterFactory(dealerPreferencesProvider);
  }

  public static DealerFilterByServicesUseCase provideDealerByServicesFilter(
      DealerPreferences dealerPreferences) {
    return Preconditions.checkNotNull(DealerModule.Companion.provideDealerByServicesFilter(dealerPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
