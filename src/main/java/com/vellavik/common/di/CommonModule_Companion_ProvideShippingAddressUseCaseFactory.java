/*
 * Supplies ShippingAddressUseCase from CommonModule.Companion. The factory holds nothing, so
 * create() hands back one instance from a holder class, and every get() reaches the module method
 * with no caching in between.
 */
package com.vellavik.common.di;

import com.vellavik.multiplatform.service.ecommerce.address.ShippingAddressUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_Companion_ProvideShippingAddressUseCaseFactory implements Factory<ShippingAddressUseCase> {
  @Override
  public ShippingAddressUseCase get() {
    return provideShippingAddressUseCase();
  }

  public static CommonModule_Companion_ProvideShippingAddressUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShippingAddressUseCase provideShippingAddressUseCase() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(CommonModule.Companion.provideShippingAddressUseCase());
  }

  private static final class InstanceHolder {
    private static final CommonModule_Companion_ProvideShippingAddressUseCaseFactory INSTANCE = new CommonModule_Companion_ProvideShippingAddressUseCaseFactory();
  }
}
