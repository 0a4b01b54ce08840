/*
 * Reads drill telemetry from the main machine controller over FMP into the shared extensive
 * Bluetooth info, and later maps that info onto a protobuf Device. readAndUpdate runs its reads
 * strictly in sequence: live data, light control and device config first, then the four log entry
 * readouts, but only for CXS/TXS types. Each result is written by its own update, so values read
 * before a later failure stay stored. appendInfo is the reverse step, copying the stored fields
 * into a copy of the Device.
 */
package com.vellavik.multiplatform.bluetooth.extensive_update.telemetry.reader

import com.vellavik.fmpprotobuf.Device
import com.vellavik.fmpprotobuf.scheme.DeviceConfig
import com.vellavik.fmpprotobuf.scheme.LightControl
import com.vellavik.fmpprotobuf.scheme.LiveData
import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.bluetooth.extensive_update.ExtensiveBluetoothInfo
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpException
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.read.FmpReadCommand
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.Machine
import io.github.aakira.napier.Napier

internal class DrillTelemetryReader(
    override val messenger: FmpMessenger,
    override val machine: Machine,
    extensiveBluetoothInfo: ExtensiveBluetoothInfo
) : TelemetryReader(extensiveBluetoothInfo) {
    /**
     * Factory picked for any Bluetooth type whose isDrill flag is set; it builds a reader bound to
     * the given messenger, machine and info.
     */
    companion object : Factory {
        override fun canHandle(bluetoothType: BluetoothType): Boolean {
            return bluetoothType.isDrill
        }

        override fun create(
            messenger: FmpMessenger,
            machine: Machine,
            extensiveBluetoothInfo: ExtensiveBluetoothInfo
        ): TelemetryReader {
            return DrillTelemetryReader(messenger, machine, extensiveBluetoothInfo)
        }
    }

    override val mainFmpAddress: FmpAddress = FmpAddress.MainMachineController

    override suspend fun readAndUpdate() {
        // Only FmpException is caught here: a failed read stores null for that field, logs a
        // warning, and lets the next read still run. Any other exception leaves readAndUpdate with
        // the earlier updates already applied.
        extensiveBluetoothInfo.update { infoValue ->
            infoValue.copy(
                liveDataMachine = try {
                    FmpReadCommand.FmpLiveData(mainFmpAddress).readFromMessenger<LiveData>()
                } catch (e: FmpException) {
                    SharedLogger.w("Error while reading ${LiveData::class.simpleName}: $e")
                    null
                })
        }

        extensiveBluetoothInfo.update { infoValue ->
            infoValue.copy(
                lightControl = try {
                    FmpReadCommand.FmpLightControl(mainFmpAddress).readFromMessenger<LightControl>()
                } catch (e: FmpException) {
                    SharedLogger.w("Error while reading ${LightControl::class.simpleName}: $e")
                    null
                })
        }

        extensiveBluetoothInfo.update { infoValue ->
            infoValue.copy(
                deviceConfig = try {
                    FmpReadCommand.FmpDeviceConfig(mainFmpAddress).readFromMessenger<DeviceConfig>()
                } catch (e: FmpException) {
                    SharedLogger.w("Error while reading ${DeviceConfig::class.simpleName}: $e")
                    null
                })
        }

        // The check uses the Bluetooth type held in the info at this moment, so non-CXS/TXS drills
        // keep whatever log entry readouts the info already held.
        if (!extensiveBluetoothInfo.value.bluetoothType.isCxsTxs) {
            // log entries are only read for CXS/TXS
            return
        }

        // Read log entries
        extensiveBluetoothInfo.update {
            it.copy(logEntryDurationReadout = readLogEntryDuration(mainFmpAddress))
        }

        extensiveBluetoothInfo.update {
            it.copy(logEntryCounterReadout = readLogEntryCounter(mainFmpAddress))
        }

        extensiveBluetoothInfo.update {
            it.copy(logEntryTemperatureReadout = readLogEntryTemperature(mainFmpAddress))
        }

        extensiveBluetoothInfo.update {
            it.copy(logEntryErrorHistoryReadout = readLogEntryErrorHistory(mainFmpAddress))
        }
    }

    override fun Device.appendInfo(info: ExtensiveBluetoothInfo): Device {
        return copy(
            trace_data = info.traceData,
            live_data = info.liveDataMachine,
            software_configuration = info.machineControllerSoftwareConfiguration,
            light_control = info.lightControl,
            log_entries = buildList {
                // Handle log entries
                info.logEntryDurationReadout?.let {
                    addAll(it.logEntryList)
                }
                info.logEntryCounterReadout?.let {
                    addAll(it.logEntryList)
                }
                info.logEntryTemperatureReadout?.let {
                    addAll(it.logEntryList)
                }
                info.logEntryErrorHistoryReadout?.let {
                    addAll(it.logEntryList)
                }
            },
            device_config = info.deviceConfig,
        )
    }
}
