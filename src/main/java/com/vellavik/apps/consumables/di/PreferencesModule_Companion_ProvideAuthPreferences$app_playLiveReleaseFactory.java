/*
 * Supplies AuthPreferences from an Android Context as a Dagger factory. The constructor and
 * create() keep only the context provider. Each get() resolves a Context and hands it to the
 * static provideAuthPreferences$app_playLiveRelease, which forwards to PreferencesModule.Companion
 * and rejects a null result with a NullPointerException.
 */
package com.vellavik.apps.consumables.di;

import android.content.Context;

import com.vellavik.apps.frameworks.services.preferences.AuthPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_Companion_ProvideAuthPreferences$app_playLiveReleaseFactory implements Factory<AuthPreferences> {
  /**
   * Not called at construction, so building the factory never requires a Context yet.
   */
  private final Provider<Context> contextProvider;

  public PreferencesModule_Companion_ProvideAuthPreferences$app_playLiveReleaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthPreferences get() {
    return provideAuthPreferences$app_playLiveRelease(contextProvider.get());
  }

  public static PreferencesModule_Companion_ProvideAuthPreferences$app_playLiveReleaseFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_Companion_ProvideAuthPreferences$app_playLiveReleaseFactory(contextProvider);
  }

  public static AuthPreferences provideAuthPreferences$app_playLiveRelease(Context context) {
    return Preconditions.checkNotNull(PreferencesModule.Companion.provideAuthPreferences$app_playLiveRelease(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
