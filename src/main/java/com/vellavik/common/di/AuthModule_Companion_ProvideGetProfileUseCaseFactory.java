/*
 * Supplies GetProfileUseCase from AuthModule.Companion through a Dagger Factory without inputs or
 * fields. get() delegates to provideGetProfileUseCase(), which calls the module method and throws
 * a NullPointerException if it returns null.
 */
package com.vellavik.common.di;

import com.vellavik.multiplatform.service.auth.profile.GetProfileUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthModule_Companion_ProvideGetProfileUseCaseFactory implements Factory<GetProfileUseCase> {
  @Override
  public GetProfileUseCase get() {
    return provideGetProfileUseCase();
  }

  public static AuthModule_Companion_ProvideGetProfileUseCaseFactory create() {
    // Every call returns the one instance held by InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static GetProfileUseCase provideGetProfileUseCase() {
    return Preconditions.checkNotNullFromProvides(AuthModule.Companion.provideGetProfileUseCase());
  }

  private static final class InstanceHolder {
    private static final AuthModule_Companion_ProvideGetProfileUseCaseFactory INSTANCE = new AuthModule_Companion_ProvideGetProfileUseCaseFactory();
  }
}
