/*
 * Holds the last telemetry update time and the last read index of each telemetry and history
 * stream, all optional, and turns them into a String-keyed map using the companion key constants.
 */
package com.vellavik.firebase.machine.bluetooth.telemetry

import com.vellavik.firebase.utils.mapOfNonNull
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding input that lacks some keys still succeeds.
 */
@Serializable
data class TelemetryInformationDao(
    val lastTelemetryUpdateTimeMs: Long? = null,
    val lastTemperatureIndex: Int? = null,
    val lastCounterIndex: Int? = null,
    val lastPowerIndex: Int? = null,
    val lastDurationIndex: Int? = null,
    val lastErrorHistoryIndex: Int? = null,
    val lastCycleHistoryIndex: Int? = null,
    val lastEventHistoryIndex: Int? = null
) {
    /**
     * Pairs each property with its key through mapOfNonNull, whose result type Map<String, Any>
     * admits no null values.
     */
    fun toMap(): Map<String, Any> {
        return mapOfNonNull(
            LAST_TELEMETRY_UPDATE_TIME_MS to lastTelemetryUpdateTimeMs,
            LAST_TEMPERATURE_INDEX to lastTemperatureIndex,
            LAST_COUNTER_INDEX to lastCounterIndex,
            LAST_POWER_INDEX to lastPowerIndex,
            LAST_DURATION_INDEX to lastDurationIndex,
            LAST_ERROR_HISTORY_INDEX to lastErrorHistoryIndex,
            LAST_CYCLE_HISTORY_INDEX to lastCycleHistoryIndex,
            LAST_EVENT_HISTORY_INDEX to lastEventHistoryIndex,
        )
    }

    /**
     * Each key equals its property name, which kotlinx.serialization also uses by default, so a
     * renamed property needs its constant changed to keep both forms aligned.
     */
    companion object {
        const val LAST_TELEMETRY_UPDATE_TIME_MS = "lastTelemetryUpdateTimeMs"
        const val LAST_TEMPERATURE_INDEX = "lastTemperatureIndex"
        const val LAST_COUNTER_INDEX = "lastCounterIndex"
        const val LAST_POWER_INDEX = "lastPowerIndex"
        const val LAST_DURATION_INDEX = "lastDurationIndex"
        const val LAST_ERROR_HISTORY_INDEX = "lastErrorHistoryIndex"
        const val LAST_CYCLE_HISTORY_INDEX = "lastCycleHistoryIndex"
        const val LAST_EVENT_HISTORY_INDEX = "lastEventHistoryIndex"
    }
}
