/*
 * Supplies a ConnectivityStatusProvider from
 * NetworkModule.Companion.provideConnectivityStatusProvider, passing in an Android Context
 * resolved from its single provider.
 */
package com.vellavik.apps.consumables.di;

import android.content.Context;

import com.vellavik.common.util.network.connectivity.ConnectivityStatusProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_Companion_ProvideConnectivityStatusProviderFactory implements Factory<ConnectivityStatusProvider> {
  private final Provider<Context> contextProvider;

  public NetworkModule_Companion_ProvideConnectivityStatusProviderFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityStatusProvider get() {
    // The Context is resolved on every call, so each call reaches the module method anew, and this
    // factory keeps no instance.
    return provideConnectivityStatusProvider(contextProvider.get());
  }

  public static NetworkModule_Companion_ProvideConnectivityStatusProviderFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_Companion_ProvideConnectivityStatusProviderFactory(contextProvider);
  }

  public static ConnectivityStatusProvider provideConnectivityStatusProvider(Context context) {
    // checkNotNull returns the module's value unchanged, or throws a NullPointerException with
    // this message when it is null.
    return Preconditions.checkNotNull(NetworkModule.Companion.provideConnectivityStatusProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
