/*
 * Reads several diagnostic records from a CT Compact machine's Bluetooth controller over FMP and
 * merges them into an ExtensiveBluetoothInfo. The companion factory selects this reader by
 * Bluetooth type and builds it. read() issues the requests one after another, each in its own try
 * block, and passes any failure to handleError along with the record's class. If handleError
 * returns, that record stays null and the remaining reads still run.
 */
package com.vellavik.multiplatform.bluetooth.extensive_update.reader

import com.vellavik.fmpprotobuf.scheme.FirmwareVersion
import com.vellavik.fmpprotobuf.scheme.LogCounter
import com.vellavik.fmpprotobuf.scheme.LogDuration
import com.vellavik.fmpprotobuf.scheme.SoftwareConfiguration
import com.vellavik.fmpprotobuf.scheme.TraceData
import com.vellavik.multiplatform.bluetooth.extensive_update.ExtensiveBluetoothInfo
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.read.FmpReadCommand
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.Machine

class CtCompactExtensiveReader(
    override val messenger: FmpMessenger,
    override val failOnError: Boolean,
    override val machine: Machine
) : ExtensiveReader() {

    /**
     * canHandle accepts only BluetoothType.CTCompact, and create passes its three arguments
     * straight to the constructor.
     */
    companion object: Factory {
        override fun canHandle(bluetoothType: BluetoothType): Boolean = bluetoothType == BluetoothType.CTCompact
        override fun create(
            messenger: FmpMessenger,
            failOnError: Boolean,
            machine: Machine
        ): ExtensiveReader = CtCompactExtensiveReader(messenger, failOnError, machine)
    }

    override suspend fun ExtensiveBluetoothInfo.read(): ExtensiveBluetoothInfo {
        // Comparing with false, rather than negating, means only a flag known to be false selects
        // the v1 path.
        val v1 = messenger.fmpV2Support == false

        // The firmware version is only read separately on devices without FMP v2 support
        var firmwareVersion: FirmwareVersion? = null
        if (v1) {
            try {
                firmwareVersion = messenger.read(FmpReadCommand.FmpFirmwareVersion())
            } catch (e: Throwable) {
                handleError(FirmwareVersion::class, e)
            }
        }


        var softwareConfiguration: SoftwareConfiguration? = null
        try {
            // bluetoothType comes from the ExtensiveBluetoothInfo receiver, not from the reader.
            softwareConfiguration = messenger.read(
                FmpReadCommand.FmpSoftwareConfiguration(
                    address = FmpAddress.BluetoothController,
                    bluetoothType = bluetoothType
                )
            )
        } catch (e: Throwable) {
            handleError(SoftwareConfiguration::class, e)
        }

        var traceData: TraceData? = null
        try {
            traceData = messenger.read(FmpReadCommand.FmpTraceData(FmpAddress.BluetoothController))
        } catch (e: Throwable) {
            handleError(TraceData::class, e)
        }

        var logCounter: LogCounter? = null
        try {
            // fixBlePoweron is false: no correction of the BLE power-on counter is asked for.
            logCounter = messenger.read(
                FmpReadCommand.FmpLogCounter(
                    address = FmpAddress.BluetoothController,
                    fixBlePoweron = false
                )
            )
        } catch (e: Throwable) {
            handleError(LogCounter::class, e)
        }

        var logDuration: LogDuration? = null
        try {
            logDuration = messenger.read(FmpReadCommand.FmpLogDuration(FmpAddress.BluetoothController))
        } catch (e: Throwable) {
            handleError(LogDuration::class, e)
        }

        // Every one of these five fields is overwritten, even when it is null, so a failed read or
        // a skipped firmware read on a v2 device clears any value the receiver already held.
        return copy(
            firmwareVersion = firmwareVersion,
            bluetoothControllerSoftwareConfiguration = softwareConfiguration,
            traceData = traceData,
            logCounterBluetooth = logCounter,
            logDuration = logDuration
        )
    }
}
