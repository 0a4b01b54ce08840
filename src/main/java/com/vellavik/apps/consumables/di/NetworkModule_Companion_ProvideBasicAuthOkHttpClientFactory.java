/*
 * Supplies an OkHttpClient from NetworkModule.Companion.provideBasicAuthOkHttpClient, built from
 * AuthPreferences, a ChuckInterceptor and an HttpLoggingInterceptor. The three providers are kept
 * unresolved until get(), which resolves them in parameter order and delegates to the static
 * provideBasicAuthOkHttpClient. The bound type is plain OkHttpClient, the same as the client from
 * provideCachedAuthOkHttpClient, so the type alone does not tell the two apart.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.frameworks.services.preferences.AuthPreferences;
import com.readystatesoftware.chuck.ChuckInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_Companion_ProvideBasicAuthOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<AuthPreferences> authPreferencesProvider;

  private final Provider<ChuckInterceptor> chuckInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public NetworkModule_Companion_ProvideBasicAuthOkHttpClientFactory(
      Provider<AuthPreferences> authPreferencesProvider,
      Provider<ChuckInterceptor> chuckInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.authPreferencesProvider = authPreferencesProvider;
    this.chuckInterceptorProvider = chuckInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // All three providers are resolved again on every call, and the client itself is not cached
    // here.
    return provideBasicAuthOkHttpClient(authPreferencesProvider.get(), chuckInterceptorProvider.get(), httpLoggingInterceptorProvider.get());
  }

  public static NetworkModule_Companion_ProvideBasicAuthOkHttpClientFactory create(
      Provider<AuthPreferences> authPreferencesProvider,
      Provider<ChuckInterceptor> chuckInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new NetworkModule_Companion_ProvideBasicAuthOkHttpClientFactory(authPreferencesProvider, chuckInterceptorProvider, httpLoggingInterceptorProvider);
  }

  public static OkHttpClient provideBasicAuthOkHttpClient(AuthPreferences authPreferences,
      ChuckInterceptor chuckInterceptor, HttpLoggingInterceptor httpLoggingInterceptor) {
    // Throws a NullPointerException carrying this message if the module returns null, so this path
    // never hands out a null client.
    return Preconditions.checkNotNull(NetworkModule.Companion.provideBasicAuthOkHttpClient(authPreferences, chuckInterceptor, httpLoggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
