/*
 * Forwards the crash-reporting opt-in and non-fatal errors to Crashlytics.
 */
package com.vellavik.apps.consumables.tracking

import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseCrashTracker: CrashTracker {
    /**
     * Fetches the Crashlytics instance on every access instead of holding one.
     */
    private val crashlytics: FirebaseCrashlytics
        get() = FirebaseCrashlytics.getInstance()

    override fun setEnabled(enabled: Boolean) {
        crashlytics.setCrashlyticsCollectionEnabled(enabled)
    }

    override fun trackNonFatal(error: Throwable) {
        crashlytics.recordException(error)
    }
}
