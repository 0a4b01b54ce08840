/*
 * Fills a LinkReceiverActivity's injected fields from three Dagger providers. The constructor or
 * create only stores the providers. Each injectMembers call then takes one value from every
 * provider and writes it into the activity. The analytics tracker and push click controller are
 * set through TiBaseActivity_MembersInjector, and appSettingsStorage is set through the static
 * setter here.
 */
package com.vellavik.apps.consumables.linkreceiver;

import com.vellavik.apps.consumables.TiBaseActivity_MembersInjector;
import com.vellavik.apps.consumables.notifications.PushNotificationClickController;
import com.vellavik.apps.consumables.tracking.AnalyticsTracker;
import com.vellavik.multiplatform.service.settings.AppSettingsStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkReceiverActivity_MembersInjector implements MembersInjector<LinkReceiverActivity> {
  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  private final Provider<PushNotificationClickController> mPushNotificationClickControllerProvider;

  private final Provider<AppSettingsStorage> appSettingsStorageProvider;

  public LinkReceiverActivity_MembersInjector(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PushNotificationClickController> mPushNotificationClickControllerProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider) {
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
    this.mPushNotificationClickControllerProvider = mPushNotificationClickControllerProvider;
    this.appSettingsStorageProvider = appSettingsStorageProvider;
  }

  public static MembersInjector<LinkReceiverActivity> create(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PushNotificationClickController> mPushNotificationClickControllerProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider) {
    return new LinkReceiverActivity_MembersInjector(mAnalyticsTrackerProvider, mPushNotificationClickControllerProvider, appSettingsStorageProvider);
  }

  @Override
  public void injectMembers(LinkReceiverActivity instance) {
    // Base-class fields are set before this activity's own field. Each call asks every provider
    // again, so injecting twice replaces all three fields with whatever the providers return at
    // that moment.
    TiBaseActivity_MembersInjector.injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    TiBaseActivity_MembersInjector.injectMPushNotificationClickController(instance, mPushNotificationClickControllerProvider.get());
    injectAppSettingsStorage(instance, appSettingsStorageProvider.get());
  }

  /**
   * Public and static so the field can be set without an injector instance. It assigns the field
   * directly, which only compiles while appSettingsStorage is not private.
   */
  public static void injectAppSettingsStorage(LinkReceiverActivity instance,
      AppSettingsStorage appSettingsStorage) {
    instance.appSettingsStorage = appSettingsStorage;
  }
}
