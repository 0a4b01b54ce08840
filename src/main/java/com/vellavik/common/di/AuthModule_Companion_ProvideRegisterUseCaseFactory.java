/*
 * Supplies RegisterUseCase from AuthModule.Companion as an input-free Dagger Factory shared
 * through a holder class. get() caches nothing, so every call reaches the module method, and a
 * null result is rejected with a NullPointerException.
 */
package com.vellavik.common.di;

import com.vellavik.multiplatform.service.auth.register.RegisterUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthModule_Companion_ProvideRegisterUseCaseFactory implements Factory<RegisterUseCase> {
  @Override
  public RegisterUseCase get() {
    return provideRegisterUseCase();
  }

  public static AuthModule_Companion_ProvideRegisterUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RegisterUseCase provideRegisterUseCase() {
    return Preconditions.checkNotNullFromProvides(AuthModule.Companion.provideRegisterUseCase());
  }

  private static final class InstanceHolder {
    /**
     * Initialised by the JVM once, on the first create() call.
     */
    private static final AuthModule_Companion_ProvideRegisterUseCaseFactory INSTANCE = new AuthModule_Companion_ProvideRegisterUseCaseFactory();
  }
}
