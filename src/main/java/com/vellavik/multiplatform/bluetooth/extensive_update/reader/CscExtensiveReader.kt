/*
 * Reads four configuration records from the main machine controller through an FMP messenger and
 * returns a copy of the given ExtensiveBluetoothInfo with those records filled in. The reads are
 * the software configuration, log counter, device config and favorite slots. Each read has its own
 * catch, so one failure does not stop the others unless failOnError is set. The companion object
 * acts as the factory that picks this reader for CSCSys machines and builds it.
 */
package com.vellavik.multiplatform.bluetooth.extensive_update.reader

import com.vellavik.fmpprotobuf.scheme.DeviceConfig
import com.vellavik.fmpprotobuf.scheme.FavoriteSlots
import com.vellavik.fmpprotobuf.scheme.LogCounter
import com.vellavik.fmpprotobuf.scheme.SoftwareConfiguration
import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.bluetooth.extensive_update.ExtensiveBluetoothInfo
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.read.FmpReadCommand
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.Machine

internal class CscExtensiveReader(
    override val messenger: FmpMessenger,
    override val failOnError: Boolean,
    override val machine: Machine
) : ExtensiveReader() {

    /**
     * The copy arguments are evaluated in the order written, so the four reads run one after
     * another. Fields not named here keep the receiver's values. If any read rethrows, the later
     * reads never run, copy is never called, and the caller gets the exception instead of a
     * partial result.
     */
    override suspend fun ExtensiveBluetoothInfo.read(): ExtensiveBluetoothInfo {
        return copy(
            machineControllerSoftwareConfiguration = try {
                // This is the only one of the four reads that passes the receiver's bluetoothType
                // to its command.
                messenger.read(
                    FmpReadCommand.FmpSoftwareConfiguration(
                        address = FmpAddress.MainMachineController,
                        bluetoothType = this.bluetoothType
                    )
                )
            } catch (th: Throwable) {
                val message =
                    "Error while reading ${SoftwareConfiguration::class.simpleName} ${th.message}"
                // With failOnError true, the failure is logged at error level, prefixed with the
                // messenger address, and the original throwable is rethrown. With failOnError
                // false, only a warning without the address is logged. For example, a timeout here
                // with failOnError false yields a warning and a null software configuration.
                if (failOnError) {
                    SharedLogger.e {
                        "[${messenger.address}] $message"
                    }
                    throw th
                } else {
                    SharedLogger.w {
                        message
                    }
                }
                // The null lands in machineControllerSoftwareConfiguration, and reading continues
                // with the log counter.
                null
            },
            logCounterMachine = try {
                // The log counter command is sent with fixBlePoweron set to false.
                messenger.read(
                    FmpReadCommand.FmpLogCounter(
                        address = FmpAddress.MainMachineController,
                        fixBlePoweron = false
                    )
                )
            } catch (th: Throwable) {
                val message =
                    "Error while reading ${LogCounter::class.simpleName} ${th.message}"
                if (failOnError) {
                    SharedLogger.e {
                        "[${messenger.address}] $message"
                    }
                    throw th
                } else {
                    SharedLogger.w {
                        message
                    }
                }
                // On a tolerated failure, logCounterMachine becomes null while the remaining reads
                // still run.
                null
            },
            deviceConfig = try {
                messenger.read(
                    FmpReadCommand.FmpDeviceConfig(
                        address = FmpAddress.MainMachineController
                    )
                )
            } catch (th: Throwable) {
                val message =
                    "Error while reading ${DeviceConfig::class.simpleName} ${th.message}"
                if (failOnError) {
                    SharedLogger.e {
                        "[${messenger.address}] $message"
                    }
                    throw th
                } else {
                    SharedLogger.w {
                        message
                    }
                }
                // On a tolerated failure, deviceConfig becomes null, and the favorite slots read
                // still follows.
                null
            },
            favoriteSlots = try {
                messenger.read(
                    FmpReadCommand.FmpFavoriteSlots(
                        address = FmpAddress.MainMachineController
                    )
                )
            } catch (th: Throwable) {
                val message =
                    "Error while reading ${FavoriteSlots::class.simpleName} ${th.message}"
                if (failOnError) {
                    SharedLogger.e {
                        "[${messenger.address}] $message"
                    }
                    throw th
                } else {
                    SharedLogger.w {
                        message
                    }
                }
                // This is the last read, so a tolerated failure here only nulls favoriteSlots.
                null
            }
        )
    }

    companion object : ExtensiveReader.Factory {
        /**
         * Returns true for BluetoothType.CSCSys and false for every other type.
         */
        override fun canHandle(bluetoothType: BluetoothType): Boolean {
            return bluetoothType == BluetoothType.CSCSys
        }

        override fun create(
            messenger: FmpMessenger,
            failOnError: Boolean,
            machine: Machine
        ): ExtensiveReader {
            // Each call builds a new reader, passing the arguments through unchanged.
            return CscExtensiveReader(
                messenger = messenger,
                failOnError = failOnError,
                machine = machine
            )
        }
    }
}
