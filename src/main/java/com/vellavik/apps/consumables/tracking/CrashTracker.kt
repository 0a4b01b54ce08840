/*
 * Declares the crash-reporting opt-in and the recording of non-fatal errors.
 */
package com.vellavik.apps.consumables.tracking

interface CrashTracker {
    fun setEnabled(enabled: Boolean)
    fun trackNonFatal(error: Throwable)
}
