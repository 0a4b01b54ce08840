/*
 * Holds the last telemetry update time in milliseconds and the last index reached for each
 * telemetry stream; every field defaults to null.
 */
package com.vellavik.multiplatform.service.machine.bluetooth.telemetry

data class TelemetryInformation (
    val lastTelemetryUpdateTimeMs: Long? = null,
    val lastTemperatureIndex: Int? = null,
    val lastCounterIndex: Int? = null,
    val lastPowerIndex: Int? = null,
    val lastDurationIndex: Int? = null,
    val lastErrorHistoryIndex: Int? = null,
    val lastCycleHistoryIndex: Int? = null,
    val lastEventHistoryIndex: Int? = null
)
