/*
 * Supplies BiometricsUseCase from AuthModule.Companion through a Dagger Factory that needs no
 * inputs. get() and the static provideBiometricsUseCase() share one path: call the module method
 * and fail with a NullPointerException on null.
 */
package com.vellavik.common.di;

import com.vellavik.multiplatform.service.auth.biometrics.BiometricsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthModule_Companion_ProvideBiometricsUseCaseFactory implements Factory<BiometricsUseCase> {
  @Override
  public BiometricsUseCase get() {
    return provideBiometricsUseCase();
  }

  public static AuthModule_Companion_ProvideBiometricsUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BiometricsUseCase provideBiometricsUseCase() {
    return Preconditions.checkNotNullFromProvides(AuthModule.Companion.provideBiometricsUseCase());
  }

  private static final class InstanceHolder {
    /**
     * Created once, when create() first touches the holder class.
     */
    private static final AuthModule_Companion_ProvideBiometricsUseCaseFactory INSTANCE = new AuthModule_Companion_ProvideBiometricsUseCaseFactory();
  }
}
