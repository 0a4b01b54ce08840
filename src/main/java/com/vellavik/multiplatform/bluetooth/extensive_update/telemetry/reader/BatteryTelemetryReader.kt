/*
 * Reads battery-pack telemetry from a single controller address and merges it into a protobuf
 * Device record. readAndUpdate issues ten reads in a fixed order and writes each result into the
 * shared extensiveBluetoothInfo state as soon as it returns. appendInfo later copies those stored
 * fields into a Device and joins the six log-entry readouts into one list. The companion Factory
 * lets a caller pick this reader by Bluetooth type and build it with the same messenger, machine
 * and shared state.
 */
package com.vellavik.multiplatform.bluetooth.extensive_update.telemetry.reader

import com.vellavik.fmpprotobuf.Device
import com.vellavik.multiplatform.bluetooth.extensive_update.ExtensiveBluetoothInfo
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.read.FmpReadCommand
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.Machine

/**
 * Telemetric functionality for the [BluetoothType.BatteryPack]
 */
class BatteryTelemetryReader(
    override val messenger: FmpMessenger,
    override val machine: Machine,
    extensiveBluetoothInfo: ExtensiveBluetoothInfo
) : TelemetryReader(extensiveBluetoothInfo) {
    /**
     * Every read in readAndUpdate targets this address.
     */
    override val mainFmpAddress: FmpAddress = FmpAddress.BluetoothController

    override suspend fun readAndUpdate() {
        // Each step copies the latest value and replaces only one field, so fields this reader
        // never sets keep their values and each result is stored before the next read starts.
        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(traceData = tryRead(FmpReadCommand.FmpTraceData(mainFmpAddress)))
        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(logEntryTemperatureReadout = readLogEntryTemperature(mainFmpAddress))
        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(logEntryCounterReadout = readLogEntryCounter(mainFmpAddress))
        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(logEntryPowerReadout = readLogEntryPower(mainFmpAddress))
        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(logEntryDurationReadout = readLogEntryDuration(mainFmpAddress))
        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(logEntryErrorHistoryReadout = readLogEntryErrorHistory(mainFmpAddress))
        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(logEntryEventHistoryReadout = readLogEntryEventHistory(mainFmpAddress))
        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(logDataChargers = tryRead(FmpReadCommand.FmpLogDataChargers(mainFmpAddress)))
        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(logDataTools = tryRead(FmpReadCommand.FmpLogDataTools(mainFmpAddress)))
        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(liveDataBluetooth = tryRead(FmpReadCommand.FmpLiveData(mainFmpAddress)))
    }

    /**
     * paramData and bluetoothControllerSoftwareConfiguration are never read in readAndUpdate, so
     * they reach the Device exactly as they stand in info.
     */
    override fun Device.appendInfo(info: ExtensiveBluetoothInfo) = this.copy(
        trace_data = info.traceData,
        param_data = info.paramData,
        live_data = info.liveDataBluetooth,
        software_configuration = info.bluetoothControllerSoftwareConfiguration,
        log_data_chargers = info.logDataChargers,
        log_data_tools = info.logDataTools,
        log_entries = buildList {
            // Null readouts add nothing, and the line order fixes the list order. For example, 2
            // temperature and 3 counter entries give 5 entries with temperature first. If all six
            // readouts are null, log_entries is an empty list.
            info.logEntryTemperatureReadout?.also { this.addAll(it.logEntryList) }
            info.logEntryCounterReadout?.also { this.addAll(it.logEntryList) }
            info.logEntryPowerReadout?.also { this.addAll(it.logEntryList) }
            info.logEntryDurationReadout?.also { this.addAll(it.logEntryList) }
            info.logEntryErrorHistoryReadout?.also { this.addAll(it.logEntryList) }
            info.logEntryEventHistoryReadout?.also { this.addAll(it.logEntryList) }
        }
    )

    companion object : Factory {

        // Matches only BatteryPack and returns false for every other type.
        override fun canHandle(bluetoothType: BluetoothType) = bluetoothType == BluetoothType.BatteryPack
        override fun create(
            messenger: FmpMessenger,
            machine: Machine,
            extensiveBluetoothInfo: ExtensiveBluetoothInfo
        ): TelemetryReader =
            BatteryTelemetryReader(
                messenger = messenger,
                machine = machine,
                extensiveBluetoothInfo = extensiveBluetoothInfo
            )
    }

}
