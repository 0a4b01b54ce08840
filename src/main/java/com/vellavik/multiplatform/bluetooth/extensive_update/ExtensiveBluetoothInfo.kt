package com.vellavik.multiplatform.bluetooth.extensive_update

import com.vellavik.fmpprotobuf.DeviceHistory
import com.vellavik.fmpprotobuf.scheme.DeviceConfig
import com.vellavik.fmpprotobuf.scheme.ExoState
import com.vellavik.fmpprotobuf.scheme.FavoriteSlots
import com.vellavik.fmpprotobuf.scheme.FirmwareVersion
import com.vellavik.fmpprotobuf.scheme.LightControl
import com.vellavik.fmpprotobuf.scheme.LiveData
import com.vellavik.fmpprotobuf.scheme.LogCounter
import com.vellavik.fmpprotobuf.scheme.LogData
import com.vellavik.fmpprotobuf.scheme.LogDataChargers
import com.vellavik.fmpprotobuf.scheme.LogDataTools
import com.vellavik.fmpprotobuf.scheme.LogDuration
import com.vellavik.fmpprotobuf.scheme.LogPower
import com.vellavik.fmpprotobuf.scheme.LogTemperature
import com.vellavik.fmpprotobuf.scheme.ParamData
import com.vellavik.fmpprotobuf.scheme.SoftwareConfiguration
import com.vellavik.fmpprotobuf.scheme.TraceData
import com.vellavik.multiplatform.bluetooth.advertisements.VellavikAdvertisement
import com.vellavik.multiplatform.bluetooth.fmp.log_entry.LogEntryReadout
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.utils.TimeProvider
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Extensive data collected from the associated bluetooth device
 * and optionally from the associated machine a bluetooth device is
 * connected to.
 */
data class ExtensiveBluetoothInfo(
    val bluetoothType: BluetoothType,

    val telemetryWasRead: Boolean = false,

    val firmwareVersion: FirmwareVersion? = null,

    val firmwareVersionForTelemetry: FirmwareVersion? = null,

    val bluetoothControllerSoftwareConfiguration: SoftwareConfiguration? = null,

    val machineControllerSoftwareConfiguration: SoftwareConfiguration? = null,

    val traceData: TraceData? = null,

    val logEntryPowerReadout: LogEntryReadout? = null,
    val logEntryCounterReadout: LogEntryReadout? = null,
    val logEntryDurationReadout: LogEntryReadout? = null,
    val logEntryTemperatureReadout: LogEntryReadout? = null,
    val logEntryErrorHistoryReadout: LogEntryReadout? = null,
    val logEntryCycleHistoryReadout: LogEntryReadout? = null,
    val logEntryEventHistoryReadout: LogEntryReadout? = null,

    val logData: LogData? = null,


    val logPower: LogPower? = null,

    val logCounterBluetooth: LogCounter? = null,

    val logCounterMachine: LogCounter? = null,

    val logTemperature: LogTemperature? = null,

    val logDuration: LogDuration? = null,

    val logDataChargers: LogDataChargers? = null,

    val logDataTools: LogDataTools? = null,


    val paramData: ParamData? = null,

    val deviceConfig: DeviceConfig? = null,

    val favoriteSlots: FavoriteSlots? = null,

    val liveDataBluetooth: LiveData? = null,

    val liveDataMachine: LiveData? = null,

    val exoState: ExoState? = null,

    val lightControl: LightControl? = null,

    val deviceHistory: DeviceHistory? = null,

    val advertisement: VellavikAdvertisement? = null,


    val fetchedTimeMs: Long = TimeProvider.getCurrentMs()
) {
    // The empty value uses BluetoothType.NotSupported and leaves every readout null, so
    // extractOperatingTime() returns null for it.
    companion object {
        /**
         * A single shared instance, so its fetchedTimeMs is set once, when the companion object is
         * initialised, and not on each call to empty().
         */
        private val EMPTY: ExtensiveBluetoothInfo = ExtensiveBluetoothInfo(
            bluetoothType = BluetoothType.NotSupported
        )

        /**
         * Every call returns that same instance; callers get a fresh timestamp only by creating a
         * new ExtensiveBluetoothInfo.
         */
        fun empty(): ExtensiveBluetoothInfo = EMPTY
    }

    /**
     * Operating time in minutes: the motor on time if known, otherwise the uptime.
     */
    fun extractOperatingTime(): Int? = extractMotorOnTime()?.toDuration(DurationUnit.SECONDS)?.inWholeMinutes?.toInt()
        ?: extractValueS(logDuration?.uptime_s)?.toDuration(DurationUnit.SECONDS)?.inWholeMinutes?.toInt()

    // Motor-on time in seconds: motor_s when present, otherwise the sum of motor_left_s and
    // motor_right_s, with a missing side counted as 0. Example: left 120, right 60 and no motor_s
    // gives 180. Null only when none of the three values is present.
    private fun extractMotorOnTime(): Long? {
        val uniformMotorOnTime = extractValueS(logDuration?.motor_s)
        val leftMotorOnTime = extractValueS(logDuration?.motor_left_s)
        val rightMotorOnTime = extractValueS(logDuration?.motor_right_s)

        // A present motor_s always wins, even if the left and right values are also present; they
        // are never added to it.
        return if (uniformMotorOnTime == null && (leftMotorOnTime != null || rightMotorOnTime != null)) {
            (leftMotorOnTime ?: 0L) + (rightMotorOnTime ?: 0L)
        } else {
            // Reached when motor_s is present, or when all three are absent, so the result is null
            // in the second case.
            uniformMotorOnTime
        }
    }
}
