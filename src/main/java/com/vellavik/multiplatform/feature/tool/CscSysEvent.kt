/*
 * Builds CSCSys tool-action events; each class fixes bluetoothType to CSCSys and passes the
 * caller's nullable sales product number to ToolActionEvent.
 */
package com.vellavik.multiplatform.feature.tool

import com.vellavik.multiplatform.service.analytics.ValueType
import com.vellavik.multiplatform.service.machine.BluetoothType

object CscSysEvent {

    /**
     * Sends no selected value, only the action name, the tool type and the product number.
     */
    class CreateFavorite(salesProductNumber: String?) : ToolActionEvent(
        actionName = "favourite_create",
        bluetoothType = BluetoothType.CSCSys,
        salesProductNumber = salesProductNumber
    )

    /**
     * The type is "vellavik" for a Vellavik favourite and "custom" otherwise, reported with
     * ValueType.Custom.
     */
    class SelectFavorite(vellavikFavorite: Boolean, salesProductNumber: String?) : ToolActionEvent(
        actionName = "favourite_select",
        bluetoothType = BluetoothType.CSCSys,
        salesProductNumber = salesProductNumber,
        valueSelectedString = if (vellavikFavorite) "vellavik" else "custom",
        valueType = ValueType.Custom
    )

    /**
     * As a data class, two instances are equal when their sales product numbers match, including
     * when both are null.
     */
    data class ChangeAutoOff(private val salesProductNumber: String?) : ToolActionEvent(
        actionName = "auto_off",
        bluetoothType = BluetoothType.CSCSys,
        salesProductNumber = salesProductNumber
    )
}
