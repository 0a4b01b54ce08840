/*
 * Pairs the repair-order screen's tracking name with one nested event for opening it from app
 * start.
 */
package com.vellavik.multiplatform.feature.service

import com.vellavik.multiplatform.service.analytics.Event
import com.vellavik.multiplatform.service.analytics.EventScreen

object ServiceRepairOrder : EventScreen {
    override val trackingName: String = "service_repair_order"

    object OpenFromAppStart : Event(
        eventName = "service_repair_order_from_app_start"
    )
}
