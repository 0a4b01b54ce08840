/*
 * Produces DataProtectionPreferences from a Context for Dagger injection. get() reads the Context
 * from its provider on every call and passes it to the static method, which calls
 * PreferencesModule.Companion and throws with the stated message when that returns null. The class
 * holds no cache, so any sharing of one preferences object comes from scoping outside it.
 */
package com.vellavik.apps.consumables.di;

import android.content.Context;

import com.vellavik.apps.consumables.preferences.DataProtectionPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_Companion_ProvideDataProtectionPreferences$app_playLiveReleaseFactory implements Factory<DataProtectionPreferences> {
  private final Provider<Context> contextProvider;

  public PreferencesModule_Companion_ProvideDataProtectionPreferences$app_playLiveReleaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataProtectionPreferences get() {
    return provideDataProtectionPreferences$app_playLiveRelease(contextProvider.get());
  }

  public static PreferencesModule_Companion_ProvideDataProtectionPreferences$app_playLiveReleaseFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_Companion_ProvideDataProtectionPreferences$app_playLiveReleaseFactory(contextProvider);
  }

  public static DataProtectionPreferences provideDataProtectionPreferences$app_playLiveRelease(
      Context context) {
    // The result is either a non-null DataProtectionPreferences or a thrown NullPointerException,
    // never null.
    return Preconditions.checkNotNull(PreferencesModule.Companion.provideDataProtectionPreferences$app_playLiveRelease(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
