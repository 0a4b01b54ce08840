/*
 * Supplies DealerPreferences to the Dagger graph from an Android Context. create() or the
 * constructor stores the context provider. get() resolves it and calls the static
 * provideDealerPreferences$app_playLiveRelease, which delegates to PreferencesModule.Companion.
 */
package com.vellavik.apps.consumables.di;

import android.content.Context;

import com.vellavik.apps.frameworks.services.dealers.DealerPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_Companion_ProvideDealerPreferences$app_playLiveReleaseFactory implements Factory<DealerPreferences> {
  private final Provider<Context> contextProvider;

  public PreferencesModule_Companion_ProvideDealerPreferences$app_playLiveReleaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DealerPreferences get() {
    return provideDealerPreferences$app_playLiveRelease(contextProvider.get());
  }

  public static PreferencesModule_Companion_ProvideDealerPreferences$app_playLiveReleaseFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_Companion_ProvideDealerPreferences$app_playLiveReleaseFactory(contextProvider);
  }

  public static DealerPreferences provideDealerPreferences$app_playLiveRelease(Context context) {
    // A null return from the module is not passed on. checkNotNull throws a NullPointerException
    // with this message, so every caller of get() receives a non-null DealerPreferences or an
    // exception.
    return Preconditions.checkNotNull(PreferencesModule.Companion.provideDealerPreferences$app_playLiveRelease(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
