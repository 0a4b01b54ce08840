/*
 * Reads up to six diagnostic values from one device over an FMP messenger and writes them into a
 * copy of an ExtensiveBluetoothInfo. The read extension performs the reads one after another in a
 * fixed order: firmware version, two software configurations, trace data, log counter and log
 * duration. Each read uses the same handling for failures, and the failOnError flag decides
 * whether a failure stops the whole pass or only leaves that field null. The companion object acts
 * as the factory that accepts CTC and CTCSys Bluetooth types and builds the reader.
 */
package com.vellavik.multiplatform.bluetooth.extensive_update.reader

import com.vellavik.fmpprotobuf.scheme.FirmwareVersion
import com.vellavik.fmpprotobuf.scheme.LogCounter
import com.vellavik.fmpprotobuf.scheme.LogDuration
import com.vellavik.fmpprotobuf.scheme.SoftwareConfiguration
import com.vellavik.fmpprotobuf.scheme.TraceData
import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.bluetooth.extensive_update.ExtensiveBluetoothInfo
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.read.FmpReadCommand
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.Machine

/**
 * The machine passed in is only stored for the base class, because read never uses it directly.
 */
class CtcExtensiveReader(
    protected override val messenger: FmpMessenger,
    protected override val failOnError: Boolean,
    protected override val machine: Machine,
) : ExtensiveReader() {
    /**
     * The reads run one at a time in the order written. If failOnError is true, the first failure
     * is rethrown and none of the later reads run. If it is false, each failed read becomes null
     * and the pass goes on. For example, if trace data fails with failOnError false, a warning is
     * logged, traceData is null, and the log counter is still read.
     */
    override suspend fun ExtensiveBluetoothInfo.read(): ExtensiveBluetoothInfo {
        // The firmware version is only read separately on devices without FMP v2 support
        val firmwareVersion = if (messenger.fmpV2Support.not()) {
            // Failures are logged in two different ways. The error line carries the messenger
            // address in brackets and is followed by rethrowing the original throwable. The
            // warning line has no address, and getOrNull then turns the failure into null.
            runCatching {
                messenger.read<FirmwareVersion>(FmpReadCommand.FmpFirmwareVersion())
            }.onFailure {
                val errorMsg = "Error while reading ${FirmwareVersion::class.simpleName} ${it.message}"
                if (failOnError) {
                    SharedLogger.e("[${messenger.address}] $errorMsg")
                    throw it
                } else {
                    SharedLogger.w(errorMsg)
                }
            }.getOrNull()
        } else {
            // On FMP v2 devices this null still goes into copy below, so any firmwareVersion
            // already held by the receiver is cleared.
            null
        }

        val controllerConfiguration = runCatching {
            messenger.read<SoftwareConfiguration>(
                FmpReadCommand.FmpSoftwareConfiguration(
                    address = FmpAddress.BluetoothController,
                    bluetoothType = bluetoothType,
                )
            )
        }.onFailure {
            val errorMsg = "Error while reading ${SoftwareConfiguration::class.simpleName} ${it.message}"
            if (failOnError) {
                SharedLogger.e("[${messenger.address}] $errorMsg")
                throw it
            } else {
                SharedLogger.w(errorMsg)
            }
        }.getOrNull()

        // This is the same command as the previous read but aimed at the main machine controller.
        // Its result fills machineControllerSoftwareConfiguration, not the Bluetooth controller
        // field.
        val mainConfiguration = runCatching {
            messenger.read<SoftwareConfiguration>(
                FmpReadCommand.FmpSoftwareConfiguration(
                    address = FmpAddress.MainMachineController,
                    bluetoothType = bluetoothType,
                )
            )
        }.onFailure {
            val errorMsg = "Error while reading ${SoftwareConfiguration::class.simpleName} ${it.message}"
            if (failOnError) {
                SharedLogger.e("[${messenger.address}] $errorMsg")
                throw it
            } else {
                SharedLogger.w(errorMsg)
            }
        }.getOrNull()

        val traceData = runCatching {
            messenger.read<TraceData>(FmpReadCommand.FmpTraceData(FmpAddress.MainMachineController))
        }.onFailure {
            val errorMsg = "Error while reading ${TraceData::class.simpleName} ${it.message}"
            if (failOnError) {
                SharedLogger.e("[${messenger.address}] $errorMsg")
                throw it
            } else {
                SharedLogger.w(errorMsg)
            }
        }.getOrNull()

        // The second argument is passed as a fixed false for every CTC reader.
        val logCounter = runCatching {
            messenger.read<LogCounter>(FmpReadCommand.FmpLogCounter(FmpAddress.MainMachineController, false))
        }.onFailure {
            val errorMsg = "Error while reading ${LogCounter::class.simpleName} ${it.message}"
            if (failOnError) {
                SharedLogger.e("[${messenger.address}] $errorMsg")
                throw it
            } else {
                SharedLogger.w(errorMsg)
            }
        }.getOrNull()

        val logDuration = runCatching {
            messenger.read<LogDuration>(FmpReadCommand.FmpLogDuration(FmpAddress.MainMachineController))
        }.onFailure {
            val errorMsg = "Error while reading ${LogDuration::class.simpleName} ${it.message}"
            if (failOnError) {
                SharedLogger.e("[${messenger.address}] $errorMsg")
                throw it
            } else {
                SharedLogger.w(errorMsg)
            }
        }.getOrNull()

        // Every field is replaced, even when every read failed and all fields are null.
        return copy(
            firmwareVersion = firmwareVersion,
            bluetoothControllerSoftwareConfiguration = controllerConfiguration,
            machineControllerSoftwareConfiguration = mainConfiguration,
            traceData = traceData,
            logCounterMachine = logCounter,
            logDuration = logDuration,
        )
    }

    companion object : ExtensiveReader.Factory {
        /**
         * Returns true only for CTC and CTCSys, so every other BluetoothType must be handled by
         * some other factory.
         */
        override fun canHandle(bluetoothType: BluetoothType): Boolean =
            bluetoothType == BluetoothType.CTC || bluetoothType == BluetoothType.CTCSys

        override fun create(
            messenger: FmpMessenger,
            failOnError: Boolean,
            machine: Machine,
        ): ExtensiveReader = CtcExtensiveReader(
            messenger = messenger,
            failOnError = failOnError,
            machine = machine,
        )
    }
}
