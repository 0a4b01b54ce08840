/*
 * Supplies a CrashTracker. The factory keeps only a Context provider, and every get call takes a
 * context from it and hands it to TrackingModule.Companion.provideCrashlyticsTracker.
 */
package com.vellavik.apps.consumables.di;

import android.content.Context;

import com.vellavik.apps.consumables.tracking.CrashTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_Companion_ProvideCrashlyticsTrackerFactory implements Factory<CrashTracker> {
  private final Provider<Context> contextProvider;

  public TrackingModule_Companion_ProvideCrashlyticsTrackerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CrashTracker get() {
    return provideCrashlyticsTracker(contextProvider.get());
  }

  public static TrackingModule_Companion_ProvideCrashlyticsTrackerFactory create(
      Provider<Context> contextProvider) {
    return new TrackingModule_Companion_ProvideCrashlyticsTrackerFactory(contextProvider);
  }

  public static CrashTracker provideCrashlyticsTracker(Context context) {
    // checkNotNull wraps the module result and throws a NullPointerException with the message
    // below when the module returns null, so no caller gets a null CrashTracker.
    return Preconditions.checkNotNull(
        TrackingModule.Companion.provideCrashlyticsTracker(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
