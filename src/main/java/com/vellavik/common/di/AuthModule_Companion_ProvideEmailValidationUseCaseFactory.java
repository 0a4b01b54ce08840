/*
 * Supplies EmailValidationUseCase from AuthModule.Companion as a stateless Dagger Factory, and
 * create() always returns the same instance from the holder. Callers with no factory can call
 * provideEmailValidationUseCase() directly, which goes through the same null check as get().
 */
package com.vellavik.common.di;

import com.vellavik.multiplatform.service.auth.email.EmailValidationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthModule_Companion_ProvideEmailValidationUseCaseFactory implements Factory<EmailValidationUseCase> {
  @Override
  public EmailValidationUseCase get() {
    return provideEmailValidationUseCase();
  }

  public static AuthModule_Companion_ProvideEmailValidationUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmailValidationUseCase provideEmailValidationUseCase() {
    return Preconditions.checkNotNullFromProvides(AuthModule.Companion.provideEmailValidationUseCase());
  }

  private static final class InstanceHolder {
    /**
     * Built on first access to the holder class, which the JVM initialises once.
     */
    private static final AuthModule_Companion_ProvideEmailValidationUseCaseFactory INSTANCE = new AuthModule_Companion_ProvideEmailValidationUseCaseFactory();
  }
}
