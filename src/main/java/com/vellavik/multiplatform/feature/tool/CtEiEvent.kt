/*
 * Has the same shape and action name "auto_clean" as CtCompactV2Event.ChangeAutoClean, so the two
 * send the same fields and differ only by the bluetoothType the caller gives.
 */
package com.vellavik.multiplatform.feature.tool

import com.vellavik.multiplatform.service.analytics.ValueType
import com.vellavik.multiplatform.service.machine.BluetoothType

object CtEiEvent {

    /**
     * A duration of 10 seconds reaches ToolActionEvent as valueSelectedInt 10, tagged
     * ValueType.Seconds.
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
