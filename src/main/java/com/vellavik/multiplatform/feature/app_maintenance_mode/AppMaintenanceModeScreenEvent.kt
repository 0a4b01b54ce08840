/*
 * Analytics events for the maintenance screen: one logged when the view model is created, one
 * after the web URL resolves.
 */
package com.vellavik.multiplatform.feature.app_maintenance_mode

import com.vellavik.multiplatform.service.analytics.Event

object AppMaintenanceModeScreenEvent {

    object MaintenanceMode : Event("app_maintenance_mode_screen")
    object OpenWeb : Event("app_maintenance_mode_open_web")
}
