/*
 * Supplies CatalogUseCase from CommonModule.Companion. create() returns one instance built lazily
 * in a holder class, and get() asks the module afresh each time without storing the result.
 */
package com.vellavik.common.di;

import com.vellavik.multiplatform.service.catalog.CatalogUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_Companion_ProvideCatalogUseCaseFactory implements Factory<CatalogUseCase> {
  @Override
  public CatalogUseCase get() {
    return provideCatalogUseCase();
  }

  public static CommonModule_Companion_ProvideCatalogUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CatalogUseCase provideCatalogUseCase() {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CommonModule.Companion.provideCatalogUseCase());
  }

  private static final class InstanceHolder {
    private static final CommonModule_Companion_ProvideCatalogUseCaseFactory INSTANCE = new CommonModule_Companion_ProvideCatalogUseCaseFactory();
  }
}
