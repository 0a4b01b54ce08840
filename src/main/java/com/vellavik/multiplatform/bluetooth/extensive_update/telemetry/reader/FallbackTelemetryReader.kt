/*
 * Telemetry reader that reads nothing: readAndUpdate leaves the shared info untouched and
 * appendInfo returns the receiving Device itself, so a Device passed through it comes out
 * unchanged. Its main address is the Bluetooth controller.
 */
package com.vellavik.multiplatform.bluetooth.extensive_update.telemetry.reader

import com.vellavik.fmpprotobuf.Device
import com.vellavik.multiplatform.bluetooth.extensive_update.ExtensiveBluetoothInfo
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.service.machine.Machine

internal class FallbackTelemetryReader(
    override val messenger: FmpMessenger,
    override val machine: Machine,
    extensiveBluetoothInfo: ExtensiveBluetoothInfo
) : TelemetryReader(extensiveBluetoothInfo) {
    override val mainFmpAddress: FmpAddress = FmpAddress.BluetoothController

    override suspend fun readAndUpdate() {
        // nothing to do here
    }

    override fun Device.appendInfo(info: ExtensiveBluetoothInfo): Device {
        return this
    }
}
