/*
 * The stages a precondition check can come from, passed as the origin of checkPreconditions.
 */
package com.vellavik.multiplatform.service.firmware_updates

enum class FirmwarePreconditionOrigin {
    Connect,
    FirmwareInitialization,
    FirmwareProgressStarted;
}
