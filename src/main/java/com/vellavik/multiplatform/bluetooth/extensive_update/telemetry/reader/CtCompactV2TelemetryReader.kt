/*
 * Reads telemetry from the main machine controller of a CTCompactV2 machine into the shared
 * ExtensiveBluetoothInfo, then maps that info onto a protobuf Device. readAndUpdate first reads
 * the trace data, then the error log history, then the cycle log history. Each result goes in
 * through its own updateValue, so it is stored before the next read begins. appendInfo later
 * builds the Device from whatever the info holds at that moment, and the companion factory
 * supplies this reader only for the CTCompactV2 Bluetooth type.
 */
package com.vellavik.multiplatform.bluetooth.extensive_update.telemetry.reader

import com.vellavik.fmpprotobuf.Device
import com.vellavik.fmpprotobuf.scheme.TraceData
import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.bluetooth.extensive_update.ExtensiveBluetoothInfo
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpException
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.read.FmpReadCommand
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.Machine

internal class CtCompactV2TelemetryReader(
    override val messenger: FmpMessenger,
    override val machine: Machine,
    extensiveBluetoothInfo: ExtensiveBluetoothInfo
) : TelemetryReader(extensiveBluetoothInfo) {
    override val mainFmpAddress: FmpAddress = FmpAddress.MainMachineController

    override suspend fun readAndUpdate() {
        extensiveBluetoothInfo.updateValue {
            // Live data is not read for this machine, only the trace data
            val traceData = try {
                messenger.read(
                    FmpReadCommand.FmpTraceData(mainFmpAddress)
                )
            } catch (e: FmpException) {
                SharedLogger.w { "Error while reading ${TraceData::class.simpleName}: $e" }
                null
            }

            copy(
                traceData = traceData,
            )
        }

        // Each history readout replaces its field whole, so no entries from an earlier readout are
        // merged in.
        extensiveBluetoothInfo.updateValue {
            copy(
                logEntryErrorHistoryReadout = readLogEntryErrorHistory(mainFmpAddress)
            )
        }

        extensiveBluetoothInfo.updateValue {
            copy(
                logEntryCycleHistoryReadout = readLogEntryCycleHistory(mainFmpAddress)
            )
        }
    }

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
            info.logEntryErrorHistoryReadout?.let {
                addAll(it.logEntryList)
            }
            info.logEntryCycleHistoryReadout?.let {
                addAll(it.logEntryList)
            }
        },
        param_data = info.paramData,
        device_config = info.deviceConfig,
    )

    companion object : TelemetryReader.Factory {
        // Only CTCompactV2 matches, and every other Bluetooth type yields false.
        override fun canHandle(bluetoothType: BluetoothType): Boolean =
            when (bluetoothType) {
                BluetoothType.CTCompactV2 -> true
                else -> false
            }

        override fun create(
            messenger: FmpMessenger,
            machine: Machine,
            extensiveBluetoothInfo: ExtensiveBluetoothInfo
        ): TelemetryReader = CtCompactV2TelemetryReader(messenger, machine, extensiveBluetoothInfo)
    }
}
