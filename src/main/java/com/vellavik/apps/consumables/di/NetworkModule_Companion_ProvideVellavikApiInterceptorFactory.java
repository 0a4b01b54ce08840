/*
 * Supplies a VellavikApiInterceptor from NetworkModule.Companion.provideVellavikApiInterceptor,
 * which receives the AuthPreferences resolved from this factory's one provider.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.frameworks.services.authentication.VellavikApiInterceptor;
import com.vellavik.apps.frameworks.services.preferences.AuthPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_Companion_ProvideVellavikApiInterceptorFactory implements Factory<VellavikApiInterceptor> {
  private final Provider<AuthPreferences> authPreferencesProvider;

  public NetworkModule_Companion_ProvideVellavikApiInterceptorFactory(
      Provider<AuthPreferences> authPreferencesProvider) {
    this.authPreferencesProvider = authPreferencesProvider;
  }

  @Override
  public VellavikApiInterceptor get() {
    // AuthPreferences is resolved only when get() runs, so the factory can be built before that
    // dependency exists.
    return provideVellavikApiInterceptor(authPreferencesProvider.get());
  }

  public static NetworkModule_Companion_ProvideVellavikApiInterceptorFactory create(
      Provider<AuthPreferences> authPreferencesProvider) {
    return new NetworkModule_Companion_ProvideVellavikApiInterceptorFactory(authPreferencesProvider);
  }

  public static VellavikApiInterceptor provideVellavikApiInterceptor(
      AuthPreferences authPreferences) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // rather than letting a null interceptor into the graph.
    return Preconditions.checkNotNull(NetworkModule.Companion.provideVellavikApiInterceptor(authPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
