/*
 * Supplies ProcessLifeTimePreferences to Dagger from an Android Context. The constructor and
 * create() store the context provider. get() resolves it and calls the static method, which
 * delegates to PreferencesModule.Companion and throws with the stated message on null. The method
 * names spell Lifetime while the type spells LifeTime, so a search by one spelling misses the
 * other.
 */
package com.vellavik.apps.consumables.di;

import android.content.Context;

import com.vellavik.apps.consumables.preferences.ProcessLifeTimePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_Companion_ProvideProcessLifetimePreferences$app_playLiveReleaseFactory implements Factory<ProcessLifeTimePreferences> {
  private final Provider<Context> contextProvider;

  public PreferencesModule_Companion_ProvideProcessLifetimePreferences$app_playLiveReleaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProcessLifeTimePreferences get() {
    return provideProcessLifetimePreferences$app_playLiveRelease(contextProvider.get());
  }

  public static PreferencesModule_Companion_ProvideProcessLifetimePreferences$app_playLiveReleaseFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_Companion_ProvideProcessLifetimePreferences$app_playLiveReleaseFactory(contextProvider);
  }

  public static ProcessLifeTimePreferences provideProcessLifetimePreferences$app_playLiveRelease(
      Context context) {
    // A null result from the module ends in a NullPointerException here rather than reaching
    // injected code.
    return Preconditions.checkNotNull(PreferencesModule.Companion.provideProcessLifetimePreferences$app_playLiveRelease(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
