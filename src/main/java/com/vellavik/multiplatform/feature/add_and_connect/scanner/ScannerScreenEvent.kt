/*
 * Defines the analytics events of the add-tool scanner screen: the object gives the screen's
 * tracking name, and each nested data class passes a fixed event name plus typed key-value
 * parameters to the Event constructor.
 */
package com.vellavik.multiplatform.feature.add_and_connect.scanner

import com.vellavik.multiplatform.service.analytics.Event
import com.vellavik.multiplatform.service.analytics.EventScreen
import com.vellavik.multiplatform.service.analytics.EventType
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.scanner.ScanSymbology

internal object ScannerScreenEvent : EventScreen {
    override val trackingName: String = "add_tool_scanner"

    /**
     * Reports the symbology under barcode_type, using the name getEventName returns, plus whether
     * the scan succeeded.
     */
    data class ScannedBarcode(
        val symbology: ScanSymbology,
        val successful: Boolean,
    ) : Event(
        eventName = "scanned_barcode",
        EventType.String("barcode_type", symbology.getEventName()),
        EventType.Boolean("is_successful", successful),
    )

    /**
     * The three tool-added events differ only in event name, marking manual, camera or BLE adding;
     * each sends bluetoothType.name as machine_type.
     */
    data class AddToolByManual(val bluetoothType: BluetoothType) : Event(
        eventName = "tool_added_manual",
        EventType.String("machine_type", bluetoothType.name)
    )

    data class AddToolByCamera(val bluetoothType: BluetoothType) : Event(
        eventName = "tool_added_camera",
        EventType.String("machine_type", bluetoothType.name)
    )

    data class AddToolByBle(val bluetoothType: BluetoothType) : Event(
        eventName = "tool_added_ble",
        EventType.String("machine_type", bluetoothType.name)
    )
}
