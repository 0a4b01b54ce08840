/*
 * Dagger factory that binds the okhttp Cache. The constructor keeps the Context provider, and
 * get() resolves a Context and calls the static provideCache, which delegates to the network
 * module's companion.
 */
package com.vellavik.apps.consumables.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Builds the HTTP cache of the cached client from a Context pulled from its provider on each get().
 */
public final class NetworkModule_Companion_ProvideCacheFactory implements Factory<Cache> {
  private final Provider<Context> contextProvider;

  public NetworkModule_Companion_ProvideCacheFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    return provideCache(contextProvider.get());
  }

  public static NetworkModule_Companion_ProvideCacheFactory create(Provider<Context> contextProvider) {
    return new NetworkModule_Companion_ProvideCacheFactory(contextProvider);
  }

  public static Cache provideCache(Context context) {
    // A null Cache from the module fails here with a NullPointerException instead of reaching the
    // client.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideCache(context));
  }
}
