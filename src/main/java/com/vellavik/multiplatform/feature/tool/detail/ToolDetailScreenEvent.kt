/*
 * Collects the analytics names for the tool detail feature. Each EventScreen names a screen
 * through trackingName, and each Event takes a fixed string in its constructor. Events nested in a
 * screen object are grouped under that screen, while the last three stand alone.
 */
package com.vellavik.multiplatform.feature.tool.detail

import com.vellavik.multiplatform.service.analytics.Event
import com.vellavik.multiplatform.service.analytics.EventScreen

object ToolDetailScreenEvent {

    object Conventional : EventScreen {
        override val trackingName: String get() = "conventional_detailview"
    }

    object BleDetailView : EventScreen {
        override val trackingName: String get() = "ble_detailview"

        object IdentifyTool : Event("led_blink")

        object OpenFirmwareUpdate : Event("open_update_from_details")

    }

    object AppsAndLinks : EventScreen {
        override val trackingName: String get() = "apps_and_links"

        object OpenOrderApp : Event("open_order_app")
        object OpenOrderAppPlayStore : Event("open_order_app_in_store")
    }

    object LastContact : EventScreen {
        override val trackingName: String get() = "my_tools_last_contact_single"
    }
    /**
     * This is distinct from AppsAndLinks.OpenOrderApp, and the two send different names. A bare
     * OpenOrderApp reference must be qualified to pick the right one.
     */
    object OpenOrderApp : Event("open_order_app_for_machine")
    object OpenRepairOrder : Event("repair_order")
    object RemoveTool : Event("remove_my_tool")

}
