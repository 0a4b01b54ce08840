/*
 * Gives the CtCompactEvent.DetailOpen screen its tracking name through a getter that returns a
 * constant.
 */
package com.vellavik.multiplatform.feature.tool

import com.vellavik.multiplatform.service.analytics.EventScreen

object CtCompactEvent {
    object DetailOpen : EventScreen {
        override val trackingName: String
            get() = "ctcompact_tool_detail_open"
    }
}
