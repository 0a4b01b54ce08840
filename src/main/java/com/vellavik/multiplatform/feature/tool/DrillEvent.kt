/*
 * Reports a left-handed mode toggle as a tool-action event for any Bluetooth tool type.
 */
package com.vellavik.multiplatform.feature.tool

import com.vellavik.multiplatform.service.machine.BluetoothType

object DrillEvent {

    /**
     * The activated flag is sent as valueSelectedBoolean, and no valueType is given, unlike the
     * events with number or string values.
     */
    class ChangeLeftHandedMode(
        val activated: Boolean,
        val bluetoothType: BluetoothType,
        val salesProductNumber: String?
    ) :
        ToolActionEvent(
            actionName = "left_hand_mode",
            valueSelectedBoolean = activated,
            bluetoothType = bluetoothType,
            salesProductNumber = salesProductNumber
        )
}
