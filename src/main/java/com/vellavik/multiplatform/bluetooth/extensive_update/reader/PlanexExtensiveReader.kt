/*
 * Collects extra details from a Planex-type Bluetooth machine and merges them into an
 * ExtensiveBluetoothInfo: the software configuration of both the Bluetooth controller and the main
 * machine controller, plus the Bluetooth controller's trace data. The three reads run one after
 * another over the shared messenger, each through readOrLog. Because of that, failOnError decides
 * whether one failed read aborts the whole update or only leaves that field null. The companion
 * serves as the factory that picks this reader for the Planex type.
 */
package com.vellavik.multiplatform.bluetooth.extensive_update.reader

import com.vellavik.fmpprotobuf.scheme.SoftwareConfiguration
import com.vellavik.fmpprotobuf.scheme.TraceData
import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.bluetooth.extensive_update.ExtensiveBluetoothInfo
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.read.FmpReadCommand
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.Machine

class PlanexExtensiveReader(
    override val messenger: FmpMessenger,
    override val failOnError: Boolean,
    override val machine: Machine
) : ExtensiveReader() {
    /**
     * As an extension, this reads bluetoothType from the incoming info and returns a copy, so
     * fields not set here keep their values.
     */
    override suspend fun ExtensiveBluetoothInfo.read(): ExtensiveBluetoothInfo {
        val softwareConfigurationPlanex = readOrLog<SoftwareConfiguration>(
            FmpReadCommand.FmpSoftwareConfiguration(
                address = FmpAddress.BluetoothController, bluetoothType = bluetoothType
            )
        )
        val softwareConfigurationFtm = readOrLog<SoftwareConfiguration>(
            FmpReadCommand.FmpSoftwareConfiguration(
                address = FmpAddress.MainMachineController, bluetoothType = bluetoothType
            )
        )
        // Unlike the two configuration reads, the trace data command takes no bluetoothType.
        val bluetoothTraceData = readOrLog<TraceData>(
            FmpReadCommand.FmpTraceData(
                address = FmpAddress.BluetoothController
            )
        )
        // In lenient mode a failed read puts null here, replacing any earlier value in that field.
        return copy(
            traceData = bluetoothTraceData,
            bluetoothControllerSoftwareConfiguration = softwareConfigurationPlanex,
            machineControllerSoftwareConfiguration = softwareConfigurationFtm
        )
    }

    // On failure: logs and rethrows when failOnError is set, otherwise logs a warning and yields null
    private suspend inline fun <reified T : Any> readOrLog(command: FmpReadCommand<T>): T? {
        return try {
            messenger.read(command)
        } catch (e: Throwable) {
            // T::class.simpleName is only available because T is reified, which is why the
            // function is inline.
            val message = "Error while reading ${T::class.simpleName} ${e.message}"
            if (failOnError) {
                // The messenger address is added only to the error log, not to the warning below.
                SharedLogger.e("[${messenger.address}] $message")
                throw e
            }
            SharedLogger.w(message)
            null
        }
    }

    companion object : ExtensiveReader.Factory {
        override fun canHandle(bluetoothType: BluetoothType): Boolean {
            // Only Planex matches, so every other type must be handled by another factory.
            return bluetoothType == BluetoothType.Planex
        }

        override fun create(messenger: FmpMessenger, failOnError: Boolean, machine: Machine): ExtensiveReader {
            return PlanexExtensiveReader(messenger, failOnError, machine)
        }
    }
}
