/*
 * Builds the generic tool_action analytics event. The sales product number becomes the item id,
 * and the constructor arguments become a list of typed key-value attributes spread into
 * ItemIdEvent as varargs. Subclasses such as the EXO selection events supply only an action name
 * and a machine type.
 */
package com.vellavik.multiplatform.feature.tool

import com.vellavik.multiplatform.service.analytics.EventType
import com.vellavik.multiplatform.service.analytics.ItemIdEvent
import com.vellavik.multiplatform.service.analytics.ValueType
import com.vellavik.multiplatform.service.machine.BluetoothType

open class ToolActionEvent(
    private val actionName: String,
    private val bluetoothType: BluetoothType,
    private val valueSelectedString: String? = null,
    private val valueSelectedInt: Int? = null,
    private val valueSelectedDouble: Double? = null,
    private val valueSelectedBoolean: Boolean? = null,
    private val valueType: ValueType? = null,
    salesProductNumber: String?,
) : ItemIdEvent(
    eventName = "tool_action",
    itemId = salesProductNumber,
    eventTypeList = *buildList<EventType> {
        /**
         * action_name and machine_type are always present; machine_type is the enum constant name,
         * for example EXO.
         */
        add(EventType.String(key = "action_name", value = actionName))
        add(
            EventType.String(
                key = "machine_type",
                value = bluetoothType.name
            )
        )

        /**
         * Each non-null value adds its own value_selected entry, in string, int, double, boolean
         * order, so passing two of them sends that key twice.
         */
        valueSelectedString?.let { value ->
            add(EventType.String(key = "value_selected", value = value))
        }
        valueSelectedInt?.let { value ->
            add(EventType.Int(key = "value_selected", value = value))
        }
        valueSelectedDouble?.let { value ->
            add(EventType.Double(key = "value_selected", value = value))
        }
        valueSelectedBoolean?.let { value ->
            add(EventType.Boolean(key = "value_selected", value = value))
        }
        valueType?.let { value ->
            add(
                element = EventType.String(
                    key = "value_type",
                    value = value.value
                )
            )
        }
    }.toTypedArray()
)
