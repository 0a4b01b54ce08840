/*
 * Defines one analytics event, "repair_order", with no screen attached.
 */
package com.vellavik.multiplatform.feature.service

import com.vellavik.multiplatform.service.analytics.Event

object OpenRepairOrder : Event(
    eventName = "repair_order"
)
