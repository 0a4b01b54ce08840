package com.vellavik.apps.consumables.di;

import com.vellavik.apps.frameworks.services.authentication.VellavikAccountService;
import com.vellavik.apps.frameworks.services.authentication.God;
import com.vellavik.apps.frameworks.services.preferences.AuthPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for God, built from AuthPreferences and VellavikAccountService. UrlService depends
 * on this binding, so a failure here also blocks UrlService creation.
 */
public final class AuthModule_Companion_ProvideGodFactory implements Factory<God> {
  private final Provider<AuthPreferences> authPreferencesProvider;

  private final Provider<VellavikAccountService> vellavikAccountServiceProvider;

  public AuthModule_Companion_ProvideGodFactory(
      Provider<AuthPreferences> authPreferencesProvider,
      Provider<VellavikAccountService> vellavikAccountServiceProvider) {
    this.authPreferencesProvider = authPreferencesProvider;
    this.vellavikAccountServiceProvider = vellavikAccountServiceProvider;
  }

  @Override
  public God get() {
    // Both providers are resolved on every call. Building God therefore also builds
    // VellavikAccountService and its OkHttpClient unless the component caches them.
    return provideGod(authPreferencesProvider.get(), vellavikAccountServiceProvider.get());
  }

  public static AuthModule_Companion_ProvideGodFactory create(
      Provider<AuthPreferences> authPreferencesProvider,
      Provider<VellavikAccountService> vellavikAccountServiceProvider) {
    return new AuthModule_Companion_ProvideGodFactory(authPreferencesProvider, vellavikAccountServiceProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static God provideGod(AuthPreferences authPreferences,
      VellavikAccountService vellavikAccountService) {
    return Preconditions.checkNotNull(AuthModule.Companion.provideGod(authPreferences, vellavikAccountService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
