/*
 * Forwards its four provided values to NetworkModule.Companion.providePlainAuthOkHttpClient.
 * Providers are stored at construction and resolved only inside get. The static provide method
 * then refuses a null client before it reaches the graph.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.common.auth.AuthInterceptor;
import com.vellavik.common.util.network.TokenAuthenticator;
import com.readystatesoftware.chuck.ChuckInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Dagger factory for the plain auth client; unlike the other auth clients it takes no
 * VellavikApiInterceptor, only the token authenticator, auth interceptor, Chuck and logging
 * interceptors.
 */
public final class NetworkModule_Companion_ProvidePlainAuthOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * No Context or App provider is held here, so this factory itself needs nothing Android-specific
   * to build the client.
   */
  private final Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<ChuckInterceptor> chuckInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public NetworkModule_Companion_ProvidePlainAuthOkHttpClientFactory(
      Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<ChuckInterceptor> chuckInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.chuckInterceptorProvider = chuckInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Resolution order is token authenticator, auth interceptor, Chuck, then logging; if one
    // provider throws, the later ones are not asked.
    return providePlainAuthOkHttpClient(tokenAuthenticatorProvider.get(), authInterceptorProvider.get(), chuckInterceptorProvider.get(), httpLoggingInterceptorProvider.get());
  }

  public static NetworkModule_Companion_ProvidePlainAuthOkHttpClientFactory create(
      Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<ChuckInterceptor> chuckInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new NetworkModule_Companion_ProvidePlainAuthOkHttpClientFactory(tokenAuthenticatorProvider, authInterceptorProvider, chuckInterceptorProvider, httpLoggingInterceptorProvider);
  }

  /**
   * Lets a caller with ready values build the client directly, skipping provider lookup.
   */
  public static OkHttpClient providePlainAuthOkHttpClient(TokenAuthenticator tokenAuthenticator,
      AuthInterceptor authInterceptor, ChuckInterceptor chuckInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    // Throws a NullPointerException with the quoted message when the module returns null.
    return Preconditions.checkNotNull(NetworkModule.Companion.providePlainAuthOkHttpClient(tokenAuthenticator, authInterceptor, chuckInterceptor, httpLoggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
