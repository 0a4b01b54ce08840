/*
 * Reads the Bluetooth controller's software configuration for DLS air and socket modules and puts
 * it into the extensive Bluetooth info. The companion factory chooses this reader by Bluetooth
 * type and builds it from a messenger, a fail-on-error flag and a machine. read sends one FMP read
 * command through withMessenger and returns a copy of the info with that result.
 */
package com.vellavik.multiplatform.bluetooth.extensive_update.reader

import com.vellavik.fmpprotobuf.scheme.SoftwareConfiguration
import com.vellavik.multiplatform.bluetooth.extensive_update.ExtensiveBluetoothInfo
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.read.FmpReadCommand
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.Machine

class DlsExtensiveReader(
    override val messenger: FmpMessenger,
    override val failOnError: Boolean,
    override val machine: Machine
) : ExtensiveReader() {

    companion object : ExtensiveReader.Factory {
        override fun canHandle(
            bluetoothType: BluetoothType
        ): Boolean = when (bluetoothType) {
            // Only these two module types return true; every other Bluetooth type returns false.
            BluetoothType.DLSAirModule,
            BluetoothType.DLSSocketModule,
            -> true
            else -> false
        }

        override fun create(messenger: FmpMessenger, failOnError: Boolean, machine: Machine): ExtensiveReader {
            return DlsExtensiveReader(
                messenger, failOnError, machine
            )
        }
    }

    override suspend fun ExtensiveBluetoothInfo.read(): ExtensiveBluetoothInfo {
        // Yields null on a failed read unless failOnError is set
        val softwareConfig = withMessenger<SoftwareConfiguration> {
            // The bluetoothType comes from the receiver info and goes into the command with the
            // controller address.
            it.read<SoftwareConfiguration>(
                FmpReadCommand.FmpSoftwareConfiguration(
                    FmpAddress.BluetoothController,
                    bluetoothType
                )
            )
        }
        // Only the controller configuration is set, and it may be null.
        return copy(
            bluetoothControllerSoftwareConfiguration = softwareConfig
        )
    }
}
