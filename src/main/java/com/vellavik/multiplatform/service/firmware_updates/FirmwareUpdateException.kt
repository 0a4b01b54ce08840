/*
 * Defines the failures of a firmware update as a closed hierarchy. Every Precondition subtype
 * carries the same message, so callers must tell them apart by type. Only CouldNotReadController
 * carries a caller-supplied message.
 */
package com.vellavik.multiplatform.service.firmware_updates

sealed class FirmwareUpdateException(
    message: String
) : Exception(message) {

    sealed class Precondition :
        FirmwareUpdateException("Precondition not met") {

        data object DetachedBattery : Precondition()
        data object AttachedBattery : Precondition()
        data object TurnOnLighting : Precondition()
        data object MotorOn : Precondition()
        data object ApprovedConnectivity : Precondition()
        data object InactiveTool : Precondition()
    }

    data object Unavailable :
        FirmwareUpdateException("Firmware update unavailable")

    class CouldNotReadController(
        message: String
    ) : FirmwareUpdateException(message)
}
