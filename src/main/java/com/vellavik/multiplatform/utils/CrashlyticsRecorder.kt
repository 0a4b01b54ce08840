package com.vellavik.multiplatform.utils

/**
 * Recorder to record non-fatal exceptions to Crashlytics.
 */
interface CrashlyticsRecorder {
    /**
     * Records a non-fatal exception.
     *
     * @param throwable The exception to record.
     */
    fun recordException(throwable: Throwable)
}
