/*
 * Fills the injectable fields of a DashboardFragment from four providers held since construction.
 * injectMembers pulls one value from each provider and passes it to the matching static setter.
 * The analytics tracker goes first, through the base fragment's injector, and the three fields
 * declared on the fragment itself follow. The static setters assign those fields directly, so the
 * fields must stay reachable from this package.
 */
package com.vellavik.apps.consumables.home.dashboard;

import com.vellavik.apps.consumables.TiBaseFragment_MembersInjector;
import com.vellavik.apps.consumables.mymachines.MyMachinesService;
import com.vellavik.apps.frameworks.services.authentication.God;
import com.vellavik.apps.consumables.tracking.AnalyticsTracker;
import com.vellavik.multiplatform.service.settings.AppSettingsStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  private final Provider<MyMachinesService> myMachinesServiceProvider;

  private final Provider<God> godProvider;

  private final Provider<AppSettingsStorage> mAppSettingsStorageProvider;

  public DashboardFragment_MembersInjector(Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<MyMachinesService> myMachinesServiceProvider, Provider<God> godProvider,
      Provider<AppSettingsStorage> mAppSettingsStorageProvider) {
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
    this.myMachinesServiceProvider = myMachinesServiceProvider;
    this.godProvider = godProvider;
    this.mAppSettingsStorageProvider = mAppSettingsStorageProvider;
  }

  /**
   * Static factory equivalent to the constructor; it only stores the providers and resolves none
   * of them.
   */
  public static MembersInjector<DashboardFragment> create(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<MyMachinesService> myMachinesServiceProvider, Provider<God> godProvider,
      Provider<AppSettingsStorage> mAppSettingsStorageProvider) {
    return new DashboardFragment_MembersInjector(mAnalyticsTrackerProvider, myMachinesServiceProvider, godProvider, mAppSettingsStorageProvider);
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    // The base class field is set before the subclass fields. Each get() call is made at injection
    // time, so whether instances are shared with other objects depends on how each provider is
    // bound.
    TiBaseFragment_MembersInjector.injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    injectMyMachinesService(instance, myMachinesServiceProvider.get());
    injectGod(instance, godProvider.get());
    injectMAppSettingsStorage(instance, mAppSettingsStorageProvider.get());
  }

  public static void injectMyMachinesService(DashboardFragment instance,
      MyMachinesService myMachinesService) {
    instance.myMachinesService = myMachinesService;
  }

  public static void injectGod(DashboardFragment instance, God god) {
    instance.god = god;
  }

  public static void injectMAppSettingsStorage(DashboardFragment instance,
      AppSettingsStorage mAppSettingsStorage) {
    instance.mAppSettingsStorage = mAppSettingsStorage;
  }
}
