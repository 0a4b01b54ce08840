/*
 * Forwards only ASSERT-level log calls to the recorder as non-fatal exceptions. It records the
 * given throwable if there is one, or else wraps a non-null message in a new Throwable.
 */
package com.vellavik.multiplatform.utils

import io.github.aakira.napier.Antilog
import io.github.aakira.napier.LogLevel

class CrashlyticsAntilog(private val crashlyticsRecorder: CrashlyticsRecorder) : Antilog() {

    override fun performLog(priority: LogLevel, tag: String?, throwable: Throwable?, message: String?) {
        if (priority == LogLevel.ASSERT) {
            if (throwable == null) {
                // If there is neither a throwable nor a message, nothing is recorded.
                message?.let { crashlyticsRecorder.recordException(Throwable(it)) }
            } else {
                crashlyticsRecorder.recordException(throwable)
            }
        }
    }
}
