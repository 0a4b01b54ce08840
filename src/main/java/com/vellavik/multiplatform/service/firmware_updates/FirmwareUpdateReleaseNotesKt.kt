/*
 * Pulls release notes out of a FirmwareUpdate, taking Bluetooth notes from either variant and
 * machine notes only from FmpV2.
 */
@file:JvmName("FirmwareUpdateReleaseNotesKt")

package com.vellavik.multiplatform.service.firmware_updates

fun FirmwareUpdateReleaseNotes(firmwareUpdate: FirmwareUpdate): FirmwareUpdateReleaseNotes {

    // FmpV1's single information object counts as the Bluetooth controller; if that object is
    // null, the notes are null.
    val bluetoothInformation = when (firmwareUpdate) {
        is FirmwareUpdate.FmpV1 -> firmwareUpdate.information
        is FirmwareUpdate.FmpV2 -> firmwareUpdate.bluetoothControllerInformation
    }
    val bluetoothUpdateNotes = bluetoothInformation?.releaseNotes

    // only FmpV2
    val machineUpdateNotes = when (firmwareUpdate) {
        is FirmwareUpdate.FmpV1 -> null
        is FirmwareUpdate.FmpV2 -> firmwareUpdate.machineControllerInformation?.releaseNotes
    }

    // So an FmpV1 update always yields null machine notes.
    return FirmwareUpdateReleaseNotes(bluetoothUpdateNotes, machineUpdateNotes)
}
