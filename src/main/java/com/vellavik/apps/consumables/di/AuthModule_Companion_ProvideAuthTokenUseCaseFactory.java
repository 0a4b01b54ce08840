/*
 * Supplies AuthTokenUseCase from a Context by delegating to AuthModule.Companion and refusing a
 * null result.
 */
package com.vellavik.apps.consumables.di;

import android.content.Context;

import com.vellavik.common.auth.AuthTokenUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_Companion_ProvideAuthTokenUseCaseFactory implements Factory<AuthTokenUseCase> {
  private final Provider<Context> contextProvider;

  public AuthModule_Companion_ProvideAuthTokenUseCaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthTokenUseCase get() {
    // Resolves the Context on each call and builds a new use case every time, since nothing is
    // cached in this factory.
    return provideAuthTokenUseCase(contextProvider.get());
  }

  public static AuthModule_Companion_ProvideAuthTokenUseCaseFactory create(
      Provider<Context> contextProvider) {
    return new AuthModule_Companion_ProvideAuthTokenUseCaseFactory(contextProvider);
  }

  public static AuthTokenUseCase provideAuthTokenUseCase(Context context) {
    // A null from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(AuthModule.Companion.provideAuthTokenUseCase(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
