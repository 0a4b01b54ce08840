/*
 * Reads telemetry from a machine whose Bluetooth type is Planex over an FMP messenger, stores it
 * in a shared info holder, and later maps that info onto a Device message. The companion factory
 * picks this reader only for the Planex type. readAndUpdate runs seven reads one after another,
 * and each read replaces a single field of extensiveBluetoothInfo.value as soon as its result
 * arrives. appendInfo reads the stored fields back and builds the device's log entries, live data,
 * light control and one sub device for the Bluetooth controller.
 */
package com.vellavik.multiplatform.bluetooth.extensive_update.telemetry.reader

import com.vellavik.fmpprotobuf.Device
import com.vellavik.multiplatform.bluetooth.extensive_update.ExtensiveBluetoothInfo
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.read.FmpReadCommand
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.Machine

class PlanexTelemetryReader(
    override val messenger: FmpMessenger,
    override val machine: Machine,
    extensiveBluetoothInfo: ExtensiveBluetoothInfo
): TelemetryReader(extensiveBluetoothInfo) {

    /**
     * canHandle returns true only for BluetoothType.Planex, and create passes its three arguments
     * unchanged to the constructor.
     */
    companion object: TelemetryReader.Factory {
        override fun canHandle(bluetoothType: BluetoothType): Boolean {
            return bluetoothType == BluetoothType.Planex
        }

        override fun create(
            messenger: FmpMessenger,
            machine: Machine,
            extensiveBluetoothInfo: ExtensiveBluetoothInfo
        ): TelemetryReader {
            return PlanexTelemetryReader(
                messenger, machine, extensiveBluetoothInfo
            )
        }
    }

    /**
     * The machine live data, the four log reads and the light-control read all go to this address;
     * only the Bluetooth live data read targets FmpAddress.BluetoothController.
     */
    override val mainFmpAddress = FmpAddress.MainMachineController

    /**
     * Each step reads value again right before copy, so fields written by earlier steps are kept;
     * copying one snapshot taken at the start would let each assignment undo the previous ones.
     * The reads are sequential suspending calls, so a slow read delays all the later ones.
     */
    override suspend fun readAndUpdate() {
        // A read failing with an FmpException is logged and stored as null.

        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
            liveDataMachine = with(extensiveBluetoothInfo) {
                safeRun {
                    messenger.read(FmpReadCommand.FmpLiveData(mainFmpAddress))
                }
            }
        )

        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
            liveDataBluetooth = with(extensiveBluetoothInfo) {
                safeRun {
                    messenger.read(FmpReadCommand.FmpLiveData(FmpAddress.BluetoothController))
                }
            }
        )

        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
            logCounterMachine = with(extensiveBluetoothInfo) {
                safeRun {
                    // The log counter read is made with fixBlePoweron = false for this reader.
                    messenger.read(FmpReadCommand.FmpLogCounter(mainFmpAddress, fixBlePoweron = false))
                }
            }
        )

        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
            logDuration = with(extensiveBluetoothInfo) {
                safeRun {
                    messenger.read(FmpReadCommand.FmpLogDuration(mainFmpAddress))
                }
            }
        )

        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
            logTemperature = with(extensiveBluetoothInfo) {
                safeRun {
                    messenger.read(FmpReadCommand.FmpLogTemperature(mainFmpAddress))
                }
            }
        )

        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
            logPower = with(extensiveBluetoothInfo) {
                safeRun {
                    messenger.read(FmpReadCommand.FmpLogPower(mainFmpAddress))
                }
            }
        )

        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
            lightControl = with(extensiveBluetoothInfo) {
                safeRun {
                    messenger.read(FmpReadCommand.FmpLightControl(mainFmpAddress))
                }
            }
        )
    }

    /**
     * Returns a copy of the receiver in which log_entries, software_configuration, trace_data,
     * live_data, light_control and sub_devices are replaced from info. The log list holds zero to
     * four entries, always in the order counter, duration, temperature, power, and any null field
     * is skipped. For example, if only logDuration and logPower are set, the list has two entries
     * in that order. The software configurations and trace data are taken from info as they stand,
     * because readAndUpdate does not set them. The sub device reuses the parent's timestamp.
     */
    override fun Device.appendInfo(info: ExtensiveBluetoothInfo): Device {
        return this.copy(
            log_entries = buildList {
                info.logCounterMachine?.let { logCounter ->
                    add(
                        createManualLogEntry(logCounter = logCounter)
                    )
                }
                info.logDuration?.let { logDuration ->
                    add(
                        createManualLogEntry(logDuration = logDuration)
                    )
                }
                info.logTemperature?.let { logTemperature ->
                    add(
                        createManualLogEntry(logTemperature = logTemperature)
                    )
                }
                info.logPower?.let { logPower ->
                    add(
                        createManualLogEntry(logPower = logPower)
                    )
                }
            },
            software_configuration = info.machineControllerSoftwareConfiguration,
            trace_data = info.traceData,
            live_data = info.liveDataMachine,
            light_control = info.lightControl,
            // The bluetooth controller is reported as a single sub device.
            sub_devices = listOf(
                Device(
                    timestamp = this.timestamp,
                    fmp_address = FmpAddress.BluetoothController.toInt(),
                    software_configuration = info.bluetoothControllerSoftwareConfiguration,
                    live_data = info.liveDataBluetooth
                )
            )
        )
    }
}
