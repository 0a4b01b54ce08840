/*
 * Fills a SearchResultFragment's analytics tracker, PIM service and app settings storage from
 * three stored Providers. injectMembers calls each Provider once per call, in that order.
 */
package com.vellavik.apps.consumables.pim.searchresult;

import com.vellavik.apps.consumables.TiBaseFragment_MembersInjector;
import com.vellavik.apps.consumables.services.pim.PimService;
import com.vellavik.apps.consumables.tracking.AnalyticsTracker;
import com.vellavik.multiplatform.service.settings.AppSettingsStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultFragment_MembersInjector implements MembersInjector<SearchResultFragment> {
  /**
   * Set once in the constructor and not null-checked. A null Provider fails only inside
   * injectMembers.
   */
  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  private final Provider<PimService> pimServiceProvider;

  private final Provider<AppSettingsStorage> appSettingsStorageProvider;

  public SearchResultFragment_MembersInjector(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PimService> pimServiceProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider) {
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
    this.pimServiceProvider = pimServiceProvider;
    this.appSettingsStorageProvider = appSettingsStorageProvider;
  }

  /**
   * Static factory that forwards its three Providers to the constructor in the same order.
   */
  public static MembersInjector<SearchResultFragment> create(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PimService> pimServiceProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider) {
    return new SearchResultFragment_MembersInjector(mAnalyticsTrackerProvider, pimServiceProvider, appSettingsStorageProvider);
  }

  @Override
  public void injectMembers(SearchResultFragment instance) {
    // The tracker goes through TiBaseFragment_MembersInjector because the method that writes it is
    // shown there, not here. If a later get() throws, the tracker stays set.
    TiBaseFragment_MembersInjector.injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    injectPimService(instance, pimServiceProvider.get());
    injectAppSettingsStorage(instance, appSettingsStorageProvider.get());
  }

  /**
   * Direct write, so pimService on SearchResultFragment cannot be private. A null instance throws
   * NullPointerException.
   */
  public static void injectPimService(SearchResultFragment instance, PimService pimService) {
    instance.pimService = pimService;
  }

  /**
   * Direct write that overwrites any earlier appSettingsStorage value.
   */
  public static void injectAppSettingsStorage(SearchResultFragment instance,
      AppSettingsStorage appSettingsStorage) {
    instance.appSettingsStorage = appSettingsStorage;
  }
}
