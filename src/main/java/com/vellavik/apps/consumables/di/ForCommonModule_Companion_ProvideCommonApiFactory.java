/*
 * Dagger factory that binds CommonApi. The constructor and create() only keep the Retrofit
 * provider, and each get() pulls a Retrofit and passes it to the static provideCommonApi, which
 * other code can also call directly with a Retrofit it already holds.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.common.util.network.CommonApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the common API on the authenticated Retrofit pulled from its provider on each get().
 */
public final class ForCommonModule_Companion_ProvideCommonApiFactory implements Factory<CommonApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ForCommonModule_Companion_ProvideCommonApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommonApi get() {
    return provideCommonApi(retrofitProvider.get());
  }

  public static ForCommonModule_Companion_ProvideCommonApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ForCommonModule_Companion_ProvideCommonApiFactory(retrofitProvider);
  }

  public static CommonApi provideCommonApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so get() never hands out null.
    return Preconditions.checkNotNullFromProvides(ForCommonModule.Companion.provideCommonApi(retrofit));
  }
}
