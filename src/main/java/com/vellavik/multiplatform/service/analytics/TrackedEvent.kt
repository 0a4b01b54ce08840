/*
 * Wraps an event so that its parameters gain a catalog_locale entry read from app settings, but
 * only once the app reports itself initialized; before that, the original parameters are passed on
 * unchanged.
 */
package com.vellavik.multiplatform.service.analytics

import com.vellavik.multiplatform.VellavikMultiplatformApp
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage

class TrackedEvent(private val event: Event) : Event(
    event.eventName,
    *(if (VellavikMultiplatformApp.initialized) event.appendTrackingParameters() else event.eventTypeList)
) {
    override fun toString(): String {
        // This is recomputed here, so the locale printed is the one current when the event is
        // printed, not when it was wrapped.
        val parameters =
            event.appendTrackingParameters().joinToString(separator = "\n    ") { it.toString() }
        return "Tracked($event)\n  Parameters(\n    $parameters\n  )"
    }
}

/**
 * For example, parameters [a, b] become [a, b, catalog_locale], and both branches return a new
 * array.
 */
internal fun Event.appendTrackingParameters(): Array<EventType> =
    if (VellavikMultiplatformApp.initialized) {
        // getUnsafe is reached only after the initialized check above.
        val catalogLocale = SharedAppSettingsStorage.getUnsafe().catalogLocale
        (eventTypeList.toList() + listOf(EventType.String(
            "catalog_locale",
            catalogLocale
        ))).toTypedArray()
    } else eventTypeList.toList().toTypedArray()
