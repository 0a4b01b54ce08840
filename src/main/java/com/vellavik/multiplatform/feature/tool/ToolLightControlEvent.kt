/*
 * Builds analytics events for changes to a tool's light settings, as subclasses of ToolActionEvent
 * grouped under one object. Each class passes its own fixed action name, the BluetoothType, the
 * chosen value and the optional sales product number straight up to the ToolActionEvent
 * constructor. Integer settings send valueSelectedInt with a ValueType unit, while the on/off
 * switches send valueSelectedBoolean and no unit.
 */
package com.vellavik.multiplatform.feature.tool

import com.vellavik.multiplatform.service.analytics.ValueType
import com.vellavik.multiplatform.service.machine.BluetoothType

object ToolLightControlEvent {
    /**
     * The dim level goes out as valueSelectedInt tagged Percent, so a level of 40 is reported as
     * 40 percent.
     */
    class ChangeLightDim(
        val level: Int,
        val bluetoothType: BluetoothType,
        val salesProductNumber: String?,
    ) : ToolActionEvent(
        actionName = "light_dim_setting",
        bluetoothType = bluetoothType,
        valueSelectedInt = level,
        valueType = ValueType.Percent,
        salesProductNumber = salesProductNumber,
    )

    class ChangePermanentLighting(
        val seconds: Int,
        val bluetoothType: BluetoothType,
        val salesProductNumber: String?,
    ) : ToolActionEvent(
        actionName = "light_permanent_setting",
        bluetoothType = bluetoothType,
        valueSelectedInt = seconds,
        valueType = ValueType.Seconds,
        salesProductNumber = salesProductNumber,
    )

    /**
     * This has the same shape as ChangePermanentLighting and differs only in its action name, so
     * both report whole seconds.
     */
    class ChangeLightPersistence(
        val seconds: Int,
        val bluetoothType: BluetoothType,
        val salesProductNumber: String?,
    ) : ToolActionEvent(
        actionName = "light_persistence_setting",
        bluetoothType = bluetoothType,
        valueSelectedInt = seconds,
        valueType = ValueType.Seconds,
        salesProductNumber = salesProductNumber,
    )

    /**
     * Being a data class, this and SwitchAutoStart compare equal by field values, while the three
     * setting classes above compare by identity.
     */
    data class SwitchLight(
        val lightOn: Boolean,
        val bluetoothType: BluetoothType,
        val salesProductNumber: String?,
    ) : ToolActionEvent(
        actionName = "light_control_switch",
        bluetoothType = bluetoothType,
        valueSelectedBoolean = lightOn,
        salesProductNumber = salesProductNumber,
    )

    data class SwitchAutoStart(
        val autoStartOn: Boolean,
        val bluetoothType: BluetoothType,
        val salesProductNumber: String?
    ) : ToolActionEvent(
        actionName = "light_autostart_switch",
        bluetoothType = bluetoothType,
        valueSelectedBoolean = autoStartOn,
        salesProductNumber = salesProductNumber
    )
}
