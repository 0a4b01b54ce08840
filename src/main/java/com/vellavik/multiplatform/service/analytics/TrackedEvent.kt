package com.vellavik.multiplatform.service.analytics

import com.vellavik.multiplatform.VellavikMultiplatformApp

/**
 * Appends tracking parameters only once the app is initialized; otherwise keeps the original ones.
 */
class TrackedEvent(private val event: Event) : Event(
    event.eventName,
    *(if (VellavikMultiplatformApp.initialized) appendTrackingParameters(event) else event.eventTypeList)
) {
    /**
     * Always calls appendTrackingParameters here, even before initialization.
     */
    override fun toString(): String {
        val parameters =
            appendTrackingParameters(event).joinToString(separator = "\n    ") { it.toString() }
        return "Tracked($event)\n  Parameters(\n    $parameters\n  )"
    }
}
