package com.vellavik.multiplatform.service.analytics

import com.vellavik.multiplatform.VellavikMultiplatformApp
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage

/**
 * Settings are read only once the app is initialized; otherwise the event's types pass through
 * unchanged.
 */
internal fun Event.appendTrackingParameters(): Array<EventType> =
    if (VellavikMultiplatformApp.initialized) {
        val catalogLocale = SharedAppSettingsStorage.getUnsafe().catalogLocale
        (eventTypeList.toList() + listOf(EventType.String(
            "catalog_locale",
            catalogLocale
        ))).toTypedArray()
    } else eventTypeList.toList().toTypedArray()
