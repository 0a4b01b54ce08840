/*
 * Reads live telemetry from a machine's main controller and its Bluetooth controller over FMP and
 * merges it into a Device record. The companion factory builds this reader for CTC and CTCSys
 * Bluetooth types. readAndUpdate stores each read result in the shared ExtensiveBluetoothInfo.
 * appendInfo later copies those stored values into the Device, along with log counters, trace data
 * and software configurations, and nests the Bluetooth controller as a sub-device.
 */
package com.vellavik.multiplatform.bluetooth.extensive_update.telemetry.reader

import com.vellavik.fmpprotobuf.Device
import com.vellavik.fmpprotobuf.scheme.LiveData
import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.bluetooth.extensive_update.ExtensiveBluetoothInfo
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpException
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.read.FmpReadCommand
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.Machine

class CtcTelemetryReader(
    override val messenger: FmpMessenger,
    override val machine: Machine,
    extensiveBluetoothInfo: ExtensiveBluetoothInfo,
) : TelemetryReader(extensiveBluetoothInfo) {

    companion object: TelemetryReader.Factory {
        /**
         * Only CTC and CTCSys map to this reader; any other type returns false, so some other
         * factory has to handle it.
         */
        override fun canHandle(bluetoothType: BluetoothType): Boolean {
            return bluetoothType == BluetoothType.CTC || bluetoothType == BluetoothType.CTCSys
        }

        override fun create(
            messenger: FmpMessenger,
            machine: Machine,
            extensiveBluetoothInfo: ExtensiveBluetoothInfo,
        ): TelemetryReader {
            return CtcTelemetryReader(messenger, machine, extensiveBluetoothInfo)
        }
    }

    override val mainFmpAddress: FmpAddress = FmpAddress.MainMachineController

    override suspend fun readAndUpdate() {
        extensiveBluetoothInfo.update {
            it.copy(
                liveDataMachine = try {
                    // An FmpException is logged and stored as null, so a failed read replaces any
                    // earlier live data rather than keeping it. Any other exception type
                    // propagates out of readAndUpdate.
                    messenger.read(FmpReadCommand.FmpLiveData(mainFmpAddress))
                } catch (e: FmpException) {
                    SharedLogger.w { "Error while reading ${LiveData::class.simpleName}: $e" }
                    null
                }
            )
        }
        // This is a separate update, so the machine result is already stored before the Bluetooth
        // read starts, and that read runs even when the machine read failed.
        extensiveBluetoothInfo.update {
            it.copy(
                liveDataBluetooth = try {
                    messenger.read(
                        FmpReadCommand.FmpLiveData(FmpAddress.BluetoothController)
                    )
                } catch (e: FmpException) {
                    SharedLogger.w { "Error while reading ${LiveData::class.simpleName}: $e" }
                    null
                }
            )
        }
    }

    /**
     * Returns a copy of the receiver. Its single sub-device reuses the parent's timestamp.
     */
    override fun Device.appendInfo(info: ExtensiveBluetoothInfo) =
        copy(
            log_entries = buildList {
                // Each log entry is added only when its source value is non-null, so the list is
                // empty when both are null.
                info.logCounterMachine?.let { add(createManualLogEntry(it)) }
                info.logDuration?.let { add(createManualLogEntry(logDuration = it)) }
            },
            sub_devices = listOf(
                Device(
                    timestamp = this.timestamp,
                    fmp_address = FmpAddress.BluetoothController.toInt(),
                    live_data = info.liveDataBluetooth,
                    software_configuration = info.bluetoothControllerSoftwareConfiguration,
                ),
            ),
            trace_data = info.traceData,
            live_data = info.liveDataMachine,
            software_configuration = info.machineControllerSoftwareConfiguration,
        )
}
