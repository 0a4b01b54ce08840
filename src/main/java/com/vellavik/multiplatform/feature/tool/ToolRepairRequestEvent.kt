/*
 * Builds the analytics event for a tool repair request, keyed by the sales product number as item
 * id and carrying string parameters for origin, machine type and, when known, error type.
 */
package com.vellavik.multiplatform.feature.tool

import com.vellavik.multiplatform.service.analytics.EventType
import com.vellavik.multiplatform.service.analytics.ItemIdEvent
import com.vellavik.multiplatform.service.machine.BluetoothType

open class ToolRepairRequestEvent(
    private val origin: String,
    private val bluetoothType: BluetoothType,
    salesProductNumber: String?,
    private val errorType: String? = null,
) : ItemIdEvent(
    eventName = "tool_repair_request",
    itemId = salesProductNumber,
    eventTypeList = *listOfNotNull(
        EventType.String(
            key = "origin",
            value = origin,
        ),
        EventType.String(
            key = "machine_type",
            value = bluetoothType.name,
        ),
        errorType?.let {
            /**
             * A null errorType makes let yield null and listOfNotNull drop it, so only two
             * parameters are sent; the list then becomes an array spread into the vararg.
             */
            EventType.String(
                key = "error_type",
                value = it,
            )
        },
    ).toTypedArray(),
)
