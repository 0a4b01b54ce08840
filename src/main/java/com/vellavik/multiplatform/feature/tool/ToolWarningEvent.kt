/*
 * Builds the analytics event for a tool warning, with the sales product number as item id and the
 * warning type plus machine type as string parameters.
 */
package com.vellavik.multiplatform.feature.tool

import com.vellavik.multiplatform.service.analytics.EventType
import com.vellavik.multiplatform.service.analytics.ItemIdEvent
import com.vellavik.multiplatform.service.machine.BluetoothType

/**
 * machine_type is the BluetoothType constant's name, and a null salesProductNumber is passed
 * through unchanged as itemId.
 */
open class ToolWarningEvent(
    private val warningType: String,
    private val bluetoothType: BluetoothType,
    salesProductNumber: String?,
) : ItemIdEvent(
    eventName = "tool_warning",
    itemId = salesProductNumber,
    eventTypeList = *arrayOf(
        EventType.String(
            key = "warning_type",
            value = warningType,
        ),
        EventType.String(
            key = "machine_type",
            value = bluetoothType.name,
        ),
    ),
)
