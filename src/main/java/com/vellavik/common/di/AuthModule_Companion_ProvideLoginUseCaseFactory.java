/*
 * Supplies LoginUseCase from AuthModule.Companion. With no dependencies, one factory instance from
 * a lazily initialised holder class serves all create() calls, while each get() asks the module
 * again.
 */
package com.vellavik.common.di;

import com.vellavik.multiplatform.service.auth.login.LoginUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthModule_Companion_ProvideLoginUseCaseFactory implements Factory<LoginUseCase> {
  @Override
  public LoginUseCase get() {
    return provideLoginUseCase();
  }

  public static AuthModule_Companion_ProvideLoginUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginUseCase provideLoginUseCase() {
    // A null from the module ends in a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AuthModule.Companion.provideLoginUseCase());
  }

  private static final class InstanceHolder {
    private static final AuthModule_Companion_ProvideLoginUseCaseFactory INSTANCE = new AuthModule_Companion_ProvideLoginUseCaseFactory();
  }
}
