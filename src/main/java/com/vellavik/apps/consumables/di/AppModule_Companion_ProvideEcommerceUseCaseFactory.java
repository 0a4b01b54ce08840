/*
 * Supplies the EcommerceUseCase returned by AppModule.Companion.provideEcommerceUseCase. The
 * factory needs no providers, so one shared instance serves every create call.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.multiplatform.service.ecommerce.EcommerceUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating {@link EcommerceUseCase}.
 */
public final class AppModule_Companion_ProvideEcommerceUseCaseFactory implements Factory<EcommerceUseCase> {
    @Override
    public EcommerceUseCase get() {
        return provideEcommerceUseCase();
    }

    public static AppModule_Companion_ProvideEcommerceUseCaseFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * checkNotNullFromProvides throws NullPointerException when the module returns null, so a
     * caller gets either a non-null use case or an exception.
     */
    public static EcommerceUseCase provideEcommerceUseCase() {
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideEcommerceUseCase());
    }

    private static final class InstanceHolder {
        private static final AppModule_Companion_ProvideEcommerceUseCaseFactory INSTANCE = new AppModule_Companion_ProvideEcommerceUseCaseFactory();
    }
}
