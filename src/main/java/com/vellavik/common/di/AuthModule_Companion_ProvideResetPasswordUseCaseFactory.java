/*
 * Supplies ResetPasswordUseCase from AuthModule.Companion. Since the factory holds no state,
 * create() returns one shared instance, and get() and provideResetPasswordUseCase() both call the
 * module method and throw a NullPointerException if it returns null.
 */
package com.vellavik.common.di;

import com.vellavik.multiplatform.service.auth.forgot.ResetPasswordUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthModule_Companion_ProvideResetPasswordUseCaseFactory implements Factory<ResetPasswordUseCase> {
  @Override
  public ResetPasswordUseCase get() {
    return provideResetPasswordUseCase();
  }

  public static AuthModule_Companion_ProvideResetPasswordUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResetPasswordUseCase provideResetPasswordUseCase() {
    return Preconditions.checkNotNullFromProvides(AuthModule.Companion.provideResetPasswordUseCase());
  }

  private static final class InstanceHolder {
    /**
     * The holder class defers building this instance until create() is first called.
     */
    private static final AuthModule_Companion_ProvideResetPasswordUseCaseFactory INSTANCE = new AuthModule_Companion_ProvideResetPasswordUseCaseFactory();
  }
}
