/*
 * Provides FirebaseEventAnalytics from a Context: get() takes the Context, hands it to
 * TrackingModule.Companion.provideFirebaseEventAnalytics, and then checks the result for null. The
 * factory holds only the Context provider, so each get() call invokes the module method anew.
 */
package com.vellavik.apps.consumables.di;

import android.content.Context;

import com.vellavik.common.analytics.FirebaseEventAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_Companion_ProvideFirebaseEventAnalyticsFactory implements Factory<FirebaseEventAnalytics> {
  private final Provider<Context> contextProvider;

  public TrackingModule_Companion_ProvideFirebaseEventAnalyticsFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseEventAnalytics get() {
    return provideFirebaseEventAnalytics(contextProvider.get());
  }

  public static TrackingModule_Companion_ProvideFirebaseEventAnalyticsFactory create(
      Provider<Context> contextProvider) {
    return new TrackingModule_Companion_ProvideFirebaseEventAnalyticsFactory(contextProvider);
  }

  /**
   * Can be called directly with a resolved Context; throws a NullPointerException if the module
   * returns null.
   */
  public static FirebaseEventAnalytics provideFirebaseEventAnalytics(Context context) {
    return Preconditions.checkNotNullFromProvides(TrackingModule.Companion.provideFirebaseEventAnalytics(context));
  }
}
