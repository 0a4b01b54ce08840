/*
 * Fills the regionListUseCase field of a DynamicWebBrowserActivity from a Dagger provider. The
 * constructor or create stores the provider. On every call, injectMembers asks the provider for a
 * value and hands it to the static setter, which assigns the field directly, so that field cannot
 * be private. The setter can also be called alone with a ready object.
 */
package com.vellavik.common.util.browser;

import com.vellavik.common.region.RegionListUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicWebBrowserActivity_MembersInjector implements MembersInjector<DynamicWebBrowserActivity> {
  private final Provider<RegionListUseCase> regionListUseCaseProvider;

  public DynamicWebBrowserActivity_MembersInjector(
      Provider<RegionListUseCase> regionListUseCaseProvider) {
    this.regionListUseCaseProvider = regionListUseCaseProvider;
  }

  public static MembersInjector<DynamicWebBrowserActivity> create(
      Provider<RegionListUseCase> regionListUseCaseProvider) {
    return new DynamicWebBrowserActivity_MembersInjector(regionListUseCaseProvider);
  }

  @Override
  public void injectMembers(DynamicWebBrowserActivity instance) {
    injectRegionListUseCase(instance, regionListUseCaseProvider.get());
  }

  public static void injectRegionListUseCase(DynamicWebBrowserActivity instance,
      RegionListUseCase regionListUseCase) {
    instance.regionListUseCase = regionListUseCase;
  }
}
