/*
 * Defines a single screen event whose tracking name is planex_tool_detail_open.
 */
package com.vellavik.multiplatform.feature.tool

import com.vellavik.multiplatform.service.analytics.EventScreen

object PlanexEvent {
    object ToolDetailOpen: EventScreen {
        override val trackingName: String = "planex_tool_detail_open"
    }
}
