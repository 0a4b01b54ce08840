/*
 * Reads live data from the main machine controller of a CTEI machine into the shared
 * ExtensiveBluetoothInfo and maps that info onto a protobuf Device. readAndUpdate makes a single
 * read per call and no log history readout, so the log entries in appendInfo come only from the
 * manual counter and duration values. The companion factory supplies this reader only for the CTEI
 * Bluetooth type.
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

internal class CtEiTelemetryReader(
    override val messenger: FmpMessenger,
    override val machine: Machine,
    extensiveBluetoothInfo: ExtensiveBluetoothInfo
) : TelemetryReader(extensiveBluetoothInfo) {
    override val mainFmpAddress: FmpAddress = FmpAddress.MainMachineController

    override suspend fun readAndUpdate() {
        extensiveBluetoothInfo.updateValue {
            // An FmpException is logged as a warning and yields null, which then overwrites
            // liveDataMachine instead of keeping the previous value.
            val liveData = try {
                messenger.read(
                    FmpReadCommand.FmpLiveData(mainFmpAddress)
                )
            } catch (e: FmpException) {
                SharedLogger.w { "Error while reading ${LiveData::class.simpleName}: $e" }
                null
            }
            copy(
                liveDataMachine = liveData
            )
        }
    }

    /**
     * param_data and device_config are not set here, so copy keeps the values already on the
     * receiver Device.
     */
    override fun Device.appendInfo(info: ExtensiveBluetoothInfo): Device = copy(
        // The bluetooth device from which the messages originate
        sub_devices = listOf(
            Device(
                timestamp = timestamp,
                fmp_address = FmpAddress.BluetoothController.toInt(),
                live_data = info.liveDataBluetooth,
                software_configuration = info.bluetoothControllerSoftwareConfiguration
            )
        ),
        trace_data = info.traceData,
        live_data = info.liveDataMachine,
        software_configuration = info.machineControllerSoftwareConfiguration,
        log_entries = buildList {
            info.logCounterMachine?.let { logCounter ->
                add(createManualLogEntry(logCounter = logCounter))
            }
            info.logDuration?.let { logDuration ->
                add(createManualLogEntry(logDuration = logDuration))
            }
        },
    )

    companion object : TelemetryReader.Factory {
        override fun canHandle(bluetoothType: BluetoothType): Boolean =
            when (bluetoothType) {
                // Only CTEI matches, and every other Bluetooth type yields false.
                BluetoothType.CTEI -> true
                else -> false
            }

        override fun create(
            messenger: FmpMessenger,
            machine: Machine,
            extensiveBluetoothInfo: ExtensiveBluetoothInfo
        ): TelemetryReader = CtEiTelemetryReader(messenger, machine, extensiveBluetoothInfo)
    }
}
