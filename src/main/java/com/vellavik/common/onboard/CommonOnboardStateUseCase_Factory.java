/*
 * Builds CommonOnboardStateUseCase instances for Dagger from one provider of RegionListUseCase.
 * The constructor and create only keep the provider, and each get call asks it for a value and
 * passes that to the use case constructor through newInstance.
 */
package com.vellavik.common.onboard;

import com.vellavik.common.region.RegionListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CommonOnboardStateUseCase_Factory implements Factory<CommonOnboardStateUseCase> {
  private final Provider<RegionListUseCase> regionListUseCaseProvider;

  public CommonOnboardStateUseCase_Factory(
      Provider<RegionListUseCase> regionListUseCaseProvider) {
    this.regionListUseCaseProvider = regionListUseCaseProvider;
  }

  @Override
  public CommonOnboardStateUseCase get() {
    // One provider call per get, so each returned use case gets whatever RegionListUseCase the
    // provider yields at that moment.
    return newInstance(regionListUseCaseProvider.get());
  }

  public static CommonOnboardStateUseCase_Factory create(
      Provider<RegionListUseCase> regionListUseCaseProvider) {
    return new CommonOnboardStateUseCase_Factory(regionListUseCaseProvider);
  }

  public static CommonOnboardStateUseCase newInstance(RegionListUseCase regionListUseCase) {
    return new CommonOnboardStateUseCase(regionListUseCase);
  }
}
