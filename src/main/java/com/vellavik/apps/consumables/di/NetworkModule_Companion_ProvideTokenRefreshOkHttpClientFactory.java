/*
 * Builds the OkHttpClient from NetworkModule.Companion.provideTokenRefreshOkHttpClient, which
 * receives only a ChuckInterceptor, an HttpLoggingInterceptor and an AuthLogoutInterceptor. The
 * TokenAuthenticator, AuthInterceptor and API interceptor that the other client factories pass in
 * play no part here. get resolves the three providers, and the static provide method null-checks
 * the module's client.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.frameworks.services.authentication.AuthLogoutInterceptor;
import com.readystatesoftware.chuck.ChuckInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_Companion_ProvideTokenRefreshOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<ChuckInterceptor> chuckInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  /**
   * The AuthLogoutInterceptor is the one dependency that no other factory here asks for; it is
   * passed last.
   */
  private final Provider<AuthLogoutInterceptor> authLogoutInterceptorProvider;

  public NetworkModule_Companion_ProvideTokenRefreshOkHttpClientFactory(
      Provider<ChuckInterceptor> chuckInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AuthLogoutInterceptor> authLogoutInterceptorProvider) {
    this.chuckInterceptorProvider = chuckInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.authLogoutInterceptorProvider = authLogoutInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Resolution order is Chuck, logging, then the logout interceptor; each call leads to a fresh
    // module call since nothing is cached here.
    return provideTokenRefreshOkHttpClient(chuckInterceptorProvider.get(), httpLoggingInterceptorProvider.get(), authLogoutInterceptorProvider.get());
  }

  public static NetworkModule_Companion_ProvideTokenRefreshOkHttpClientFactory create(
      Provider<ChuckInterceptor> chuckInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AuthLogoutInterceptor> authLogoutInterceptorProvider) {
    return new NetworkModule_Companion_ProvideTokenRefreshOkHttpClientFactory(chuckInterceptorProvider, httpLoggingInterceptorProvider, authLogoutInterceptorProvider);
  }

  public static OkHttpClient provideTokenRefreshOkHttpClient(ChuckInterceptor chuckInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor,
      AuthLogoutInterceptor authLogoutInterceptor) {
    // A null from the module becomes a NullPointerException carrying the quoted message.
    return Preconditions.checkNotNull(NetworkModule.Companion.provideTokenRefreshOkHttpClient(chuckInterceptor, httpLoggingInterceptor, authLogoutInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
