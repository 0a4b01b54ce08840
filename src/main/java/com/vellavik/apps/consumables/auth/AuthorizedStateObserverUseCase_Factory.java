/*
 * Builds AuthorizedStateObserverUseCase instances for Dagger from three providers. The constructor
 * and create only store the providers. get pulls one value from each provider and passes them to
 * newInstance, which calls the use case constructor, so no dependency is resolved before get runs.
 */
package com.vellavik.apps.consumables.auth;

import com.vellavik.apps.consumables.services.AuthStateService;
import com.vellavik.apps.consumables.services.LegacyAnonymousAuthenticator;
import com.vellavik.multiplatform.service.auth.AuthTokenStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthorizedStateObserverUseCase_Factory implements Factory<AuthorizedStateObserverUseCase> {
  private final Provider<AuthTokenStorage> authTokenStorageProvider;

  private final Provider<AuthStateService> authStateServiceProvider;

  private final Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider;

  public AuthorizedStateObserverUseCase_Factory(
      Provider<AuthTokenStorage> authTokenStorageProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider) {
    this.authTokenStorageProvider = authTokenStorageProvider;
    this.authStateServiceProvider = authStateServiceProvider;
    this.legacyAnonymousAuthenticatorProvider = legacyAnonymousAuthenticatorProvider;
  }

  @Override
  public AuthorizedStateObserverUseCase get() {
    // Each call builds a new use case; whether the three dependencies are shared between calls
    // depends on how their providers scope them, not on this factory.
    return newInstance(authTokenStorageProvider.get(), authStateServiceProvider.get(), legacyAnonymousAuthenticatorProvider.get());
  }

  public static AuthorizedStateObserverUseCase_Factory create(
      Provider<AuthTokenStorage> authTokenStorageProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider) {
    return new AuthorizedStateObserverUseCase_Factory(authTokenStorageProvider, authStateServiceProvider, legacyAnonymousAuthenticatorProvider);
  }

  // Constructs the use case directly from dependencies the caller already holds, with no providers
  // involved; get routes through here, so both paths build it the same way.
  public static AuthorizedStateObserverUseCase newInstance(AuthTokenStorage authTokenStorage,
      AuthStateService authStateService,
      LegacyAnonymousAuthenticator legacyAnonymousAuthenticator) {
    return new AuthorizedStateObserverUseCase(authTokenStorage, authStateService, legacyAnonymousAuthenticator);
  }
}
