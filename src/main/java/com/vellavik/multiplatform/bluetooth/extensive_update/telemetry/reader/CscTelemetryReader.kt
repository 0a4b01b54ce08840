/*
 * Reads controller telemetry over FMP for CSCSys machines into a shared ExtensiveBluetoothInfo,
 * then copies it onto a Device record. readAndUpdate fetches trace data, live data and five
 * log-entry readouts in turn. It stores each result before the next read starts, so the fields
 * fill in one by one. appendInfo later flattens the stored readouts into the device's log entries.
 * The companion factory lets a caller choose this reader by Bluetooth type and build it.
 */
package com.vellavik.multiplatform.bluetooth.extensive_update.telemetry.reader

import com.vellavik.fmpprotobuf.Device
import com.vellavik.fmpprotobuf.scheme.LiveData
import com.vellavik.fmpprotobuf.scheme.TraceData
import com.vellavik.multiplatform.bluetooth.extensive_update.ExtensiveBluetoothInfo
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpException
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.read.FmpReadCommand
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.Machine

import io.github.aakira.napier.Napier

class CscTelemetryReader : TelemetryReader {
    override val messenger: FmpMessenger
    override val machine: Machine
    /**
     * Every read in this class targets the main machine controller.
     */
    override val mainFmpAddress: FmpAddress = FmpAddress.MainMachineController

    constructor(
        messenger: FmpMessenger,
        machine: Machine,
        extensiveBluetoothInfo: ExtensiveBluetoothInfo
    ) : super(extensiveBluetoothInfo) {
        this.messenger = messenger
        this.machine = machine
    }

    /**
     * Each step copies the current extensiveBluetoothInfo.value rather than one early snapshot.
     * This keeps fields written by earlier steps instead of overwriting them with stale values.
     */
    override suspend fun readAndUpdate() {
        // Failed FMP reads are logged and stored as missing data
        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
            traceData = try {
                messenger.read(FmpReadCommand.FmpTraceData(mainFmpAddress))
            } catch (e: FmpException) {
                val message = "Error while reading ${TraceData::class.simpleName}: $e"
                // If the untagged log call throws, it is retried with an explicit tag. A logging
                // failure then does not escape the catch and abort the remaining reads.
                try {
                    Napier.w(message, null, null)
                } catch (t: Throwable) {
                    Napier.w(message, null, "SharedLogger")
                }
                null
            }
        )
        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
            liveDataMachine = try {
                messenger.read(FmpReadCommand.FmpLiveData(mainFmpAddress))
            } catch (e: FmpException) {
                val message = "Error while reading ${LiveData::class.simpleName}: $e"
                try {
                    Napier.w(message, null, null)
                } catch (t: Throwable) {
                    Napier.w(message, null, "SharedLogger")
                }
                null
            }
        )
        // The log-entry readouts use inherited helpers on the same address, and each result
        // replaces the previous readout for its field.
        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
            logEntryTemperatureReadout = readLogEntryTemperature(mainFmpAddress)
        )
        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
            logEntryCounterReadout = readLogEntryCounter(mainFmpAddress)
        )
        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
            logEntryDurationReadout = readLogEntryDuration(mainFmpAddress)
        )
        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
            logEntryErrorHistoryReadout = readLogEntryErrorHistory(mainFmpAddress)
        )
        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
            logEntryCycleHistoryReadout = readLogEntryCycleHistory(mainFmpAddress)
        )
    }

    /**
     * readAndUpdate never sets software configuration, device config or favorite slots; they are
     * copied from info as they are. A null field in info becomes null on the Device.
     */
    override fun Device.appendInfo(info: ExtensiveBluetoothInfo): Device =
        copy(
            trace_data = info.traceData,
            live_data = info.liveDataMachine,
            software_configuration = info.machineControllerSoftwareConfiguration,
            log_entries = buildList {
                addAll(info.logEntryTemperatureReadout?.logEntryList.orEmpty())
                addAll(info.logEntryCounterReadout?.logEntryList.orEmpty())
                addAll(info.logEntryDurationReadout?.logEntryList.orEmpty())
                addAll(info.logEntryErrorHistoryReadout?.logEntryList.orEmpty())
                addAll(info.logEntryCycleHistoryReadout?.logEntryList.orEmpty())
            },
            device_config = info.deviceConfig,
            favorite_slots = info.favoriteSlots
        )

    companion object : TelemetryReader.Factory {
        // Only CSCSys is accepted, so this factory is chosen for that Bluetooth type alone.
        override fun canHandle(bluetoothType: BluetoothType): Boolean =
            bluetoothType == BluetoothType.CSCSys

        override fun create(
            messenger: FmpMessenger,
            machine: Machine,
            extensiveBluetoothInfo: ExtensiveBluetoothInfo
        ): TelemetryReader =
            CscTelemetryReader(
                messenger = messenger,
                machine = machine,
                extensiveBluetoothInfo = extensiveBluetoothInfo
            )
    }
}
