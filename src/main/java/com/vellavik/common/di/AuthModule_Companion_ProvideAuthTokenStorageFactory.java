/*
 * Supplies AuthTokenStorage from AuthModule.Companion as a Dagger Factory with no inputs, so
 * create() hands out one shared factory instance from a lazily loaded holder class. Each get()
 * calls the module method again and rejects a null result with a NullPointerException.
 */
package com.vellavik.common.di;

import com.vellavik.multiplatform.service.auth.AuthTokenStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthModule_Companion_ProvideAuthTokenStorageFactory implements Factory<AuthTokenStorage> {
  @Override
  public AuthTokenStorage get() {
    return provideAuthTokenStorage();
  }

  public static AuthModule_Companion_ProvideAuthTokenStorageFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthTokenStorage provideAuthTokenStorage() {
    return Preconditions.checkNotNullFromProvides(AuthModule.Companion.provideAuthTokenStorage());
  }

  private static final class InstanceHolder {
    private static final AuthModule_Companion_ProvideAuthTokenStorageFactory INSTANCE = new AuthModule_Companion_ProvideAuthTokenStorageFactory();
  }
}
