/*
 * Supplies AnalysisPreferences to the Dagger graph from an Android Context. get() reads the
 * context provider and passes the Context to the static method, which calls
 * PreferencesModule.Companion and throws if that returns null. The call must use the same
 * $app_playLiveRelease-suffixed name as the Companion method.
 */
package com.vellavik.apps.consumables.di;

import android.content.Context;

import com.vellavik.apps.consumables.preferences.AnalysisPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_Companion_ProvideAnalysisPreferences$app_playLiveReleaseFactory implements Factory<AnalysisPreferences> {
  /**
   * Only read inside get(), so a Context is resolved each time an instance is requested, not when
   * the factory is built.
   */
  private final Provider<Context> contextProvider;

  public PreferencesModule_Companion_ProvideAnalysisPreferences$app_playLiveReleaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalysisPreferences get() {
    return provideAnalysisPreferences$app_playLiveRelease(contextProvider.get());
  }

  public static PreferencesModule_Companion_ProvideAnalysisPreferences$app_playLiveReleaseFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_Companion_ProvideAnalysisPreferences$app_playLiveReleaseFactory(contextProvider);
  }

  public static AnalysisPreferences provideAnalysisPreferences$app_playLiveRelease(
      Context context) {
    return Preconditions.checkNotNull(PreferencesModule.Companion.provideAnalysisPreferences$app_playLiveRelease(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
