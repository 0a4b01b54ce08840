/*
 * Supplies PlacesService by handing an Android Context and the Secrets object to
 * DealerModule.Companion.providePlacesService. Both providers are read on every get(). The
 * module's result is checked for null before it is returned, so dependents never see a null
 * PlacesService.
 */
package com.vellavik.apps.consumables.di;

import android.content.Context;

import com.vellavik.apps.consumables.utils.location.PlacesService;
import com.vellavik.apps.frameworks.services.utils.Secrets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DealerModule_Companion_ProvidePlacesServiceFactory implements Factory<PlacesService> {
  private final Provider<Context> contextProvider;

  private final Provider<Secrets> secretsProvider;

  public DealerModule_Companion_ProvidePlacesServiceFactory(Provider<Context> contextProvider,
      Provider<Secrets> secretsProvider) {
    this.contextProvider = contextProvider;
    this.secretsProvider = secretsProvider;
  }

  @Override
  public PlacesService get() {
    // Context is resolved before Secrets. Which Context arrives depends on how the graph binds it,
    // not on this factory.
    return providePlacesService(contextProvider.get(), secretsProvider.get());
  }

  public static DealerModule_Companion_ProvidePlacesServiceFactory create(
      Provider<Context> contextProvider, Provider<Secrets> secretsProvider) {
    return new DealerModule_Companion_ProvidePlacesServiceFactory(contextProvider, secretsProvider);
  }

  public static PlacesService providePlacesService(Context context, Secrets secrets) {
    return Preconditions.checkNotNull(DealerModule.Companion.providePlacesService(context, secrets),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
