/*
 * A kotlinx-serializable enum of controller kinds, with Unknown alongside Machine and Bluetooth.
 */
package com.vellavik.multiplatform.service.firmware_updates

import kotlinx.serialization.Serializable

@Serializable
enum class FirmwareControllerTypeRequest {
    Unknown,
    Machine,
    Bluetooth
}
