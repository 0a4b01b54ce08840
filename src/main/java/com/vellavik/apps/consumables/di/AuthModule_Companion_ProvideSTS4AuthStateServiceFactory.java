/*
 * Supplies STS4AuthStateService from five dependencies: the auth token use case, the legacy auth
 * state use case, the Firebase auth service, the Firebase token service and the auth preferences.
 * The component wires the factory through create(). Each get() resolves the five providers in
 * order and passes them through provideSTS4AuthStateService to AuthModule.Companion, whose result
 * must be non-null. This factory's output can in turn feed the AuthStateService factory in this
 * package.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.frameworks.services.authentication.VellavikFirebaseTokenService;
import com.vellavik.apps.frameworks.services.authentication.LegacyAuthStateUseCase;
import com.vellavik.apps.frameworks.services.authentication.STS4AuthStateService;
import com.vellavik.apps.frameworks.services.firebase.auth.FirebaseAuthService;
import com.vellavik.apps.frameworks.services.preferences.AuthPreferences;
import com.vellavik.common.auth.AuthTokenUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_Companion_ProvideSTS4AuthStateServiceFactory implements Factory<STS4AuthStateService> {
  /**
   * Providers are stored unresolved; nothing is built until get() is called.
   */
  private final Provider<AuthTokenUseCase> authTokenUseCaseProvider;

  private final Provider<LegacyAuthStateUseCase> legacyAuthStateUseCaseProvider;

  private final Provider<FirebaseAuthService> firebaseAuthServiceProvider;

  private final Provider<VellavikFirebaseTokenService> firebaseTokenServiceProvider;

  private final Provider<AuthPreferences> authPreferencesProvider;

  public AuthModule_Companion_ProvideSTS4AuthStateServiceFactory(
      Provider<AuthTokenUseCase> authTokenUseCaseProvider,
      Provider<LegacyAuthStateUseCase> legacyAuthStateUseCaseProvider,
      Provider<FirebaseAuthService> firebaseAuthServiceProvider,
      Provider<VellavikFirebaseTokenService> firebaseTokenServiceProvider,
      Provider<AuthPreferences> authPreferencesProvider) {
    this.authTokenUseCaseProvider = authTokenUseCaseProvider;
    this.legacyAuthStateUseCaseProvider = legacyAuthStateUseCaseProvider;
    this.firebaseAuthServiceProvider = firebaseAuthServiceProvider;
    this.firebaseTokenServiceProvider = firebaseTokenServiceProvider;
    this.authPreferencesProvider = authPreferencesProvider;
  }

  @Override
  public STS4AuthStateService get() {
    // Every call resolves all five dependencies again and builds a new service. The
    // AuthPreferences and LegacyAuthStateUseCase it receives may be different instances from those
    // other factories receive, unless the component caches those bindings.
    return provideSTS4AuthStateService(authTokenUseCaseProvider.get(), legacyAuthStateUseCaseProvider.get(), firebaseAuthServiceProvider.get(), firebaseTokenServiceProvider.get(), authPreferencesProvider.get());
  }

  public static AuthModule_Companion_ProvideSTS4AuthStateServiceFactory create(
      Provider<AuthTokenUseCase> authTokenUseCaseProvider,
      Provider<LegacyAuthStateUseCase> legacyAuthStateUseCaseProvider,
      Provider<FirebaseAuthService> firebaseAuthServiceProvider,
      Provider<VellavikFirebaseTokenService> firebaseTokenServiceProvider,
      Provider<AuthPreferences> authPreferencesProvider) {
    // Arguments must follow the constructor's order; all five have distinct types, so a mismatch
    // fails to compile.
    return new AuthModule_Companion_ProvideSTS4AuthStateServiceFactory(authTokenUseCaseProvider, legacyAuthStateUseCaseProvider, firebaseAuthServiceProvider, firebaseTokenServiceProvider, authPreferencesProvider);
  }

  public static STS4AuthStateService provideSTS4AuthStateService(
      AuthTokenUseCase authTokenUseCase, LegacyAuthStateUseCase legacyAuthStateUseCase,
      FirebaseAuthService firebaseAuthService,
      VellavikFirebaseTokenService firebaseTokenService, AuthPreferences authPreferences) {
    // The module's return value is checked for null, which turns a missing service into an
    // immediate NullPointerException with the message below.
    return Preconditions.checkNotNull(AuthModule.Companion.provideSTS4AuthStateService(authTokenUseCase, legacyAuthStateUseCase, firebaseAuthService, firebaseTokenService, authPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
