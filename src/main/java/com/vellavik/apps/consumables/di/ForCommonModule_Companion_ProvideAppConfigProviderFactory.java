/*
 * Builds the AppConfigProvider from AuthPreferences and a God instance by passing both to
 * ForCommonModule.Companion.provideAppConfigProvider. get() resolves the two providers,
 * preferences first, then delegates to the static method, which raises NullPointerException if the
 * module returns null. Because only providers are stored, the factory itself can be built before
 * either dependency exists; they are first requested inside get().
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.frameworks.services.authentication.God;
import com.vellavik.apps.frameworks.services.preferences.AuthPreferences;
import com.vellavik.common.app.AppConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForCommonModule_Companion_ProvideAppConfigProviderFactory implements Factory<AppConfigProvider> {
  private final Provider<AuthPreferences> authPreferencesProvider;

  private final Provider<God> godProvider;

  public ForCommonModule_Companion_ProvideAppConfigProviderFactory(
      Provider<AuthPreferences> authPreferencesProvider, Provider<God> godProvider) {
    this.authPreferencesProvider = authPreferencesProvider;
    this.godProvider = godProvider;
  }

  @Override
  public AppConfigProvider get() {
    // No caching here: each call asks the module again.
    return provideAppConfigProvider(authPreferencesProvider.get(), godProvider.get());
  }

  public static ForCommonModule_Companion_ProvideAppConfigProviderFactory create(
      Provider<AuthPreferences> authPreferencesProvider, Provider<God> godProvider) {
    return new ForCommonModule_Companion_ProvideAppConfigProviderFactory(authPreferencesProvider, godProvider);
  }

  public static AppConfigProvider provideAppConfigProvider(AuthPreferences authPreferences,
      God god) {
    return Preconditions.checkNotNull(ForCommonModule.Companion.provideAppConfigProvider(authPreferences, god),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
