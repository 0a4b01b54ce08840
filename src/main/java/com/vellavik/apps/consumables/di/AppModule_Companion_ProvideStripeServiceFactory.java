/*
 * Builds a StripeService from a Context and a Secrets value by calling
 * AppModule.Companion.provideStripeService, and rejects a null result. Unlike the factories that
 * take no inputs, this one holds two providers, so create builds a new factory on every call
 * instead of returning a shared one.
 */
package com.vellavik.apps.consumables.di;

import android.content.Context;

import com.vellavik.common.ecommerce.service.StripeService;
import com.vellavik.apps.frameworks.services.utils.Secrets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for generating {@link StripeService}.
 */
public final class AppModule_Companion_ProvideStripeServiceFactory implements Factory<StripeService> {
    private final Provider<Context> contextProvider;

    private final Provider<Secrets> secretsProvider;

    public AppModule_Companion_ProvideStripeServiceFactory(Provider<Context> contextProvider,
                                                           Provider<Secrets> secretsProvider) {
        this.contextProvider = contextProvider;
        this.secretsProvider = secretsProvider;
    }

    @Override
    public StripeService get() {
        // Both providers are asked on every get call, the context first and then the secrets, and
        // the service is built again each time.
        return provideStripeService(contextProvider.get(), secretsProvider.get());
    }

    public static AppModule_Companion_ProvideStripeServiceFactory create(
            Provider<Context> contextProvider, Provider<Secrets> secretsProvider) {
        return new AppModule_Companion_ProvideStripeServiceFactory(contextProvider, secretsProvider);
    }

    public static StripeService provideStripeService(Context context, Secrets secrets) {
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideStripeService(context, secrets));
    }
}
