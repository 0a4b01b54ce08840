/*
 * Supplies an OkHttpClient to the dependency graph. It pulls a Context, a TokenAuthenticator, an
 * AuthInterceptor, a VellavikApiInterceptor, a ChuckInterceptor and an HttpLoggingInterceptor from
 * six providers and hands them to NetworkModule.Companion.provideForOrderAuthOkHttpClient. The
 * graph builds the factory through create, and the providers are stored once. Later the graph
 * calls get, which resolves every provider and funnels the values through the static provide
 * method. That static method adds only one step of its own, a null check on the module's result.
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

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Dagger factory for the ForOrder client; it is like the Vellavik auth client but also passes a
 * Context into the module method.
 */
public final class NetworkModule_Companion_ProvideForOrderAuthOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Providers are held unresolved, so nothing is built until get is called; the six fields are
   * written only in the constructor and never reassigned.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<VellavikApiInterceptor> vellavikApiInterceptorProvider;

  private final Provider<ChuckInterceptor> chuckInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public NetworkModule_Companion_ProvideForOrderAuthOkHttpClientFactory(
      Provider<Context> contextProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<VellavikApiInterceptor> vellavikApiInterceptorProvider,
      Provider<ChuckInterceptor> chuckInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.contextProvider = contextProvider;
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.vellavikApiInterceptorProvider = vellavikApiInterceptorProvider;
    this.chuckInterceptorProvider = chuckInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are asked in the order context, token
   * authenticator, auth interceptor, Vellavik API interceptor, Chuck, then logging. A provider
   * that throws stops the later ones from being called. This class keeps no built client, so every
   * call reaches the module method again.
   */
  @Override
  public OkHttpClient get() {
    return provideForOrderAuthOkHttpClient(contextProvider.get(), tokenAuthenticatorProvider.get(), authInterceptorProvider.get(), vellavikApiInterceptorProvider.get(), chuckInterceptorProvider.get(), httpLoggingInterceptorProvider.get());
  }

  /**
   * Static entry point that only calls the constructor with the same six providers in the same
   * order.
   */
  public static NetworkModule_Companion_ProvideForOrderAuthOkHttpClientFactory create(
      Provider<Context> contextProvider, Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<VellavikApiInterceptor> vellavikApiInterceptorProvider,
      Provider<ChuckInterceptor> chuckInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new NetworkModule_Companion_ProvideForOrderAuthOkHttpClientFactory(contextProvider, tokenAuthenticatorProvider, authInterceptorProvider, vellavikApiInterceptorProvider, chuckInterceptorProvider, httpLoggingInterceptorProvider);
  }

  /**
   * Callable with values that are already built, which skips the providers entirely.
   */
  public static OkHttpClient provideForOrderAuthOkHttpClient(Context context,
      TokenAuthenticator tokenAuthenticator, AuthInterceptor authInterceptor,
      VellavikApiInterceptor vellavikApiInterceptor, ChuckInterceptor chuckInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    // If the module method returns null, Preconditions.checkNotNull throws a NullPointerException
    // carrying the quoted message, so a null client never enters the graph.
    return Preconditions.checkNotNull(NetworkModule.Companion.provideForOrderAuthOkHttpClient(context, tokenAuthenticator, authInterceptor, vellavikApiInterceptor, chuckInterceptor, httpLoggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
