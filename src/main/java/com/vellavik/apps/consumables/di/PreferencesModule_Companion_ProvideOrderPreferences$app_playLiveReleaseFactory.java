/*
 * Supplies OrderPreferences from an Android Context as a Dagger factory. get() resolves the
 * Context from its provider and hands it to the static method, which calls
 * PreferencesModule.Companion and throws if that returns null. OrderPreferences is also one of the
 * inputs of OrderModule_Companion_ProvideOrderServiceFactory.
 */
package com.vellavik.apps.consumables.di;

import android.content.Context;

import com.vellavik.apps.consumables.preferences.OrderPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_Companion_ProvideOrderPreferences$app_playLiveReleaseFactory implements Factory<OrderPreferences> {
  private final Provider<Context> contextProvider;

  public PreferencesModule_Companion_ProvideOrderPreferences$app_playLiveReleaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OrderPreferences get() {
    return provideOrderPreferences$app_playLiveRelease(contextProvider.get());
  }

  public static PreferencesModule_Companion_ProvideOrderPreferences$app_playLiveReleaseFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_Companion_ProvideOrderPreferences$app_playLiveReleaseFactory(contextProvider);
  }

  /**
   * Callable directly with a Context; it performs the same module call and null check as get().
   */
  public static OrderPreferences provideOrderPreferences$app_playLiveRelease(Context context) {
    return Preconditions.checkNotNull(PreferencesModule.Companion.provideOrderPreferences$app_playLiveRelease(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
