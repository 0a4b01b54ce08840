/*
 * Supplies LegacyAuthStateUseCase from AuthPreferences. get() resolves the preferences, and the
 * static provide method passes them to AuthModule.Companion and checks that the result is not
 * null.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.frameworks.services.authentication.LegacyAuthStateUseCase;
import com.vellavik.apps.frameworks.services.preferences.AuthPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_Companion_ProvideLegacyAuthStateUseCaseFactory implements Factory<LegacyAuthStateUseCase> {
  /**
   * Kept as a provider, not an instance, so the preferences are resolved only when get() runs.
   */
  private final Provider<AuthPreferences> authPreferencesProvider;

  public AuthModule_Companion_ProvideLegacyAuthStateUseCaseFactory(
      Provider<AuthPreferences> authPreferencesProvider) {
    this.authPreferencesProvider = authPreferencesProvider;
  }

  @Override
  public LegacyAuthStateUseCase get() {
    // Every consumer that receives this factory calls this separately, so each call yields its own
    // use case unless the component caches it.
    return provideLegacyAuthStateUseCase(authPreferencesProvider.get());
  }

  public static AuthModule_Companion_ProvideLegacyAuthStateUseCaseFactory create(
      Provider<AuthPreferences> authPreferencesProvider) {
    return new AuthModule_Companion_ProvideLegacyAuthStateUseCaseFactory(authPreferencesProvider);
  }

  public static LegacyAuthStateUseCase provideLegacyAuthStateUseCase(
      AuthPreferences authPreferences) {
    // Throws NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(AuthModule.Companion.provideLegacyAuthStateUseCase(authPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
