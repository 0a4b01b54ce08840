/*
 * Defines analytics tracking for the all-tools list screen: the screen's tracking name and an
 * event for opening a tool's details.
 */
package com.vellavik.multiplatform.feature.tool.list

import com.vellavik.multiplatform.service.analytics.EventScreen
import com.vellavik.multiplatform.service.analytics.EventType
import com.vellavik.multiplatform.service.analytics.ItemIdEvent

object ToolListScreenEvent : EventScreen {
    override val trackingName: String = "all_tools"
    /**
     * Reported as a select_content item event whose content_type parameter carries the given name.
     */
    data class OpenToolDetails(
        val name: String,
        val eventId: String,
    ) : ItemIdEvent(
        "select_content",
        eventId,
        EventType.String(
            "content_type",
            name
        ),
    )
}
