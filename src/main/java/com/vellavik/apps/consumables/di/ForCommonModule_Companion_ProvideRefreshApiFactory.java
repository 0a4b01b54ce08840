/*
 * Creates a LegacyRefreshApi from a Retrofit instance. get() fetches the Retrofit from its
 * provider, passes it to ForCommonModule.Companion.provideRefreshApi, and checks that the result
 * is not null before returning it.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.frameworks.services.network.LegacyRefreshApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ForCommonModule_Companion_ProvideRefreshApiFactory implements Factory<LegacyRefreshApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ForCommonModule_Companion_ProvideRefreshApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LegacyRefreshApi get() {
    return provideRefreshApi(retrofitProvider.get());
  }

  public static ForCommonModule_Companion_ProvideRefreshApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ForCommonModule_Companion_ProvideRefreshApiFactory(retrofitProvider);
  }

  /**
   * Throws a NullPointerException when the module method returns null, so callers of get() or of
   * this method never receive null.
   */
  public static LegacyRefreshApi provideRefreshApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ForCommonModule.Companion.provideRefreshApi(retrofit));
  }
}
