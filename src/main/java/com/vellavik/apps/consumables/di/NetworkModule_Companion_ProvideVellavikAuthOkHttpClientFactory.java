/*
 * Supplies the Vellavik auth OkHttpClient to the dependency graph. Five providers are stored when
 * the factory is made through create or the constructor: the TokenAuthenticator, AuthInterceptor,
 * VellavikApiInterceptor, ChuckInterceptor and HttpLoggingInterceptor. get then routes their
 * values through the static provide method, which forwards to NetworkModule.Companion and refuses
 * a null client.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.frameworks.services.authentication.VellavikApiInterceptor;
import com.vellavik.common.auth.AuthInterceptor;
import com.vellavik.common.util.network.TokenAuthenticator;
import com.readystatesoftware.chuck.ChuckInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Dagger factory that builds the OkHttpClient from
 * NetworkModule.Companion.provideVellavikAuthOkHttpClient, resolving all five dependencies from
 * their providers on each call.
 */
public final class NetworkModule_Companion_ProvideVellavikAuthOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * The fields are final and set only in the constructor, so one factory instance always reads
   * from the same providers.
   */
  private final Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<VellavikApiInterceptor> vellavikApiInterceptorProvider;

  private final Provider<ChuckInterceptor> chuckInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public NetworkModule_Companion_ProvideVellavikAuthOkHttpClientFactory(
      Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<VellavikApiInterceptor> vellavikApiInterceptorProvider,
      Provider<ChuckInterceptor> chuckInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.vellavikApiInterceptorProvider = vellavikApiInterceptorProvider;
    this.chuckInterceptorProvider = chuckInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Same dependency set as the ForOrder factory minus the Context; the order is token
    // authenticator, auth interceptor, Vellavik API interceptor, Chuck, then logging.
    return provideVellavikAuthOkHttpClient(tokenAuthenticatorProvider.get(), authInterceptorProvider.get(), vellavikApiInterceptorProvider.get(), chuckInterceptorProvider.get(), httpLoggingInterceptorProvider.get());
  }

  /**
   * Only delegates to the constructor, keeping the providers in the same order.
   */
  public static NetworkModule_Companion_ProvideVellavikAuthOkHttpClientFactory create(
      Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<VellavikApiInterceptor> vellavikApiInterceptorProvider,
      Provider<ChuckInterceptor> chuckInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new NetworkModule_Companion_ProvideVellavikAuthOkHttpClientFactory(tokenAuthenticatorProvider, authInterceptorProvider, vellavikApiInterceptorProvider, chuckInterceptorProvider, httpLoggingInterceptorProvider);
  }

  /**
   * Usable with values that are already built, bypassing every provider.
   */
  public static OkHttpClient provideVellavikAuthOkHttpClient(
      TokenAuthenticator tokenAuthenticator, AuthInterceptor authInterceptor,
      VellavikApiInterceptor vellavikApiInterceptor, ChuckInterceptor chuckInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    // When the module returns null, checkNotNull throws a NullPointerException with the quoted
    // message rather than passing null on.
    return Preconditions.checkNotNull(NetworkModule.Companion.provideVellavikAuthOkHttpClient(tokenAuthenticator, authInterceptor, vellavikApiInterceptor, chuckInterceptor, httpLoggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
