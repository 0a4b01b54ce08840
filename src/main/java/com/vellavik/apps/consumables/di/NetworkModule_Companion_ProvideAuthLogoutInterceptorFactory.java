/*
 * Supplies an AuthLogoutInterceptor by resolving a LegacyAuthStateUseCase and an AuthTokenUseCase
 * and passing them to NetworkModule.Companion.provideAuthLogoutInterceptor. The providers stay
 * unresolved until get(), which delegates to the static provideAuthLogoutInterceptor. Callers that
 * already hold both instances can call that static method and skip the providers.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.frameworks.services.authentication.AuthLogoutInterceptor;
import com.vellavik.apps.frameworks.services.authentication.LegacyAuthStateUseCase;
import com.vellavik.common.auth.AuthTokenUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_Companion_ProvideAuthLogoutInterceptorFactory implements Factory<AuthLogoutInterceptor> {
  private final Provider<LegacyAuthStateUseCase> legacyAuthStateUseCaseProvider;

  private final Provider<AuthTokenUseCase> authTokenUseCaseProvider;

  public NetworkModule_Companion_ProvideAuthLogoutInterceptorFactory(
      Provider<LegacyAuthStateUseCase> legacyAuthStateUseCaseProvider,
      Provider<AuthTokenUseCase> authTokenUseCaseProvider) {
    this.legacyAuthStateUseCaseProvider = legacyAuthStateUseCaseProvider;
    this.authTokenUseCaseProvider = authTokenUseCaseProvider;
  }

  @Override
  public AuthLogoutInterceptor get() {
    // The legacy use case is resolved before the token use case on each call, matching the module
    // method's parameter order.
    return provideAuthLogoutInterceptor(legacyAuthStateUseCaseProvider.get(), authTokenUseCaseProvider.get());
  }

  public static NetworkModule_Companion_ProvideAuthLogoutInterceptorFactory create(
      Provider<LegacyAuthStateUseCase> legacyAuthStateUseCaseProvider,
      Provider<AuthTokenUseCase> authTokenUseCaseProvider) {
    return new NetworkModule_Companion_ProvideAuthLogoutInterceptorFactory(legacyAuthStateUseCaseProvider, authTokenUseCaseProvider);
  }

  public static AuthLogoutInterceptor provideAuthLogoutInterceptor(
      LegacyAuthStateUseCase legacyAuthStateUseCase, AuthTokenUseCase authTokenUseCase) {
    // checkNotNull passes the interceptor through, or throws a NullPointerException with this
    // message when the module yields null.
    return Preconditions.checkNotNull(NetworkModule.Companion.provideAuthLogoutInterceptor(legacyAuthStateUseCase, authTokenUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
