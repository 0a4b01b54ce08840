/*
 * Reads extended diagnostic data from a drill over an FMP messenger and merges it into an
 * ExtensiveBluetoothInfo. It first checks that the machine is active, using either the battery
 * advertisement or the messenger's last connectivity event. It then runs five reads in a fixed
 * order, each skipped once an error is pending. With failOnError, the first failure is kept and
 * rethrown after the sequence; without it, failures are logged as warnings and the field stays
 * null. The companion factory picks this reader for Bluetooth types flagged as drills.
 */
package com.vellavik.multiplatform.bluetooth.extensive_update.reader

import com.vellavik.fmpprotobuf.scheme.LogCounter
import com.vellavik.fmpprotobuf.scheme.LogDuration
import com.vellavik.fmpprotobuf.scheme.SoftwareConfiguration
import com.vellavik.fmpprotobuf.scheme.TraceData
import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.bluetooth.advertisements.BatteryPackAdvertisement
import com.vellavik.multiplatform.bluetooth.extensive_update.ExtensiveBluetoothInfo
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.read.FmpReadCommand
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.Machine

class DrillExtensiveReader(
    override val messenger: FmpMessenger,
    override val failOnError: Boolean,
    override val machine: Machine,
): ExtensiveReader() {

    /**
     * The result is built with copy, so only the five read fields are replaced and all other
     * fields keep their values.
     */
    override suspend fun ExtensiveBluetoothInfo.read(): ExtensiveBluetoothInfo {
        // Once an error is pending, the remaining reads are skipped and the error is rethrown at the end.
        var encounteredException: Throwable? = null
        val battery = advertisement
        // The machine counts as active when the advertisement is a BatteryV2 that reports attached
        // and active; otherwise the connectivity event must show the machine controller as
        // available. For example, a non-BatteryV2 advertisement with no connectivity event yet
        // sets the error.
        if (battery !is BatteryPackAdvertisement.BatteryV2 || !battery.isAttachedAndActive()) {
            val connectivity = messenger.lastKnownConnectivityEvent?.connectivity
            if (connectivity == null || !connectivity.machine_controller_available) {
                // This error is set regardless of failOnError, so an inactive machine fails the
                // whole read even when failOnError is false, and none of the five reads is
                // attempted.
                encounteredException = IllegalStateException("Fetching Data for '${bluetoothType}' failed, as the machine is inactive")
            }
        }

        val traceData: TraceData? = if (encounteredException != null) null else try {
            messenger.read(FmpReadCommand.FmpTraceData(FmpAddress.MainMachineController))
        } catch (e: Throwable) {
            val message = "Error while reading ${TraceData::class.simpleName} ${e.message}"
            // With failOnError, the error is logged with the messenger address and stored, which
            // makes every later block skip its read; otherwise only a warning is logged and
            // reading continues.
            if (failOnError) {
                SharedLogger.e("[${messenger.address}] $message")
                encounteredException = e
                null
            } else {
                SharedLogger.w(message)
                null
            }
        }

        val softwareConfiguration: SoftwareConfiguration? = if (encounteredException != null) null else try {
            messenger.read(FmpReadCommand.FmpSoftwareConfiguration(FmpAddress.MainMachineController, bluetoothType))
        } catch (e: Throwable) {
            val message = "Error while reading ${SoftwareConfiguration::class.simpleName} ${e.message}"
            if (failOnError) {
                SharedLogger.e("[${messenger.address}] $message")
                encounteredException = e
                null
            } else {
                SharedLogger.w(message)
                null
            }
        }

        // The same command type is read twice: here from the main machine controller with false,
        // and later from the Bluetooth controller with true. The two results go into separate
        // fields.
        val machineLogCounter: LogCounter? = if (encounteredException != null) null else try {
            messenger.read(FmpReadCommand.FmpLogCounter(FmpAddress.MainMachineController, false))
        } catch (e: Throwable) {
            val message = "Error while reading ${LogCounter::class.simpleName} ${e.message}"
            if (failOnError) {
                SharedLogger.e("[${messenger.address}] $message")
                encounteredException = e
                null
            } else {
                SharedLogger.w(message)
                null
            }
        }

        val logDuration: LogDuration? = if (encounteredException != null) null else try {
            messenger.read(FmpReadCommand.FmpLogDuration(FmpAddress.MainMachineController))
        } catch (e: Throwable) {
            val message = "Error while reading ${LogDuration::class.simpleName} ${e.message}"
            if (failOnError) {
                SharedLogger.e("[${messenger.address}] $message")
                encounteredException = e
                null
            } else {
                SharedLogger.w(message)
                null
            }
        }

        val bluetoothLogCounter: LogCounter? = if (encounteredException != null) null else try {
            messenger.read(FmpReadCommand.FmpLogCounter(FmpAddress.BluetoothController, true))
        } catch (e: Throwable) {
            val message = "Error while reading ${LogCounter::class.simpleName} ${e.message}"
            if (failOnError) {
                SharedLogger.e("[${messenger.address}] $message")
                encounteredException = e
                null
            } else {
                SharedLogger.w(message)
                null
            }
        }

        // Partial results are discarded on failure. For example, if the software configuration
        // read fails with failOnError true, the log counter, duration and Bluetooth counter reads
        // are skipped, this throws, and copy is never reached.
        encounteredException?.let { throw it }

        // On success, nulls from warned failures overwrite any earlier values of those fields.
        return copy(
            machineControllerSoftwareConfiguration = softwareConfiguration,
            traceData = traceData,
            logCounterBluetooth = bluetoothLogCounter,
            logCounterMachine = machineLogCounter,
            logDuration = logDuration,
        )
    }

    companion object: ExtensiveReader.Factory {
        /**
         * This factory claims every Bluetooth type for which isDrill is true.
         */
        override fun canHandle(bluetoothType: BluetoothType): Boolean = bluetoothType.isDrill

        /**
         * Each call builds a new reader that holds the given messenger, flag and machine
         * unchanged.
         */
        override fun create(
            messenger: FmpMessenger,
            failOnError: Boolean,
            machine: Machine
        ): ExtensiveReader {
            return DrillExtensiveReader(
                messenger = messenger,
                failOnError = failOnError,
                machine = machine,
            )
        }
    }
}
