/*
 * Supplies a LoginCompletionIntentProvider built from an Android Context by
 * ForCommonModule.Companion.provideLoginCompletionListener. get() resolves the Context on each
 * call and delegates to the static method, which rejects a null result with NullPointerException.
 */
package com.vellavik.apps.consumables.di;

import android.content.Context;

import com.vellavik.common.auth.login.LoginCompletionIntentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForCommonModule_Companion_ProvideLoginCompletionListenerFactory implements Factory<LoginCompletionIntentProvider> {
  private final Provider<Context> contextProvider;

  public ForCommonModule_Companion_ProvideLoginCompletionListenerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginCompletionIntentProvider get() {
    return provideLoginCompletionListener(contextProvider.get());
  }

  public static ForCommonModule_Companion_ProvideLoginCompletionListenerFactory create(
      Provider<Context> contextProvider) {
    return new ForCommonModule_Companion_ProvideLoginCompletionListenerFactory(contextProvider);
  }

  /**
   * Callers that already hold a Context can call this directly and bypass the provider. The module
   * method still runs on every call.
   */
  public static LoginCompletionIntentProvider provideLoginCompletionListener(Context context) {
    return Preconditions.checkNotNull(ForCommonModule.Companion.provideLoginCompletionListener(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
