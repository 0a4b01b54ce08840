/*
 * Dagger factory that binds PreferenceManager and holds only the Context provider. Every get()
 * resolves a Context and asks the storage module's companion for a manager, so any sharing of one
 * manager comes from the component's scoping.
 */
package com.vellavik.apps.consumables.di;

import android.content.Context;

import com.vellavik.common.util.storage.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the app's preference manager from a Context pulled from its provider on each get().
 */
public final class StorageModule_Companion_ProvidePreferenceManagerFactory implements Factory<PreferenceManager> {
  private final Provider<Context> contextProvider;

  public StorageModule_Companion_ProvidePreferenceManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceManager get() {
    return providePreferenceManager(contextProvider.get());
  }

  public static StorageModule_Companion_ProvidePreferenceManagerFactory create(
      Provider<Context> contextProvider) {
    return new StorageModule_Companion_ProvidePreferenceManagerFactory(contextProvider);
  }

  public static PreferenceManager providePreferenceManager(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // injected classes never receive a null manager.
    return Preconditions.checkNotNullFromProvides(StorageModule.Companion.providePreferenceManager(context));
  }
}
