/*
 * Reads telemetry from an EXO machine over FMP and gathers it in the shared ExtensiveBluetoothInfo
 * holder, then maps that holder onto a protobuf Device record. The companion is the factory,
 * chosen when canHandle matches the machine's Bluetooth type. readAndUpdate runs its reads one
 * after another. Each read replaces the holder's value with a copy that changes one field, so each
 * result is visible as soon as it arrives and earlier results stay in place if a later step
 * throws. appendInfo then builds the Device from the collected fields, with the Bluetooth
 * controller as its only sub-device.
 */
package com.vellavik.multiplatform.bluetooth.extensive_update.telemetry.reader

import com.vellavik.fmpprotobuf.Device
import com.vellavik.fmpprotobuf.scheme.ExoState
import com.vellavik.fmpprotobuf.scheme.LiveData
import com.vellavik.fmpprotobuf.scheme.SoftwareConfiguration
import com.vellavik.fmpprotobuf.scheme.TraceData
import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.bluetooth.extensive_update.ExtensiveBluetoothInfo
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpException
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.read.FmpReadCommand
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.Machine

class ExoTelemetryReader(
    override val messenger: FmpMessenger,
    override val machine: Machine,
    extensiveBluetoothInfo: ExtensiveBluetoothInfo,
) : TelemetryReader(extensiveBluetoothInfo) {
    /**
     * Target of every read below except the Bluetooth controller's live data and the ExoState
     * request, which passes no address.
     */
    override val mainFmpAddress = FmpAddress.MainMachineController

    companion object : Factory {
        override fun create(
            messenger: FmpMessenger,
            machine: Machine,
            extensiveBluetoothInfo: ExtensiveBluetoothInfo
        ): TelemetryReader {
            return ExoTelemetryReader(
                messenger,
                machine,
                extensiveBluetoothInfo
            )
        }

        /**
         * Returns true only for BluetoothType.EXO.
         */
        override fun canHandle(bluetoothType: BluetoothType): Boolean {
            return bluetoothType == BluetoothType.EXO
        }
    }

    // A failed FMP read is logged and stored as null; other errors propagate.
    override suspend fun readAndUpdate() {
        // Each step copies the holder's current value rather than a snapshot taken at the start,
        // so the fields written by earlier steps are kept.
        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
            machineControllerSoftwareConfiguration = try {
                // Only this request passes the holder's bluetoothType. The others need just an
                // address, or nothing.
                messenger.read<SoftwareConfiguration>(
                    FmpReadCommand.FmpSoftwareConfiguration(
                        address = mainFmpAddress,
                        bluetoothType = extensiveBluetoothInfo.value.bluetoothType,
                    )
                )
            } catch (e: FmpException) {
                SharedLogger.w("Error while reading ${SoftwareConfiguration::class.simpleName}: $e")
                null
            }
        )

        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
            traceData = try {
                messenger.read<TraceData>(
                    FmpReadCommand.FmpTraceData(
                        address = mainFmpAddress
                    )
                )
            } catch (e: FmpException) {
                SharedLogger.w("Error while reading ${TraceData::class.simpleName}: $e")
                null
            }
        )

        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
            liveDataMachine = try {
                messenger.read<LiveData>(
                    FmpReadCommand.FmpLiveData(
                        address = mainFmpAddress
                    )
                )
            } catch (e: FmpException) {
                SharedLogger.w("Error while reading ${LiveData::class.simpleName}: $e")
                null
            }
        )

        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
            liveDataBluetooth = try {
                // Same LiveData type as the read above, but from the Bluetooth controller. It is
                // kept in a separate field so appendInfo can put it on the sub-device.
                messenger.read<LiveData>(
                    FmpReadCommand.FmpLiveData(
                        address = FmpAddress.BluetoothController
                    )
                )
            } catch (e: FmpException) {
                SharedLogger.w("Error while reading ${LiveData::class.simpleName}: $e")
                null
            }
        )

        // The readLogEntry helpers come from TelemetryReader and have no try here. Whatever they
        // return, null included, is stored as is, and any exception they throw skips every later
        // step.
        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
            logEntryTemperatureReadout = readLogEntryTemperature(address = mainFmpAddress)
        )

        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
            logEntryCounterReadout = readLogEntryCounter(address = mainFmpAddress)
        )

        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
            logEntryPowerReadout = readLogEntryPower(address = mainFmpAddress)
        )

        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
            logEntryDurationReadout = readLogEntryDuration(address = mainFmpAddress)
        )

        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
            logEntryErrorHistoryReadout = readLogEntryErrorHistory(address = mainFmpAddress)
        )

        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
            exoState = try {
                // Built with no address argument, unlike the other requests.
                messenger.read<ExoState>(
                    FmpReadCommand.FmpExoState()
                )
            } catch (e: FmpException) {
                SharedLogger.w("Error while reading ${ExoState::class.simpleName}: $e")
                null
            }
        )
    }

    override fun Device.appendInfo(info: ExtensiveBluetoothInfo): Device {
        // copy keeps every Device field not named below from the receiver.
        return this.copy(
            log_entries = buildList {
                info.logEntryTemperatureReadout?.let { addAll(it.logEntryList) }
                info.logEntryCounterReadout?.let { addAll(it.logEntryList) }
                info.logEntryPowerReadout?.let { addAll(it.logEntryList) }
                info.logEntryDurationReadout?.let { addAll(it.logEntryList) }
                info.logEntryErrorHistoryReadout?.let { addAll(it.logEntryList) }
            },
            software_configuration = info.machineControllerSoftwareConfiguration,
            trace_data = info.traceData,
            live_data = info.liveDataMachine,
            exo_state = info.exoState,
            sub_devices = listOf(
                Device(
                    timestamp = this.timestamp,
                    fmp_address = FmpAddress.BluetoothController.toInt(),
                    live_data = info.liveDataBluetooth,
                    software_configuration = info.bluetoothControllerSoftwareConfiguration
                )
            )
        )
    }
}
