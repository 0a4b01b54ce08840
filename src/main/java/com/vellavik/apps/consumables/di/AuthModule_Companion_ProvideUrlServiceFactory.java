/*
 * Supplies UrlService from a Context and God. Each get() resolves both and passes them through
 * AuthModule.Companion with a null check.
 */
package com.vellavik.apps.consumables.di;

import android.content.Context;

import com.vellavik.apps.frameworks.services.authentication.God;
import com.vellavik.apps.frameworks.services.services.UrlService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for UrlService, built from a Context and God. Building it therefore also requires
 * AuthPreferences and VellavikAccountService.
 */
public final class AuthModule_Companion_ProvideUrlServiceFactory implements Factory<UrlService> {
  private final Provider<Context> contextProvider;

  /**
   * Stored unresolved, so creating this factory builds neither God nor anything God depends on.
   */
  private final Provider<God> godProvider;

  public AuthModule_Companion_ProvideUrlServiceFactory(Provider<Context> contextProvider,
      Provider<God> godProvider) {
    this.contextProvider = contextProvider;
    this.godProvider = godProvider;
  }

  @Override
  public UrlService get() {
    // The Context is resolved first, then God. Each call repeats both and builds a new UrlService,
    // since the factory keeps no instance.
    return provideUrlService(contextProvider.get(), godProvider.get());
  }

  public static AuthModule_Companion_ProvideUrlServiceFactory create(
      Provider<Context> contextProvider, Provider<God> godProvider) {
    return new AuthModule_Companion_ProvideUrlServiceFactory(contextProvider, godProvider);
  }

  public static UrlService provideUrlService(Context context, God god) {
    // A null from AuthModule.Companion becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(AuthModule.Companion.provideUrlService(context, god),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
