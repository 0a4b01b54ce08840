/*
 * Supplies a PreferenceManager built from an Android Context by
 * StorageModule.Companion.provideSecurePreferenceManager. The context provider is stored at
 * construction and asked for a context on each get call.
 */
package com.vellavik.apps.consumables.di;

import android.content.Context;

import com.vellavik.common.util.storage.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_Companion_ProvideSecurePreferenceManagerFactory implements Factory<PreferenceManager> {
  private final Provider<Context> contextProvider;

  public StorageModule_Companion_ProvideSecurePreferenceManagerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceManager get() {
    return provideSecurePreferenceManager(contextProvider.get());
  }

  public static StorageModule_Companion_ProvideSecurePreferenceManagerFactory create(
      Provider<Context> contextProvider) {
    return new StorageModule_Companion_ProvideSecurePreferenceManagerFactory(contextProvider);
  }

  public static PreferenceManager provideSecurePreferenceManager(Context context) {
    // Instead of handing back null, this throws a NullPointerException with the message below, so
    // neither get nor direct callers of this static method ever receive a null PreferenceManager.
    return Preconditions.checkNotNull(
        StorageModule.Companion.provideSecurePreferenceManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
