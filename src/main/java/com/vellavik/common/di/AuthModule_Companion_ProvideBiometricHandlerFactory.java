/*
 * Supplies a BiometricHandler from AuthModule.Companion, built from a Context taken from the
 * provider given to create(). Unlike the input-free factories, each create() returns a new factory
 * that holds its own Context provider.
 */
package com.vellavik.common.di;

import android.content.Context;

import com.vellavik.common.auth.biometrics.BiometricHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_Companion_ProvideBiometricHandlerFactory implements Factory<BiometricHandler> {
  private final Provider<Context> contextProvider;

  public AuthModule_Companion_ProvideBiometricHandlerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BiometricHandler get() {
    // The Context is fetched on each get(), then checkNotNullFromProvides throws a
    // NullPointerException if the module returns null.
    return provideBiometricHandler(contextProvider.get());
  }

  public static AuthModule_Companion_ProvideBiometricHandlerFactory create(
      Provider<Context> contextProvider) {
    return new AuthModule_Companion_ProvideBiometricHandlerFactory(contextProvider);
  }

  public static BiometricHandler provideBiometricHandler(Context context) {
    return Preconditions.checkNotNullFromProvides(AuthModule.Companion.provideBiometricHandler(context));
  }
}
