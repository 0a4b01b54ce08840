/*
 * Dagger factory for the HttpLoggingInterceptor. get takes a Context from its single provider and
 * hands it to NetworkModule.Companion.provideHttpLoggingInterceptor, and the static method rejects
 * a null interceptor with a NullPointerException.
 */
package com.vellavik.apps.consumables.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_Companion_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final Provider<Context> contextProvider;

  public NetworkModule_Companion_ProvideHttpLoggingInterceptorFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // The module method is called again on every get, since this factory stores only the provider
    // and no built interceptor.
    return provideHttpLoggingInterceptor(contextProvider.get());
  }

  public static NetworkModule_Companion_ProvideHttpLoggingInterceptorFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_Companion_ProvideHttpLoggingInterceptorFactory(contextProvider);
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor(Context context) {
    return Preconditions.checkNotNull(NetworkModule.Companion.provideHttpLoggingInterceptor(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
