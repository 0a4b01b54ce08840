/*
 * Builds the PIM OkHttpClient for the dependency graph by handing seven provided values to
 * NetworkModule.Companion.providePimOkHttpClient. It is the only factory among these that also
 * takes an okhttp3 Cache, placed second after the Context. The constructor or create stores the
 * providers. get later resolves them and calls the static provide method, which checks the
 * module's result for null before returning it.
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

public final class NetworkModule_Companion_ProvidePimOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  /**
   * The Cache comes from the graph like every other dependency; this class never creates or closes
   * it.
   */
  private final Provider<Cache> cacheProvider;

  private final Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<VellavikApiInterceptor> vellavikApiInterceptorProvider;

  private final Provider<ChuckInterceptor> chuckInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public NetworkModule_Companion_ProvidePimOkHttpClientFactory(Provider<Context> contextProvider,
      Provider<Cache> cacheProvider, Provider<TokenAuthenticator> tokenAuthenticatorProvider,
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
    // The seven providers are queried left to right on every call, Context first and Cache second;
    // nothing is memoised in this class.
    return providePimOkHttpClient(contextProvider.get(), cacheProvider.get(), tokenAuthenticatorProvider.get(), authInterceptorProvider.get(), vellavikApiInterceptorProvider.get(), chuckInterceptorProvider.get(), httpLoggingInterceptorProvider.get());
  }

  public static NetworkModule_Companion_ProvidePimOkHttpClientFactory create(
      Provider<Context> contextProvider, Provider<Cache> cacheProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<VellavikApiInterceptor> vellavikApiInterceptorProvider,
      Provider<ChuckInterceptor> chuckInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new NetworkModule_Companion_ProvidePimOkHttpClientFactory(contextProvider, cacheProvider, tokenAuthenticatorProvider, authInterceptorProvider, vellavikApiInterceptorProvider, chuckInterceptorProvider, httpLoggingInterceptorProvider);
  }

  /**
   * Takes the values by position in the same order that get supplies them, so a direct caller can
   * build the client without providers.
   */
  public static OkHttpClient providePimOkHttpClient(Context context, Cache cache,
      TokenAuthenticator tokenAuthenticator, AuthInterceptor authInterceptor,
      VellavikApiInterceptor vellavikApiInterceptor, ChuckInterceptor chuckInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    // A null client from the module is turned into a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(NetworkModule.Companion.providePimOkHttpClient(context, cache, tokenAuthenticator, authInterceptor, vellavikApiInterceptor, chuckInterceptor, httpLoggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
