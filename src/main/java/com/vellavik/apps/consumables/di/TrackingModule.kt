/*
 * Binds the analytics and crash tracking interfaces to their Firebase implementations and wraps
 * the Firebase Analytics instance for event logging, each once per AppScope component.
 */
package com.vellavik.apps.consumables.di

import android.content.Context
import com.vellavik.apps.consumables.tracking.AnalyticsTracker
import com.vellavik.apps.consumables.tracking.CrashTracker
import com.vellavik.apps.consumables.tracking.FirebaseAnalyticsTracker
import com.vellavik.apps.consumables.tracking.FirebaseCrashTracker
import com.vellavik.common.di.AppScope
import dagger.Module
import com.vellavik.common.analytics.FirebaseEventAnalytics
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Provides

@Module
abstract class TrackingModule {

    @Module
    companion object {

        /**
         * Callers depend on AnalyticsTracker, so replacing the Firebase tracker only changes this
         * provider.
         */
        @AppScope
        @Provides
        fun provideAnalyticsTracker(context: Context): AnalyticsTracker =
            FirebaseAnalyticsTracker()

        @AppScope
        @Provides
        fun provideCrashlyticsTracker(context: Context): CrashTracker =
            FirebaseCrashTracker()

        /**
         * FirebaseAnalytics.getInstance returns the app-wide analytics object for this Context,
         * which FirebaseEventAnalytics then wraps.
         */
        @AppScope
        @Provides
        fun provideFirebaseEventAnalytics(context: Context): FirebaseEventAnalytics =
            FirebaseEventAnalytics(FirebaseAnalytics.getInstance(context))
    }
}
