/*
 * Supplies DeleteAccountUseCase from AuthModule.Companion. The factory has no state, so create()
 * returns one shared instance from a holder class, and get() calls the module method anew each
 * time without caching its result.
 */
package com.vellavik.common.di;

import com.vellavik.multiplatform.service.auth.delete.DeleteAccountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthModule_Companion_ProvideDeleteAccountUseCaseFactory implements Factory<DeleteAccountUseCase> {
  @Override
  public DeleteAccountUseCase get() {
    return provideDeleteAccountUseCase();
  }

  public static AuthModule_Companion_ProvideDeleteAccountUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeleteAccountUseCase provideDeleteAccountUseCase() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AuthModule.Companion.provideDeleteAccountUseCase());
  }

  private static final class InstanceHolder {
    private static final AuthModule_Companion_ProvideDeleteAccountUseCaseFactory INSTANCE = new AuthModule_Companion_ProvideDeleteAccountUseCaseFactory();
  }
}
