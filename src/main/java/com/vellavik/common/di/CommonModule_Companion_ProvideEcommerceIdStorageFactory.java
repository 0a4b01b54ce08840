/*
 * Supplies EcommerceSessionIdStorage from CommonModule.Companion via its
 * provideEcommerceIdStorage() method, through an input-free Dagger Factory shared as one instance
 * from a holder class. Each get() calls the module method again and fails with a
 * NullPointerException on null.
 */
package com.vellavik.common.di;

import com.vellavik.multiplatform.service.ecommerce.EcommerceSessionIdStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_Companion_ProvideEcommerceIdStorageFactory implements Factory<EcommerceSessionIdStorage> {
  @Override
  public EcommerceSessionIdStorage get() {
    return provideEcommerceIdStorage();
  }

  public static CommonModule_Companion_ProvideEcommerceIdStorageFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EcommerceSessionIdStorage provideEcommerceIdStorage() {
    return Preconditions.checkNotNullFromProvides(CommonModule.Companion.provideEcommerceIdStorage());
  }

  private static final class InstanceHolder {
    /**
     * Created on the first create() call.
     */
    private static final CommonModule_Companion_ProvideEcommerceIdStorageFactory INSTANCE = new CommonModule_Companion_ProvideEcommerceIdStorageFactory();
  }
}
