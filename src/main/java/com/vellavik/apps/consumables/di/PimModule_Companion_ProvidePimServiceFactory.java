/*
 * Produces PimService for the Dagger graph by combining three injected dependencies. create() and
 * the constructor store the providers. get() calls them in field order (PimVellavikService, then
 * AuthStateService, then God) and passes the results to the static providePimService. That method
 * forwards to PimModule.Companion and turns a null return into an exception.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.frameworks.services.authentication.AuthStateService;
import com.vellavik.apps.frameworks.services.authentication.God;
import com.vellavik.apps.consumables.services.pim.PimVellavikService;
import com.vellavik.apps.consumables.services.pim.PimService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Assembles PimService from PimVellavikService, AuthStateService and God, each pulled from its
 * provider only when get() runs.
 */
public final class PimModule_Companion_ProvidePimServiceFactory implements Factory<PimService> {
  private final Provider<PimVellavikService> vellavikPimServiceProvider;

  private final Provider<AuthStateService> authStateServiceProvider;

  private final Provider<God> godProvider;

  public PimModule_Companion_ProvidePimServiceFactory(
      Provider<PimVellavikService> vellavikPimServiceProvider,
      Provider<AuthStateService> authStateServiceProvider, Provider<God> godProvider) {
    this.vellavikPimServiceProvider = vellavikPimServiceProvider;
    this.authStateServiceProvider = authStateServiceProvider;
    this.godProvider = godProvider;
  }

  @Override
  public PimService get() {
    // No caching happens here. Each get() pulls fresh values from all three providers, so instance
    // reuse depends on how those providers are scoped.
    return providePimService(vellavikPimServiceProvider.get(), authStateServiceProvider.get(), godProvider.get());
  }

  public static PimModule_Companion_ProvidePimServiceFactory create(
      Provider<PimVellavikService> vellavikPimServiceProvider,
      Provider<AuthStateService> authStateServiceProvider, Provider<God> godProvider) {
    return new PimModule_Companion_ProvidePimServiceFactory(vellavikPimServiceProvider, authStateServiceProvider, godProvider);
  }

  /**
   * Direct entry point for callers holding the three instances. A null from PimModule.Companion
   * raises a NullPointerException carrying the message below rather than yielding a null service.
   */
  public static PimService providePimService(PimVellavikService vellavikPimService,
      AuthStateService authStateService, God god) {
    return Preconditions.checkNotNull(PimModule.Companion.providePimService(vellavikPimService, authStateService, god),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
