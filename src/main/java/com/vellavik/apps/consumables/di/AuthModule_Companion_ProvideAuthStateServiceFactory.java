/*
 * Assembles AuthStateService from nine collaborators: the legacy auth state, the common auth use
 * case, stored auth preferences, client credentials, the API interceptor, the Firebase token and
 * auth services, the activity auth provider and the STS4 state service. The component calls
 * create() with one provider per dependency. Each get() then resolves all nine and passes them to
 * provideAuthStateService, which forwards them in the same order to AuthModule.Companion and fails
 * fast on null. Between calls the factory holds nothing but the stored providers.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.frameworks.services.authentication.ActivityAuthServiceProvider;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;
import com.vellavik.apps.frameworks.services.authentication.VellavikApiInterceptor;
import com.vellavik.apps.frameworks.services.authentication.VellavikClientCredentialsService;
import com.vellavik.apps.frameworks.services.authentication.VellavikFirebaseTokenService;
import com.vellavik.apps.frameworks.services.authentication.LegacyAuthStateUseCase;
import com.vellavik.apps.frameworks.services.authentication.STS4AuthStateService;
import com.vellavik.apps.frameworks.services.firebase.auth.FirebaseAuthService;
import com.vellavik.apps.frameworks.services.preferences.AuthPreferences;
import com.vellavik.common.auth.CommonAuthUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_Companion_ProvideAuthStateServiceFactory implements Factory<AuthStateService> {
 /**
  * Each field is one dependency's provider, held unresolved until get(), so creating this factory
  * builds none of them.
  */
 private final Provider<LegacyAuthStateUseCase> legacyAuthStateUseCaseProvider;

 private final Provider<CommonAuthUseCase> authUseCaseProvider;

 private final Provider<AuthPreferences> authPreferencesProvider;

 private final Provider<VellavikClientCredentialsService> vellavikClientCredentialServiceProvider;

 private final Provider<VellavikApiInterceptor> vellavikApiInterceptorProvider;

 private final Provider<VellavikFirebaseTokenService> vellavikFirebaseTokenServiceProvider;

 private final Provider<ActivityAuthServiceProvider> authorizationServiceProvider;

 private final Provider<FirebaseAuthService> firebaseAuthServiceProvider;

 /**
  * Both this STS4 service and the legacy use case above feed AuthStateService. If this provider
  * comes from the STS4 factory in this package, that factory requests LegacyAuthStateUseCase
  * again, so two instances result unless the binding is cached.
  */
 private final Provider<STS4AuthStateService> stS4AuthStateServiceProvider;

 public AuthModule_Companion_ProvideAuthStateServiceFactory(
     Provider<LegacyAuthStateUseCase> legacyAuthStateUseCaseProvider,
     Provider<CommonAuthUseCase> authUseCaseProvider,
     Provider<AuthPreferences> authPreferencesProvider,
     Provider<VellavikClientCredentialsService> vellavikClientCredentialServiceProvider,
     Provider<VellavikApiInterceptor> vellavikApiInterceptorProvider,
     Provider<VellavikFirebaseTokenService> vellavikFirebaseTokenServiceProvider,
     Provider<ActivityAuthServiceProvider> authorizationServiceProvider,
     Provider<FirebaseAuthService> firebaseAuthServiceProvider,
     Provider<STS4AuthStateService> stS4AuthStateServiceProvider) {
  this.legacyAuthStateUseCaseProvider = legacyAuthStateUseCaseProvider;
  this.authUseCaseProvider = authUseCaseProvider;
  this.authPreferencesProvider = authPreferencesProvider;
  this.vellavikClientCredentialServiceProvider = vellavikClientCredentialServiceProvider;
  this.vellavikApiInterceptorProvider = vellavikApiInterceptorProvider;
  this.vellavikFirebaseTokenServiceProvider = vellavikFirebaseTokenServiceProvider;
  this.authorizationServiceProvider = authorizationServiceProvider;
  this.firebaseAuthServiceProvider = firebaseAuthServiceProvider;
  this.stS4AuthStateServiceProvider = stS4AuthStateServiceProvider;
 }

 @Override
 public AuthStateService get() {
  // Java evaluates the arguments left to right, so the providers are resolved in field order. If
  // one throws, the later ones are never asked and no AuthStateService is built. Each call
  // resolves all nine again and produces a fresh result.
  return provideAuthStateService(legacyAuthStateUseCaseProvider.get(), authUseCaseProvider.get(), authPreferencesProvider.get(), vellavikClientCredentialServiceProvider.get(), vellavikApiInterceptorProvider.get(), vellavikFirebaseTokenServiceProvider.get(), authorizationServiceProvider.get(), firebaseAuthServiceProvider.get(), stS4AuthStateServiceProvider.get());
 }

 public static AuthModule_Companion_ProvideAuthStateServiceFactory create(
     Provider<LegacyAuthStateUseCase> legacyAuthStateUseCaseProvider,
     Provider<CommonAuthUseCase> authUseCaseProvider,
     Provider<AuthPreferences> authPreferencesProvider,
     Provider<VellavikClientCredentialsService> vellavikClientCredentialServiceProvider,
     Provider<VellavikApiInterceptor> vellavikApiInterceptorProvider,
     Provider<VellavikFirebaseTokenService> vellavikFirebaseTokenServiceProvider,
     Provider<ActivityAuthServiceProvider> authorizationServiceProvider,
     Provider<FirebaseAuthService> firebaseAuthServiceProvider,
     Provider<STS4AuthStateService> stS4AuthStateServiceProvider) {
  // Static entry point the component uses for wiring; it only stores the providers and triggers no
  // resolution.
  return new AuthModule_Companion_ProvideAuthStateServiceFactory(legacyAuthStateUseCaseProvider, authUseCaseProvider, authPreferencesProvider, vellavikClientCredentialServiceProvider, vellavikApiInterceptorProvider, vellavikFirebaseTokenServiceProvider, authorizationServiceProvider, firebaseAuthServiceProvider, stS4AuthStateServiceProvider);
 }

 public static AuthStateService provideAuthStateService(LegacyAuthStateUseCase legacyAuthStateUseCase,
     CommonAuthUseCase authUseCase, AuthPreferences authPreferences,
     VellavikClientCredentialsService vellavikClientCredentialService,
     VellavikApiInterceptor vellavikApiInterceptor,
     VellavikFirebaseTokenService vellavikFirebaseTokenService,
     ActivityAuthServiceProvider authorizationService, FirebaseAuthService firebaseAuthService,
     STS4AuthStateService stS4AuthStateService) {
  // Parameter order mirrors AuthModule.Companion.provideAuthStateService. A null from the module
  // raises NullPointerException with the message below instead of passing null into the graph.
  return Preconditions.checkNotNull(AuthModule.Companion.provideAuthStateService(legacyAuthStateUseCase, authUseCase, authPreferences, vellavikClientCredentialService, vellavikApiInterceptor, vellavikFirebaseTokenService, authorizationService, firebaseAuthService, stS4AuthStateService),
      "Cannot return null from a non-@Nullable @Provides method");
 }
}
