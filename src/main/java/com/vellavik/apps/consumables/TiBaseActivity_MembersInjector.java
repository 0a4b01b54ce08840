/*
 * Fills the analytics tracker and push notification click controller fields of a TiBaseActivity
 * from two providers stored at construction. injectMembers takes one value from each provider,
 * tracker first, and passes it to a static method that assigns the matching field. Those static
 * methods also work alone for setting a single field. The presenter and view type parameters play
 * no part in what gets injected.
 */
package com.vellavik.apps.consumables;

import com.vellavik.apps.consumables.notifications.PushNotificationClickController;
import com.vellavik.apps.consumables.tracking.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TiBaseActivity_MembersInjector<P extends TiBasePresenter<V>, V extends TiBaseView> implements MembersInjector<TiBaseActivity<P, V>> {
  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  private final Provider<PushNotificationClickController> mPushNotificationClickControllerProvider;

  // Keeps both providers unchecked; nothing is fetched from them until injectMembers runs.
  public TiBaseActivity_MembersInjector(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PushNotificationClickController> mPushNotificationClickControllerProvider) {
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
    this.mPushNotificationClickControllerProvider = mPushNotificationClickControllerProvider;
  }

  public static <P extends TiBasePresenter<V>, V extends TiBaseView> MembersInjector<TiBaseActivity<P, V>> create(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PushNotificationClickController> mPushNotificationClickControllerProvider) {
    return new TiBaseActivity_MembersInjector<P, V>(mAnalyticsTrackerProvider, mPushNotificationClickControllerProvider);
  }

  @Override
  public void injectMembers(TiBaseActivity<P, V> instance) {
    // The tracker is set before the click controller; if the tracker provider throws, the click
    // controller field is left untouched.
    injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    injectMPushNotificationClickController(instance, mPushNotificationClickControllerProvider.get());
  }

  public static <P extends TiBasePresenter<V>, V extends TiBaseView> void injectMAnalyticsTracker(
      TiBaseActivity<P, V> instance, AnalyticsTracker mAnalyticsTracker) {
    instance.mAnalyticsTracker = mAnalyticsTracker;
  }

  public static <P extends TiBasePresenter<V>, V extends TiBaseView> void injectMPushNotificationClickController(
      TiBaseActivity<P, V> instance,
      PushNotificationClickController mPushNotificationClickController) {
    instance.mPushNotificationClickController = mPushNotificationClickController;
  }
}
