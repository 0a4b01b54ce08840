/*
 * Supplies a GuestLoginCompletionIntentProvider: get() takes a Context from the stored provider,
 * hands it to ForCommonModule.Companion.provideGuestLoginCompletionProvider, and returns the
 * result only if it is not null. Nothing is cached here, so every get() call asks the module for a
 * fresh value.
 */
package com.vellavik.apps.consumables.di;

import android.content.Context;

import com.vellavik.common.auth.login.GuestLoginCompletionIntentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForCommonModule_Companion_ProvideGuestLoginCompletionProviderFactory implements Factory<GuestLoginCompletionIntentProvider> {
  private final Provider<Context> contextProvider;

  public ForCommonModule_Companion_ProvideGuestLoginCompletionProviderFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GuestLoginCompletionIntentProvider get() {
    return provideGuestLoginCompletionProvider(contextProvider.get());
  }

  public static ForCommonModule_Companion_ProvideGuestLoginCompletionProviderFactory create(
      Provider<Context> contextProvider) {
    return new ForCommonModule_Companion_ProvideGuestLoginCompletionProviderFactory(contextProvider);
  }

  /**
   * Static so the module method can be invoked with a Context that is already resolved; a null
   * return from it raises a NullPointerException.
   */
  public static GuestLoginCompletionIntentProvider provideGuestLoginCompletionProvider(
      Context context) {
    return Preconditions.checkNotNullFromProvides(ForCommonModule.Companion.provideGuestLoginCompletionProvider(context));
  }
}
