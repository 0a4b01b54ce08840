/*
 * Wraps ForCommonModule.Companion.provideProvideDealerUseCase as a Factory with no dependencies;
 * get() calls the module method on each request and rejects a null result.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.multiplatform.service.dealer.ProvideDealerUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForCommonModule_Companion_ProvideProvideDealerUseCaseFactory implements Factory<ProvideDealerUseCase> {
  @Override
  public ProvideDealerUseCase get() {
    return provideProvideDealerUseCase();
  }

  /**
   * The factory holds no state, so create() returns a single instance. The holder class builds it
   * on first access, and class initialisation makes that thread-safe.
   */
  public static ForCommonModule_Companion_ProvideProvideDealerUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProvideDealerUseCase provideProvideDealerUseCase() {
    return Preconditions.checkNotNullFromProvides(ForCommonModule.Companion.provideProvideDealerUseCase());
  }

  private static final class InstanceHolder {
    private static final ForCommonModule_Companion_ProvideProvideDealerUseCaseFactory INSTANCE = new ForCommonModule_Companion_ProvideProvideDealerUseCaseFactory();
  }
}
