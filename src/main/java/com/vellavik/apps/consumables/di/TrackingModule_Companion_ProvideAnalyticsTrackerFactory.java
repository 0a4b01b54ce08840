/*
 * Supplies an AnalyticsTracker by passing a Context from the stored provider to
 * TrackingModule.Companion.provideAnalyticsTracker each time get is called.
 */
package com.vellavik.apps.consumables.di;

import android.content.Context;

import com.vellavik.apps.consumables.tracking.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_Companion_ProvideAnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  private final Provider<Context> contextProvider;

  public TrackingModule_Companion_ProvideAnalyticsTrackerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return provideAnalyticsTracker(contextProvider.get());
  }

  public static TrackingModule_Companion_ProvideAnalyticsTrackerFactory create(
      Provider<Context> contextProvider) {
    return new TrackingModule_Companion_ProvideAnalyticsTrackerFactory(contextProvider);
  }

  public static AnalyticsTracker provideAnalyticsTracker(Context context) {
    // The static method may also be called directly with a context. Either way, a null tracker
    // from the module becomes a NullPointerException carrying this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        TrackingModule.Companion.provideAnalyticsTracker(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
