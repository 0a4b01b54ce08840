/*
 * Supplies an OkHttpClient from NetworkModule.Companion.provideCachedAuthOkHttpClient, built from
 * an Android Context, an okhttp3 Cache, a TokenAuthenticator and four interceptors. The
 * constructor and create only store the seven providers. get() resolves them in parameter order
 * and hands the values to the static provideCachedAuthOkHttpClient, which calls the module and
 * rejects null. Its bound type is the same OkHttpClient as provideBasicAuthOkHttpClient's, so the
 * type alone does not tell the two clients apart.
 */
package com.vellavik.apps.consumables.di;

import android.content.Context;

import com.vellavik.apps.frameworks.services.authentication.VellavikApiInterceptor;
import com.vellavik.common.auth.AuthInterceptor;
import com.vellavik.common.util.network.TokenAuthenticator;
import com.readystatesoftware.chuck.ChuckInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_Companion_ProvideCachedAuthOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  /**
   * The four interceptor providers each yield a different type, so mixing them up fails to
   * compile. Providers that share one type do not get that protection.
   */
  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<VellavikApiInterceptor> vellavikApiInterceptorProvider;

  private final Provider<ChuckInterceptor> chuckInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public NetworkModule_Companion_ProvideCachedAuthOkHttpClientFactory(
      Provider<Context> contextProvider, Provider<Cache> cacheProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<VellavikApiInterceptor> vellavikApiInterceptorProvider,
      Provider<ChuckInterceptor> chuckInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.vellavikApiInterceptorProvider = vellavikApiInterceptorProvider;
    this.chuckInterceptorProvider = chuckInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Seven provider lookups run on every call. If any provider throws, no client is built and the
    // exception propagates from get().
    return provideCachedAuthOkHttpClient(contextProvider.get(), cacheProvider.get(), tokenAuthenticatorProvider.get(), authInterceptorProvider.get(), vellavikApiInterceptorProvider.get(), chuckInterceptorProvider.get(), httpLoggingInterceptorProvider.get());
  }

  public static NetworkModule_Companion_ProvideCachedAuthOkHttpClientFactory create(
      Provider<Context> contextProvider, Provider<Cache> cacheProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<VellavikApiInterceptor> vellavikApiInterceptorProvider,
      Provider<ChuckInterceptor> chuckInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new NetworkModule_Companion_ProvideCachedAuthOkHttpClientFactory(contextProvider, cacheProvider, tokenAuthenticatorProvider, authInterceptorProvider, vellavikApiInterceptorProvider, chuckInterceptorProvider, httpLoggingInterceptorProvider);
  }

  /**
   * Lets a caller that already holds all seven values build the client without providers.
   */
  public static OkHttpClient provideCachedAuthOkHttpClient(Context context, Cache cache,
      TokenAuthenticator tokenAuthenticator, AuthInterceptor authInterceptor,
      VellavikApiInterceptor vellavikApiInterceptor, ChuckInterceptor chuckInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    // A null from the module throws a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(NetworkModule.Companion.provideCachedAuthOkHttpClient(context, cache, tokenAuthenticator, authInterceptor, vellavikApiInterceptor, chuckInterceptor, httpLoggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
