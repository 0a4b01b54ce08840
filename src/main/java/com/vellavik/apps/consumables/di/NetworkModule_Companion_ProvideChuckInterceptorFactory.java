/*
 * Supplies a ChuckInterceptor from NetworkModule.Companion.provideChuckInterceptor, resolving an
 * Android Context from its provider on each get() call.
 */
package com.vellavik.apps.consumables.di;

import android.content.Context;

import com.readystatesoftware.chuck.ChuckInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_Companion_ProvideChuckInterceptorFactory implements Factory<ChuckInterceptor> {
  private final Provider<Context> contextProvider;

  public NetworkModule_Companion_ProvideChuckInterceptorFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChuckInterceptor get() {
    // The Context is fetched from the provider when get() is called, not at construction.
    return provideChuckInterceptor(contextProvider.get());
  }

  public static NetworkModule_Companion_ProvideChuckInterceptorFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_Companion_ProvideChuckInterceptorFactory(contextProvider);
  }

  public static ChuckInterceptor provideChuckInterceptor(Context context) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(NetworkModule.Companion.provideChuckInterceptor(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
