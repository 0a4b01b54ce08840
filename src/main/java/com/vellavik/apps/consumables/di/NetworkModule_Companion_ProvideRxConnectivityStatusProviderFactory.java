/*
 * Adapts a ConnectivityStatusProvider into an RxConnectivityStatusProvider for the dependency
 * graph. get pulls the base provider from its javax.inject.Provider and passes it to
 * NetworkModule.Companion.provideRxConnectivityStatusProvider, and the static method rejects a
 * null result.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.common.util.network.connectivity.ConnectivityStatusProvider;
import com.vellavik.common.util.network.connectivity.RxConnectivityStatusProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_Companion_ProvideRxConnectivityStatusProviderFactory implements Factory<RxConnectivityStatusProvider> {
  /**
   * This field is a javax.inject.Provider that wraps the ConnectivityStatusProvider, not the
   * status provider itself; calling get on it yields one.
   */
  private final Provider<ConnectivityStatusProvider> connectivityStatusProvider;

  public NetworkModule_Companion_ProvideRxConnectivityStatusProviderFactory(
      Provider<ConnectivityStatusProvider> connectivityStatusProvider) {
    this.connectivityStatusProvider = connectivityStatusProvider;
  }

  @Override
  public RxConnectivityStatusProvider get() {
    // The base provider is resolved anew on each call, and the module method runs again each time,
    // because this class caches nothing.
    return provideRxConnectivityStatusProvider(connectivityStatusProvider.get());
  }

  public static NetworkModule_Companion_ProvideRxConnectivityStatusProviderFactory create(
      Provider<ConnectivityStatusProvider> connectivityStatusProvider) {
    return new NetworkModule_Companion_ProvideRxConnectivityStatusProviderFactory(connectivityStatusProvider);
  }

  public static RxConnectivityStatusProvider provideRxConnectivityStatusProvider(
      ConnectivityStatusProvider connectivityStatusProvider) {
    // A null from the module raises a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(NetworkModule.Companion.provideRxConnectivityStatusProvider(connectivityStatusProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
