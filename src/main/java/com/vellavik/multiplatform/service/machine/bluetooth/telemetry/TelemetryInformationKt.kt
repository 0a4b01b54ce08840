/*
 * Converts between TelemetryInformation and TelemetryInformationDao by copying all eight fields
 * one to one, with no defaults, checks or value changes.
 */
package com.vellavik.multiplatform.service.machine.bluetooth.telemetry

import com.vellavik.firebase.machine.bluetooth.telemetry.TelemetryInformationDao

/**
 * Builds the model from a dao; nulls pass through unchanged, so an unset index stays null rather
 * than becoming zero.
 */
internal fun TelemetryInformation(dao: TelemetryInformationDao): TelemetryInformation = TelemetryInformation(
    lastTelemetryUpdateTimeMs = dao.lastTelemetryUpdateTimeMs,
    lastTemperatureIndex = dao.lastTemperatureIndex,
    lastCounterIndex = dao.lastCounterIndex,
    lastPowerIndex = dao.lastPowerIndex,
    lastDurationIndex = dao.lastDurationIndex,
    lastErrorHistoryIndex = dao.lastErrorHistoryIndex,
    lastCycleHistoryIndex = dao.lastCycleHistoryIndex,
    lastEventHistoryIndex = dao.lastEventHistoryIndex
)

/**
 * The reverse of the function above: the same field names are copied in the opposite direction,
 * and nulls stay null.
 */
internal fun TelemetryInformationDao(information: TelemetryInformation): TelemetryInformationDao = TelemetryInformationDao(
    lastTelemetryUpdateTimeMs = information.lastTelemetryUpdateTimeMs,
    lastTemperatureIndex = information.lastTemperatureIndex,
    lastCounterIndex = information.lastCounterIndex,
    lastPowerIndex = information.lastPowerIndex,
    lastDurationIndex = information.lastDurationIndex,
    lastErrorHistoryIndex = information.lastErrorHistoryIndex,
    lastCycleHistoryIndex = information.lastCycleHistoryIndex,
    lastEventHistoryIndex = information.lastEventHistoryIndex
)
