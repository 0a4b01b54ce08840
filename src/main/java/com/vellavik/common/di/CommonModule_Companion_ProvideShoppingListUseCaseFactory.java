/*
 * Supplies ShoppingListUseCase from CommonModule.Companion as a stateless Dagger Factory shared
 * across all create() calls. provideShoppingListUseCase() can be called without a factory and
 * applies the same null check as get().
 */
package com.vellavik.common.di;

import com.vellavik.multiplatform.service.ecommerce.shopping_list.ShoppingListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_Companion_ProvideShoppingListUseCaseFactory implements Factory<ShoppingListUseCase> {
  @Override
  public ShoppingListUseCase get() {
    return provideShoppingListUseCase();
  }

  public static CommonModule_Companion_ProvideShoppingListUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShoppingListUseCase provideShoppingListUseCase() {
    return Preconditions.checkNotNullFromProvides(CommonModule.Companion.provideShoppingListUseCase());
  }

  private static final class InstanceHolder {
    /**
     * The JVM builds this once, when the holder class is first loaded.
     */
    private static final CommonModule_Companion_ProvideShoppingListUseCaseFactory INSTANCE = new CommonModule_Companion_ProvideShoppingListUseCaseFactory();
  }
}
