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
         * Only the EXO type is accepted. The factory builds a reader for the given messenger,
         * machine and shared state without any further checks.
         */
        override fun canHandle(bluetoothType: BluetoothType): Boolean {
            return bluetoothType == BluetoothType.EXO
        }
    }

    // A failed FMP read is logged and stored as null; other errors propagate.
    override suspend fun readAndUpdate() {
        // Each field is written back as soon as it is read, and every `copy` starts from the
        // current value. Fields that are read later stay unchanged, and a non-FMP exception
        // partway through leaves the earlier results already stored.
        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
            machineControllerSoftwareConfiguration = try {
                messenger.read<SoftwareConfiguration>(
                    FmpReadCommand.FmpSoftwareConfiguration(
                        fmpAddress = mainFmpAddress,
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
                        fmpAddress = mainFmpAddress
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
                        fmpAddress = mainFmpAddress
                    )
                )
            } catch (e: FmpException) {
                SharedLogger.w("Error while reading ${LiveData::class.simpleName}: $e")
                null
            }
        )

        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
            liveDataBluetooth = try {
                messenger.read<LiveData>(
                    FmpReadCommand.FmpLiveData(
                        fmpAddress = FmpAddress.BluetoothController
                    )
                )
            } catch (e: FmpException) {
                SharedLogger.w("Error while reading ${LiveData::class.simpleName}: $e")
                null
            }
        )

        // The log-entry helpers are called without a local catch, so how they behave on failure
        // depends on their own code.
        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
            logEntryTemperatureReadout = readLogEntryTemperature(fmpAddress = mainFmpAddress)
        )

        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
            logEntryCounterReadout = readLogEntryCounter(fmpAddress = mainFmpAddress)
        )

        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
            logEntryPowerReadout = readLogEntryPower(fmpAddress = mainFmpAddress)
        )

        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
            logEntryDurationReadout = readLogEntryDuration(fmpAddress = mainFmpAddress)
        )

        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
            logEntryErrorHistoryReadout = readLogEntryErrorHistory(fmpAddress = mainFmpAddress)
        )

        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
            exoState = try {
                messenger.read<ExoState>(
                    FmpReadCommand.FmpExoState()
                )
            } catch (e: FmpException) {
                SharedLogger.w("Error while reading ${ExoState::class.simpleName}: $e")
                null
            }
        )
    }

    /**
     * Flattens the five log-entry readouts into one `device` list, in a fixed order: temperature,
     * counter, power, duration, then error history. A null readout adds nothing, so if every
     * readout is null the list is empty.
     */
    override fun Device.appendInfo(info: ExtensiveBluetoothInfo): Device {
        return this.copy(
            device = buildList {
                info.logEntryTemperatureReadout?.let { addAll(it.logEntryList) }
                info.logEntryCounterReadout?.let { addAll(it.logEntryList) }
                info.logEntryPowerReadout?.let { addAll(it.logEntryList) }
                info.logEntryDurationReadout?.let { addAll(it.logEntryList) }
                info.logEntryErrorHistoryReadout?.let { addAll(it.logEntryList) }
            },
            softwareConfiguration = info.machineControllerSoftwareConfiguration,
            traceData = info.traceData,
            liveData = info.liveDataMachine,
            exoState = info.exoState,
            additionalDevices = listOf(
                Device(
                    timestamp = this.timestamp,
                    tag = FmpAddress.BluetoothController.addressByte,
                    liveData = info.liveDataBluetooth,
                    softwareConfiguration = info.bluetoothControllerSoftwareConfiguration
                )
            )
        )
    }
}
