/*
 * Builds the update screen's analytics event names, with "app_update" as the screen's tracking
 * name.
 */
package com.vellavik.multiplatform.feature.app_update

import com.vellavik.multiplatform.service.analytics.Event
import com.vellavik.multiplatform.service.analytics.EventScreen

object AppUpdateScreenEvent : EventScreen {

    override val trackingName: String = "app_update"

    /**
     * Prefixes every event name by update kind, so UpdateClick(true) is named "force_update_click"
     * and UpdateClick(false) "optional_update_click".
     */
    private fun suffix(mandatory: Boolean) = if (mandatory) "force" else "optional"

    class UpdateClick(mandatory: Boolean) : Event("${suffix(mandatory)}_update_click")
    class UpdateNotAvailable(mandatory: Boolean) : Event("${suffix(mandatory)}_update_not_available")
    class UpdateDismiss(mandatory: Boolean) : Event("${suffix(mandatory)}_update_dismiss")
    class UpdateFailed(mandatory: Boolean) : Event("${suffix(mandatory)}_update_failed")
}
