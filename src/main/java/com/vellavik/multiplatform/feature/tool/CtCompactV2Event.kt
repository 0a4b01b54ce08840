/*
 * Wraps an auto-clean change in a tool-action event and, unlike the CSCSys events, takes the
 * Bluetooth type from the caller.
 */
package com.vellavik.multiplatform.feature.tool

import com.vellavik.multiplatform.service.analytics.ValueType
import com.vellavik.multiplatform.service.machine.BluetoothType

object CtCompactV2Event {

    /**
     * For example, seconds = 30 is sent as valueSelectedInt 30 with ValueType.Seconds.
     */
    class ChangeAutoClean(
        val seconds: Int,
        val bluetoothType: BluetoothType,
        val salesProductNumber: String?
    ) :
        ToolActionEvent(
            actionName = "auto_clean",
            valueSelectedInt = seconds,
            bluetoothType = bluetoothType,
            valueType = ValueType.Seconds,
            salesProductNumber = salesProductNumber
        )
}
