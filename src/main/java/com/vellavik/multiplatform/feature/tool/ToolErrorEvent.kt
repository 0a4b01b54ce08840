package com.vellavik.multiplatform.feature.tool

import com.vellavik.multiplatform.service.analytics.EventType
import com.vellavik.multiplatform.service.analytics.ItemIdEvent
import com.vellavik.multiplatform.service.machine.BluetoothType

/**
 * An error a tool reports, logged with its type and the machine type (the enum constant's name).
 */
abstract class ToolErrorEvent(
    private val errorType: String,
    private val bluetoothType: BluetoothType,
    salesProductNumber: String?,
) : ItemIdEvent(
    eventName = "tool_error",
    itemId = salesProductNumber,
    eventTypeList = *arrayOf(
        EventType.String(
            key = "error_type",
            value = errorType,
        ),
        EventType.String(
            key = "machine_type",
            value = bluetoothType.name,
        ),
    ),
)
