/*
 * Sets the analytics tracker field of a TiBaseFragment from one provider stored at construction.
 * injectMembers asks the provider for a value on each call and hands it to the static
 * injectMAnalyticsTracker, which other callers can also use directly to assign the field.
 */
package com.vellavik.apps.consumables;

import com.vellavik.apps.consumables.tracking.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TiBaseFragment_MembersInjector<P extends TiBasePresenter<V>, V extends TiBaseView> implements MembersInjector<TiBaseFragment<P, V>> {
  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  public TiBaseFragment_MembersInjector(Provider<AnalyticsTracker> mAnalyticsTrackerProvider) {
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
  }

  public static <P extends TiBasePresenter<V>, V extends TiBaseView> MembersInjector<TiBaseFragment<P, V>> create(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider) {
    return new TiBaseFragment_MembersInjector<P, V>(mAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(TiBaseFragment<P, V> instance) {
    // get runs on every call, so injecting two fragments queries the provider twice.
    injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
  }

  public static <P extends TiBasePresenter<V>, V extends TiBaseView> void injectMAnalyticsTracker(
      TiBaseFragment<P, V> instance, AnalyticsTracker mAnalyticsTracker) {
    instance.mAnalyticsTracker = mAnalyticsTracker;
  }
}
