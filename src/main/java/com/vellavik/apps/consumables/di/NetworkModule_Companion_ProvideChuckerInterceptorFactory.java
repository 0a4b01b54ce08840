/*
 * Supplies a ChuckerInterceptor: get() takes a Context from the stored provider and passes it to
 * NetworkModule.Companion.provideChuckerInterceptor. The factory keeps no interceptor, so each
 * get() call returns whatever the module method produces for that call.
 */
package com.vellavik.apps.consumables.di;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_Companion_ProvideChuckerInterceptorFactory implements Factory<ChuckerInterceptor> {
  private final Provider<Context> contextProvider;

  public NetworkModule_Companion_ProvideChuckerInterceptorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChuckerInterceptor get() {
    return provideChuckerInterceptor(contextProvider.get());
  }

  public static NetworkModule_Companion_ProvideChuckerInterceptorFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_Companion_ProvideChuckerInterceptorFactory(contextProvider);
  }

  /**
   * A null return from the module method raises a NullPointerException instead of reaching the
   * caller.
   */
  public static ChuckerInterceptor provideChuckerInterceptor(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideChuckerInterceptor(context));
  }
}
