/*
 * Supplies a ResetPasswordCompletionIntentProvider by passing an Android Context to
 * ForCommonModule.Companion.provideResetPasswordCompletionIntentProvider. get() resolves the
 * Context at call time, not at construction, and delegates to the static method. That method turns
 * a null module result into a NullPointerException with a fixed message, so dependents never
 * receive null.
 */
package com.vellavik.apps.consumables.di;

import android.content.Context;

import com.vellavik.common.auth.forgot.ResetPasswordCompletionIntentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForCommonModule_Companion_ProvideResetPasswordCompletionIntentProviderFactory implements Factory<ResetPasswordCompletionIntentProvider> {
  private final Provider<Context> contextProvider;

  public ForCommonModule_Companion_ProvideResetPasswordCompletionIntentProviderFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResetPasswordCompletionIntentProvider get() {
    // The Context reaches the module only through this call. Which Context it is depends on the
    // graph binding passed to create().
    return provideResetPasswordCompletionIntentProvider(contextProvider.get());
  }

  public static ForCommonModule_Companion_ProvideResetPasswordCompletionIntentProviderFactory create(
      Provider<Context> contextProvider) {
    return new ForCommonModule_Companion_ProvideResetPasswordCompletionIntentProviderFactory(contextProvider);
  }

  public static ResetPasswordCompletionIntentProvider provideResetPasswordCompletionIntentProvider(
      Context context) {
    return Preconditions.checkNotNull(ForCommonModule.Companion.provideResetPasswordCompletionIntentProvider(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
