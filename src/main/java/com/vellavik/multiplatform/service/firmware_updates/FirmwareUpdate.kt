/*
 * Turns a firmware search response into one of two results: FmpV1, holding a single controller's
 * update information, or FmpV2, holding optional information for the Bluetooth and main machine
 * controllers. The companion factories read the response's firmwareList and throw
 * IllegalStateException when they find no usable entry. ForMachine pairs a machine with such a
 * result and splits the answer into two flags for an older update and a newer update.
 */
package com.vellavik.multiplatform.service.firmware_updates

import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.service.machine.Machine

sealed interface FirmwareUpdate {

    val updateAvailable: Boolean

    data class ForMachine(
        val machine: Machine,
        val firmwareUpdate: FirmwareUpdate,
    ) {
        /**
         * The older flag comes from the machine's Bluetooth information, and a null
         * bluetoothInformation counts as false.
         */
        val hasOldUpdate = machine.bluetoothInformation?.isFirmwareUpdateAvailable() == true
        /**
         * This flag is suppressed when an older update exists, so the two flags are never both
         * true; for example, old = true with updateAvailable = true gives hasNewUpdate = false.
         */
        val hasNewUpdate = !hasOldUpdate && firmwareUpdate.updateAvailable
    }

    data class FmpV1 internal constructor(
        val information: FirmwareUpdateInformation,
    ) : FirmwareUpdate {
        override val updateAvailable: Boolean
            get() = information.updateAvailable
    }

    data class FmpV2 internal constructor(
        val bluetoothControllerInformation: FirmwareUpdateInformation?,
        val machineControllerInformation: FirmwareUpdateInformation?,
    ) : FirmwareUpdate {
        override val updateAvailable: Boolean
            get() = bluetoothControllerInformation?.updateAvailable == true ||
                machineControllerInformation?.updateAvailable == true
    }

    companion object {
        /**
         * Uses only the first list entry, whatever its controllerType, and always addresses it as
         * the Bluetooth controller; an empty firmwareList fails in checkNotNull with
         * IllegalStateException.
         */
        internal fun FmpV1(
            searchResponse: FirmwareUpdateSearchResponse,
        ) = searchResponse
            .firmwareList
            .getOrNull(0)
            .let {
                checkNotNull(it) {
                    "No FMPv1 controller information found!"
                }
            }
            .let {
                FmpV1(
                    FirmwareUpdateInformation(FmpAddress.BluetoothController, it),
                )
            }

        internal fun FmpV2(
            searchResponse: FirmwareUpdateSearchResponse,
        ): FmpV2 {
            // firstOrNull keeps only the first entry per controller type, so any later duplicates
            // of that type are ignored.
            val bluetoothControllerResponse =
                searchResponse
                    .firmwareList
                    .firstOrNull { it.controllerType == FirmwareControllerTypeRequest.Bluetooth }

            val machineControllerResponse =
                searchResponse
                    .firmwareList
                    .firstOrNull { it.controllerType == FirmwareControllerTypeRequest.Machine }

            val bluetoothControllerInformation =
                bluetoothControllerResponse?.let {
                    FirmwareUpdateInformation(
                        FmpAddress.BluetoothController,
                        it
                    )
                }

            val machineControllerInformation =
                machineControllerResponse?.let {
                    FirmwareUpdateInformation(
                        FmpAddress.MainMachineController,
                        it
                    )
                }

            // Either controller may be missing, but not both: an empty list, or one with neither
            // type, throws here rather than returning an FmpV2 with no information.
            return FmpV2(
                bluetoothControllerInformation,
                machineControllerInformation,
            ).takeIf { v2 ->
                listOf(
                    v2.bluetoothControllerInformation,
                    v2.machineControllerInformation,
                ).any { it != null }
            } ?: throw IllegalStateException("No controller information found!")
        }
    }
}
