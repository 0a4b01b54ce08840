/*
 * A process-wide flag for a running firmware update; setting it to true also force-stops
 * TelemetryUpdateLauncher, while false only stores the value.
 */
package com.vellavik.multiplatform.service.firmware_updates

import com.vellavik.multiplatform.bluetooth.extensive_update.telemetry.TelemetryUpdateLauncher

object FirmwareGlobalScope {
    var inProgress: Boolean = false
        set(value) {
            field = value
            if (value) {
                TelemetryUpdateLauncher.forceStop()
            }
        }
}
