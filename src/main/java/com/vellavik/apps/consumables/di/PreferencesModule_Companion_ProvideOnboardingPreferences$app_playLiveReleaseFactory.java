/*
 * Supplies OnboardingPreferences to Dagger from an Android Context. The factory keeps only the
 * context provider and reads it on each get(). It then passes the Context to the static
 * provideOnboardingPreferences$app_playLiveRelease, which forwards to PreferencesModule.Companion.
 */
package com.vellavik.apps.consumables.di;

import android.content.Context;

import com.vellavik.apps.consumables.preferences.OnboardingPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_Companion_ProvideOnboardingPreferences$app_playLiveReleaseFactory implements Factory<OnboardingPreferences> {
  private final Provider<Context> contextProvider;

  public PreferencesModule_Companion_ProvideOnboardingPreferences$app_playLiveReleaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OnboardingPreferences get() {
    return provideOnboardingPreferences$app_playLiveRelease(contextProvider.get());
  }

  public static PreferencesModule_Companion_ProvideOnboardingPreferences$app_playLiveReleaseFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_Companion_ProvideOnboardingPreferences$app_playLiveReleaseFactory(contextProvider);
  }

  public static OnboardingPreferences provideOnboardingPreferences$app_playLiveRelease(
      Context context) {
    // Rejects a null from the module by throwing a NullPointerException with the message below, so
    // injected OnboardingPreferences are never null.
    return Preconditions.checkNotNull(PreferencesModule.Companion.provideOnboardingPreferences$app_playLiveRelease(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
