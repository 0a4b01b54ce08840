/*
 * Reads firmware version, Bluetooth-controller software configuration and trace data from a CT
 * module through an FMP messenger, then folds them into a copy of ExtensiveBluetoothInfo. Which
 * reads run depends on messenger.fmpV2Support: firmware version only without V2, software
 * configuration only with V2, and trace data on every call. A failed read goes through handleError
 * and, if that returns, leaves its field null. The companion factory supplies this reader for
 * CTModule machines.
 */
package com.vellavik.multiplatform.bluetooth.extensive_update.reader

import com.vellavik.fmpprotobuf.scheme.FirmwareVersion
import com.vellavik.fmpprotobuf.scheme.SoftwareConfiguration
import com.vellavik.fmpprotobuf.scheme.TraceData
import com.vellavik.multiplatform.bluetooth.extensive_update.ExtensiveBluetoothInfo
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.read.FmpReadCommand
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.Machine

class CtModuleExtensiveReader(override val messenger: FmpMessenger, override val failOnError: Boolean, override val machine: Machine) : ExtensiveReader() {

    /**
     * Reads run one after another as suspend calls, and a later read still runs after an earlier
     * one fails, as long as handleError returns.
     */
    override suspend fun ExtensiveBluetoothInfo.read(): ExtensiveBluetoothInfo {
        var firmwareVersion: FirmwareVersion? = null
        var softwareConfiguration: SoftwareConfiguration? = null
        var traceData: TraceData? = null

        //read firmware info
        if (!messenger.fmpV2Support) {
            firmwareVersion = try {
                messenger.read(FmpReadCommand.FmpFirmwareVersion())
            } catch (e: Throwable) {
                // handleError receives the failing type and may rethrow depending on
                // failOnError; if it returns, the field falls back to null.
                handleError(FirmwareVersion::class, e)
                null
            }
        }

        //read software configuration
        if (!messenger.fmpV2Support) {
            // Without V2 support the configuration is never requested.
            softwareConfiguration = null
        } else {
            softwareConfiguration = try {
                messenger.read(FmpReadCommand.FmpSoftwareConfiguration(FmpAddress.BluetoothController, bluetoothType))
            } catch (e: Throwable) {
                handleError(SoftwareConfiguration::class, e)
                null
            }
        }

        //read trace data
        traceData = try {
            messenger.read(FmpReadCommand.FmpTraceData(FmpAddress.BluetoothController))
        } catch (e: Throwable) {
            handleError(TraceData::class, e)
            null
        }

        // These three fields are always overwritten, so a value already set on the receiver
        // becomes null when its read is skipped or fails.
        return copy(
            firmwareVersion = firmwareVersion,
            bluetoothControllerSoftwareConfiguration = softwareConfiguration,
            traceData = traceData,
        )
    }

    companion object : ExtensiveReader.Factory {

        /**
         * CTModule is the only type this factory accepts.
         */
        override fun canHandle(bluetoothType: BluetoothType) = bluetoothType == BluetoothType.CTModule

        override fun create(messenger: FmpMessenger, failOnError: Boolean, machine: Machine): ExtensiveReader = CtModuleExtensiveReader(messenger, failOnError, machine)
    }
}
