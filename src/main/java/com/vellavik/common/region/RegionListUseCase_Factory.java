/*
 * Builds RegionListUseCase instances from a provider of the allowed-region source and an Android
 * Context provider. get() asks both providers for a value on each call and passes them to
 * newInstance, so each call creates a new use case. create and the constructor only store the
 * providers, without null checks. newInstance builds a use case directly from ready objects,
 * bypassing the providers.
 */
package com.vellavik.common.region;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegionListUseCase_Factory implements Factory<RegionListUseCase> {
  private final Provider<AllowedRegionProvider> allowedRegionProvider;

  private final Provider<Context> contextProvider;

  public RegionListUseCase_Factory(Provider<AllowedRegionProvider> allowedRegionProvider,
      Provider<Context> contextProvider) {
    this.allowedRegionProvider = allowedRegionProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RegionListUseCase get() {
    return newInstance(allowedRegionProvider.get(), contextProvider.get());
  }

  public static RegionListUseCase_Factory create(
      Provider<AllowedRegionProvider> allowedRegionProvider, Provider<Context> contextProvider) {
    return new RegionListUseCase_Factory(allowedRegionProvider, contextProvider);
  }

  public static RegionListUseCase newInstance(AllowedRegionProvider allowedRegionProvider,
      Context context) {
    return new RegionListUseCase(allowedRegionProvider, context);
  }
}
