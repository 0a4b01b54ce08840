/*
 * Supplies CartUseCase from CommonModule.Companion with a stateless, shared Dagger Factory. get()
 * delegates to provideCartUseCase(), which calls the module on every request.
 */
package com.vellavik.common.di;

import com.vellavik.multiplatform.service.ecommerce.cart.CartUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_Companion_ProvideCartUseCaseFactory implements Factory<CartUseCase> {
  @Override
  public CartUseCase get() {
    return provideCartUseCase();
  }

  public static CommonModule_Companion_ProvideCartUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CartUseCase provideCartUseCase() {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(CommonModule.Companion.provideCartUseCase());
  }

  private static final class InstanceHolder {
    private static final CommonModule_Companion_ProvideCartUseCaseFactory INSTANCE = new CommonModule_Companion_ProvideCartUseCaseFactory();
  }
}
