/*
 * Builds a LegacyAnonymousAuthenticator from an AppSettingsStorage by calling
 * AuthModule.Companion.provideLegacyAnonymousAuthenticator. get takes the storage from its
 * provider and passes it to the static method, which throws NullPointerException if the module
 * returns null.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.consumables.services.LegacyAnonymousAuthenticator;
import com.vellavik.multiplatform.service.settings.AppSettingsStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_Companion_ProvideLegacyAnonymousAuthenticatorFactory implements Factory<LegacyAnonymousAuthenticator> {
  private final Provider<AppSettingsStorage> appSettingsStorageProvider;

  public AuthModule_Companion_ProvideLegacyAnonymousAuthenticatorFactory(
      Provider<AppSettingsStorage> appSettingsStorageProvider) {
    this.appSettingsStorageProvider = appSettingsStorageProvider;
  }

  @Override
  public LegacyAnonymousAuthenticator get() {
    return provideLegacyAnonymousAuthenticator(appSettingsStorageProvider.get());
  }

  public static AuthModule_Companion_ProvideLegacyAnonymousAuthenticatorFactory create(
      Provider<AppSettingsStorage> appSettingsStorageProvider) {
    return new AuthModule_Companion_ProvideLegacyAnonymousAuthenticatorFactory(appSettingsStorageProvider);
  }

  /**
   * Being static, this lets a caller that already holds an AppSettingsStorage build the
   * authenticator without a factory or a provider.
   */
  public static LegacyAnonymousAuthenticator provideLegacyAnonymousAuthenticator(
      AppSettingsStorage appSettingsStorage) {
    return Preconditions.checkNotNullFromProvides(AuthModule.Companion.provideLegacyAnonymousAuthenticator(appSettingsStorage));
  }
}
