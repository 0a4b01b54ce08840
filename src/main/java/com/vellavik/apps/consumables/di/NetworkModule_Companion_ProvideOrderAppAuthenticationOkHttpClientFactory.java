/*
 * Produces the OkHttpClient from NetworkModule.Companion.provideOrderAppAuthenticationOkHttpClient
 * for the dependency graph. Six providers are captured at construction and read only in get: the
 * App, the TokenAuthenticator, the AuthInterceptor, the VellavikApiInterceptor, the
 * ChuckInterceptor and the HttpLoggingInterceptor. Each get resolves all six in turn and routes
 * them through the static provide method. That method's one added step is refusing a null client.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.consumables.App;
import com.vellavik.apps.frameworks.services.authentication.VellavikApiInterceptor;
import com.vellavik.common.auth.AuthInterceptor;
import com.vellavik.common.util.network.TokenAuthenticator;
import com.readystatesoftware.chuck.ChuckInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_Companion_ProvideOrderAppAuthenticationOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * The ForOrder and PIM factories take an Android Context, but this one asks for the App type
   * itself, so the graph must bind App for this factory to resolve.
   */
  private final Provider<App> appProvider;

  private final Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<VellavikApiInterceptor> vellavikApiInterceptorProvider;

  private final Provider<ChuckInterceptor> chuckInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public NetworkModule_Companion_ProvideOrderAppAuthenticationOkHttpClientFactory(
      Provider<App> appProvider, Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<VellavikApiInterceptor> vellavikApiInterceptorProvider,
      Provider<ChuckInterceptor> chuckInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.appProvider = appProvider;
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.vellavikApiInterceptorProvider = vellavikApiInterceptorProvider;
    this.chuckInterceptorProvider = chuckInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  /**
   * Arguments are resolved left to right, App first and the logging interceptor last; the six
   * values exist only for this call and are not stored.
   */
  @Override
  public OkHttpClient get() {
    return provideOrderAppAuthenticationOkHttpClient(appProvider.get(), tokenAuthenticatorProvider.get(), authInterceptorProvider.get(), vellavikApiInterceptorProvider.get(), chuckInterceptorProvider.get(), httpLoggingInterceptorProvider.get());
  }

  public static NetworkModule_Companion_ProvideOrderAppAuthenticationOkHttpClientFactory create(
      Provider<App> appProvider, Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<VellavikApiInterceptor> vellavikApiInterceptorProvider,
      Provider<ChuckInterceptor> chuckInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new NetworkModule_Companion_ProvideOrderAppAuthenticationOkHttpClientFactory(appProvider, tokenAuthenticatorProvider, authInterceptorProvider, vellavikApiInterceptorProvider, chuckInterceptorProvider, httpLoggingInterceptorProvider);
  }

  /**
   * Static form for callers that already hold the six values; it skips the providers entirely.
   */
  public static OkHttpClient provideOrderAppAuthenticationOkHttpClient(App app,
      TokenAuthenticator tokenAuthenticator, AuthInterceptor authInterceptor,
      VellavikApiInterceptor vellavikApiInterceptor, ChuckInterceptor chuckInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    // Dagger's checkNotNull turns a null from the module into a NullPointerException with the
    // quoted message.
    return Preconditions.checkNotNull(NetworkModule.Companion.provideOrderAppAuthenticationOkHttpClient(app, tokenAuthenticator, authInterceptor, vellavikApiInterceptor, chuckInterceptor, httpLoggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
