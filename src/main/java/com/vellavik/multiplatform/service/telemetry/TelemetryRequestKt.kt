package com.vellavik.multiplatform.service.telemetry

import com.vellavik.multiplatform.service.machine.MachineKey
import io.ktor.util.encodeBase64

/**
 * Create a new telemetry request from a machine and device history
 */
public fun TelemetryRequest(
    machineKey: MachineKey,
    deviceHistory: ByteArray,
): TelemetryRequest {
    // Base64 lets raw bytes travel in a JSON string field; every 3 bytes become 4 characters.
    val encodedDeviceHistory = deviceHistory.encodeBase64()
    return TelemetryRequest(
        materialNumber = machineKey.materialNumber,
        serialNumber = machineKey.serialNumber,
        deviceHistory = encodedDeviceHistory,
    )
}
