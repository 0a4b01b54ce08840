/*
 * Pairs optional Bluetooth and machine release notes and picks a localized string format to show
 * them, chosen by which of the two notes are present.
 */
package com.vellavik.multiplatform.service.firmware_updates

import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.utils.resources.StringResFormat

data class FirmwareUpdateReleaseNotes(
    val bluetoothNotes: String?,
    val machineNotes: String?,
) {
    /**
     * If both are present, the two-argument format is used; for example, Bluetooth notes "A" with
     * null machine notes fall through to the Bluetooth-only format.
     */
    fun createNotesFormat(): StringResFormat =
        if (bluetoothNotes != null && machineNotes != null) StringResFormat(
            MR.strings.firmware_update_release_notes_bluetooth_machine_format,
            bluetoothNotes,
            machineNotes
        )
        else if (bluetoothNotes != null) {
            StringResFormat(MR.strings.firmware_update_release_notes_bluetooth_format, bluetoothNotes)
        } else if (machineNotes != null) {
            StringResFormat(MR.strings.firmware_update_release_notes_machine_format, machineNotes)
        } else {
            // If neither is present, as with empty(), this gives the plain no-notes text with no
            // arguments.
            StringResFormat(MR.strings.firmware_update_release_notes_none_text)
        }

    companion object {
        fun empty(): FirmwareUpdateReleaseNotes =
            FirmwareUpdateReleaseNotes(bluetoothNotes = null, machineNotes = null)
    }
}
