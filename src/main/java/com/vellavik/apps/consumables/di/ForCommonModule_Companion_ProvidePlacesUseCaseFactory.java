/*
 * Builds a PlacesUseCase from a Context and a Secrets object. get() resolves both providers,
 * Context first by Java's left-to-right argument order, and passes them to
 * ForCommonModule.Companion.providePlacesUseCase. The factory stores only the two providers and
 * creates nothing itself, so every get() call produces whatever the module returns for that call.
 */
package com.vellavik.apps.consumables.di;

import android.content.Context;

import com.vellavik.common.ecommerce.service.PlacesUseCase;
import com.vellavik.apps.frameworks.services.utils.Secrets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForCommonModule_Companion_ProvidePlacesUseCaseFactory implements Factory<PlacesUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<Secrets> secretsProvider;

  public ForCommonModule_Companion_ProvidePlacesUseCaseFactory(Provider<Context> contextProvider,
      Provider<Secrets> secretsProvider) {
    this.contextProvider = contextProvider;
    this.secretsProvider = secretsProvider;
  }

  @Override
  public PlacesUseCase get() {
    return providePlacesUseCase(contextProvider.get(), secretsProvider.get());
  }

  public static ForCommonModule_Companion_ProvidePlacesUseCaseFactory create(
      Provider<Context> contextProvider, Provider<Secrets> secretsProvider) {
    return new ForCommonModule_Companion_ProvidePlacesUseCaseFactory(contextProvider, secretsProvider);
  }

  /**
   * A null return from the module method raises a NullPointerException here, so neither get() nor
   * a direct caller sees null.
   */
  public static PlacesUseCase providePlacesUseCase(Context context, Secrets secrets) {
    return Preconditions.checkNotNullFromProvides(ForCommonModule.Companion.providePlacesUseCase(context, secrets));
  }
}
