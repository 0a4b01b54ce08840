/*
 * Reads a battery pack's extended Bluetooth diagnostics over the FMP messenger and returns them
 * merged into a copy of an ExtensiveBluetoothInfo. The companion factory builds this reader for
 * the BatteryPack Bluetooth type. read runs in a fixed order: on FMP v2 links it first asks for
 * BLE throughput mode and sets the timestamp, then it runs a series of reads, each wrapped by
 * withMessenger, whose nullable results fill the copy. Which version-specific field gets read
 * depends on messenger.fmpV2Support.
 */
package com.vellavik.multiplatform.bluetooth.extensive_update.reader

import com.vellavik.fmpprotobuf.scheme.BleOptimization
import com.vellavik.fmpprotobuf.scheme.FirmwareVersion
import com.vellavik.fmpprotobuf.scheme.LogCounter
import com.vellavik.fmpprotobuf.scheme.ParamData
import com.vellavik.fmpprotobuf.scheme.SoftwareConfiguration
import com.vellavik.fmpprotobuf.scheme.TraceData
import com.vellavik.multiplatform.bluetooth.extensive_update.ExtensiveBluetoothInfo
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpResponse
import com.vellavik.multiplatform.bluetooth.fmp.read.FmpReadCommand
import com.vellavik.multiplatform.bluetooth.fmp.set.FmpSetCommand
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.Machine

class BatteryExtensiveReader(
    override val messenger: FmpMessenger,
    override val failOnError: Boolean,
    override val machine: Machine
) : ExtensiveReader() {

    companion object : Factory {
        /**
         * Returns true only for BatteryPack, so every other Bluetooth type is turned down by this
         * factory.
         */
        override fun canHandle(bluetoothType: BluetoothType) =
            bluetoothType == BluetoothType.BatteryPack

        override fun create(
            messenger: FmpMessenger,
            failOnError: Boolean,
            machine: Machine
        ): ExtensiveReader = BatteryExtensiveReader(messenger, failOnError, machine)

    }

    /**
     * Runs as an extension on the info it updates, so bluetoothType and copy refer to that
     * receiver.
     */
    override suspend fun ExtensiveBluetoothInfo.read(): ExtensiveBluetoothInfo {
        optimizeBle()

        updateTimestamp()
        // Firmware version and software configuration exclude each other: a v1 link reads the
        // deprecated firmware-version command, a v2 link reads the controller's software
        // configuration, and the other field becomes null.
        val firmwareVersion: FirmwareVersion? = if (!messenger.fmpV2Support) {
            withMessenger { it.read(
                @Suppress("DEPRECATION")
                FmpReadCommand.FmpFirmwareVersion()
            ) }
        } else {
            null
        }
        val softwareConfiguration: SoftwareConfiguration? = if (messenger.fmpV2Support) {
            withMessenger { it.read(
                FmpReadCommand.FmpSoftwareConfiguration(
                    FmpAddress.BluetoothController,
                    bluetoothType
                )
            ) }
        } else {
            null
        }
        // Log counter, param data and trace data are read on both protocol versions.
        val logCounter: LogCounter? = withMessenger { it.read(
            FmpReadCommand.FmpLogCounter(
                FmpAddress.BluetoothController,
                true
            )
        ) }
        val paramData: ParamData? = withMessenger { it.read(
            @Suppress("DEPRECATION")
            FmpReadCommand.FmpParamData()
        ) }
        val traceData: TraceData? = withMessenger { it.read(
            FmpReadCommand.FmpTraceData(FmpAddress.BluetoothController)
        ) }

        // Only these five fields are replaced; every other field of the receiver is kept, and a
        // null result overwrites any earlier value.
        return copy(
            firmwareVersion = firmwareVersion,
            bluetoothControllerSoftwareConfiguration = softwareConfiguration,
            traceData = traceData,
            logCounterBluetooth = logCounter,
            paramData = paramData
        )
    }

    private suspend fun optimizeBle() {
        // Skips the set command when the messenger's last recorded optimization is already
        // throughput, and never sends it on v1 links.
        if (messenger.fmpV2Support && messenger.lastBleOptimization != BleOptimization.BLE_OPTIMIZATION_THROUGHPUT) {
            val response: FmpResponse? = withMessenger { it.set(
                // Switch the connection to throughput mode
                FmpSetCommand.FmpBleConnectionControls()
            ) }
        }
    }

    private suspend fun updateTimestamp() {
        // The timestamp is set on v2 links only.
        if (messenger.fmpV2Support) {
            val response: FmpResponse? = withMessenger { it.set(
                FmpSetCommand.FmpTimestamp()
            ) }
        }
    }
}
