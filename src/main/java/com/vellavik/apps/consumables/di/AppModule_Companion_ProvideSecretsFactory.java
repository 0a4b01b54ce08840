/*
 * Supplies Secrets by passing the Context from its provider to AppModule.Companion.provideSecrets
 * on every get. The static provideSecrets does the same with a given context and rejects a null
 * result with a NullPointerException instead of passing it on. The create method returns a new
 * factory each time.
 */
package com.vellavik.apps.consumables.di;

import android.content.Context;

import com.vellavik.apps.frameworks.services.utils.Secrets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_ProvideSecretsFactory implements Factory<Secrets> {
  private final Provider<Context> contextProvider;

  public AppModule_Companion_ProvideSecretsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Secrets get() {
    return provideSecrets(contextProvider.get());
  }

  public static AppModule_Companion_ProvideSecretsFactory create(Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvideSecretsFactory(contextProvider);
  }

  public static Secrets provideSecrets(Context context) {
    return Preconditions.checkNotNull(
        AppModule.Companion.provideSecrets(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
