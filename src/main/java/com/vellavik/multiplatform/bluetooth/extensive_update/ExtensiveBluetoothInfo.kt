/*
 * Holds one snapshot of everything read from a Bluetooth module and its machine, and turns that
 * snapshot into the flat BluetoothInformation that callers use. The data class only gathers
 * protocol messages and log readout cursors, and its timestamp is taken when it is built. The
 * BluetoothInformation factory calls one private extractor per section; each extractor reads only
 * fields of the snapshot and shares no other state. Device-specific extractors check bluetoothType
 * first, and their type checks do not overlap, so at most one device section is filled per
 * snapshot. Telemetry cursors are filled only when telemetryWasRead is set. Battery counters are
 * also public so that other code can read them directly.
 */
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
import com.vellavik.fmpprotobuf.scheme.UInt32Value
import com.vellavik.multiplatform.Constants
import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.service.machine.bluetooth.BluetoothInformation
import com.vellavik.multiplatform.service.machine.bluetooth.ControllerSoftwareConfiguration
import com.vellavik.multiplatform.service.machine.bluetooth.FaultInformation
import com.vellavik.multiplatform.service.machine.bluetooth.FirmwareInformation
import com.vellavik.multiplatform.service.machine.bluetooth.battery.BatteryPackBluetoothInformation
import com.vellavik.multiplatform.service.machine.bluetooth.csc.CscBluetoothInformation
import com.vellavik.multiplatform.service.machine.bluetooth.csc.favorites.CscFavoriteSlot
import com.vellavik.multiplatform.service.machine.bluetooth.csc.favorites.CscFavoritesInch
import com.vellavik.multiplatform.service.machine.bluetooth.csc.favorites.CscFavoritesMillimeter
import com.vellavik.multiplatform.service.machine.bluetooth.drill.TdcBluetoothInformation
import com.vellavik.multiplatform.service.machine.bluetooth.drill.TpcBluetoothInformation
import com.vellavik.multiplatform.service.machine.bluetooth.dust_extractor.CtCompactBluetoothInformation
import com.vellavik.multiplatform.service.machine.bluetooth.dust_extractor.CtCompactV2BluetoothInformation
import com.vellavik.multiplatform.service.machine.bluetooth.dust_extractor.CtEiBluetoothInformation
import com.vellavik.multiplatform.service.machine.bluetooth.dust_extractor.CtcBluetoothInformation
import com.vellavik.multiplatform.service.machine.bluetooth.exo.ExoBluetoothInformation
import com.vellavik.multiplatform.service.machine.bluetooth.planex.PlanexBluetoothInformation
import com.vellavik.multiplatform.service.machine.bluetooth.telemetry.TelemetryInformation
import com.vellavik.multiplatform.utils.DateFormatter
import kotlin.text.HexFormat
import kotlin.text.toHexString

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


    val fetchedTimeMs: Long = TimeProvider.currentMs
) {
    // Gives a shared placeholder snapshot whose type is BluetoothType.NotSupported and whose other
    // fields are unset.
    companion object {
        /**
         * Built once, when the companion is first initialised, so its fetchedTimeMs is the time of
         * that first use and never changes afterwards.
         */
        private val EMPTY: ExtensiveBluetoothInfo = ExtensiveBluetoothInfo(
            bluetoothType = BluetoothType.NotSupported
        )

        /**
         * Returns the same instance on every call, so callers compare against it or copy it rather
         * than getting a fresh timestamp.
         */
        fun empty(): ExtensiveBluetoothInfo = EMPTY
    }

    /**
     * Operating time in minutes: the motor on time if known, otherwise the uptime.
     */
    fun extractOperatingTime(): Int? = extractMotorOnTime()?.toDuration(DurationUnit.SECONDS)?.inWholeMinutes?.toInt()
        ?: extractValueS(logDuration?.uptime_s)?.toDuration(DurationUnit.SECONDS)?.inWholeMinutes?.toInt()

    // Gives motor-on seconds: the single motor counter when present, otherwise the sum of the left
    // and right counters, otherwise null.
    private fun extractMotorOnTime(): Long? {
        // Each read goes through extractValueS, so on a CTCompact a stored 0 already comes back as
        // null here.
        val uniformMotorOnTime = extractValueS(logDuration?.motor_s)
        val leftMotorOnTime = extractValueS(logDuration?.motor_left_s)
        val rightMotorOnTime = extractValueS(logDuration?.motor_right_s)

        // The split counters are used only when the single counter is absent. For example, with no
        // motor_s, motor_left_s 120 and motor_right_s absent, the result is 120 + 0 = 120 seconds,
        // which extractOperatingTime turns into 2 minutes.
        return if (uniformMotorOnTime == null && (leftMotorOnTime != null || rightMotorOnTime != null)) {
            (leftMotorOnTime ?: 0L) + (rightMotorOnTime ?: 0L)
        } else {
            // When motor_s is present it wins even if left and right are also set. When all three
            // are null this is null, and extractOperatingTime then falls back to uptime.
            uniformMotorOnTime
        }
    }
}

// Voltage per cell, multiplied by the number of cells in series
private const val BATTERY_PACK_VOLTAGE_CELL = 3600

/**
 * Builds the flat view in one pass, with one extractor call per section. inWholeMinutes truncates
 * the operating time, so 179 seconds becomes 2 minutes.
 */
fun BluetoothInformation(extensiveBluetoothInfo: ExtensiveBluetoothInfo): BluetoothInformation = try {
    // The GAP address bytes become uppercase hex pairs joined by colons, so the bytes 0x0A and
    // 0xFF give "0A:FF".
    BluetoothInformation(
        bluetoothType = extensiveBluetoothInfo.bluetoothType,
        gapAddress = extensiveBluetoothInfo.traceData?.gap_address?.toByteArray()?.toHexString(
            HexFormat { this.upperCase = true; bytes.byteSeparator = ":" }
        ),
        firmwarePartNumber = extensiveBluetoothInfo.firmwareVersion?.part_number,
        applicationVersion = extensiveBluetoothInfo.firmwareVersion?.application_version,
        bootloaderVersion = extensiveBluetoothInfo.extractBootloaderVersion(),
        softDeviceVersion = extensiveBluetoothInfo.extractSoftDeviceVersion(),
        lastUpdatedByConnectTime = DateFormatter.formatFullDate(extensiveBluetoothInfo.fetchedTimeMs, includeTimeZone = false),
        operatingTime = extensiveBluetoothInfo.extractOperatingTime(),
        firmwareInformation = extensiveBluetoothInfo.extractFirmwareInformation(),
        batteryPackInformation = extensiveBluetoothInfo.extractBatteryPackInformation(),
        ctCompactInformation = extensiveBluetoothInfo.extractCtCompactInformation(),
        planexInformation = extensiveBluetoothInfo.extractPlanexInformation(),
        tdcInformation = extensiveBluetoothInfo.extractTdcInformation(),
        tpcInformation = extensiveBluetoothInfo.extractTpcInformation(),
        ctcInformation = extensiveBluetoothInfo.extractCtcInformation(),
        ctEiInformation = extensiveBluetoothInfo.extractCtEiInformation(),
        ctCompactV2Information = extensiveBluetoothInfo.extractCtCompactV2Information(),
        cscInformation = extensiveBluetoothInfo.extractCscInformation(),
        exoInformation = extensiveBluetoothInfo.extractExoInformation(),
        telemetryInformation = extensiveBluetoothInfo.extractTelemetryInformation()
    )

} catch (e: Throwable) {
    // Any Throwable from any extractor ends here: it is logged once at wtf level instead of being
    // passed up to the caller.
    SharedLogger.wtf(throwable = e, "Could not convert ExtensiveBluetoothInfo to BluetoothInformation")
    // The fallback keeps only the device type, so every other field has its default and no partial
    // result is returned.
    BluetoothInformation(bluetoothType = extensiveBluetoothInfo.bluetoothType)
}

/**
 * Takes the bootloader version from the first firmware entry of the Bluetooth controller
 * configuration, and from firmwareVersion when that configuration or its list is missing or empty.
 * The fallback chooses the source message, not the value: if the first entry exists but holds 0,
 * the result is null and firmwareVersion is not consulted.
 */
private fun ExtensiveBluetoothInfo.extractBootloaderVersion(): Int? {
    val version = (bluetoothControllerSoftwareConfiguration
        ?.firmwares
        ?.firstOrNull()
        ?: firmwareVersion)
        ?.bootloader_version

    // A value of 0 is treated as no value
    return if (version == 0) null else version
}

/**
 * Uses the same source choice as extractBootloaderVersion, so both versions always come from the
 * same message, and a 0 there becomes null without trying firmwareVersion.
 */
private fun ExtensiveBluetoothInfo.extractSoftDeviceVersion(): Int? {
    val version = (bluetoothControllerSoftwareConfiguration
        ?.firmwares
        ?.firstOrNull()
        ?: firmwareVersion)
        ?.softdevice_version

    // A value of 0 is treated as no value
    return if (version == 0) null else version
}

/**
 * Reports software configuration number and version for both controllers.
 */
private fun ExtensiveBluetoothInfo.extractFirmwareInformation(): FirmwareInformation? {
    // Null only when neither configuration was read. If only one was read, both sub-objects are
    // still built and the missing side carries null number and version.
    if (bluetoothControllerSoftwareConfiguration == null && machineControllerSoftwareConfiguration == null) {
        return null
    }
    return FirmwareInformation(
        bluetoothController = ControllerSoftwareConfiguration(
            number = bluetoothControllerSoftwareConfiguration?.software_configuration_number,
            version = bluetoothControllerSoftwareConfiguration?.software_configuration_version,
        ),
        machineController = ControllerSoftwareConfiguration(
            number = machineControllerSoftwareConfiguration?.software_configuration_number,
            version = machineControllerSoftwareConfiguration?.software_configuration_version,
        ),
    )
}

/**
 * Converts a protocol integer wrapper into a Long, or null when the wrapper or its value is
 * missing.
 */
internal fun ExtensiveBluetoothInfo.extractValueS(value: UInt32Value?): Long? =
    value?.value_?.toLong().also {
        // The return inside the inline also leaves extractValueS itself, so for a CTCompact a
        // value of 0 yields null. A zero duration on that device therefore counts as unknown, and
        // operating time falls back to uptime or to null.
        when (bluetoothType) {
            BluetoothType.CTCompact -> if (it == 0L) return null
            else -> {}
        }
    }

/**
 * Returns CT Compact fault counts, or null for any other type.
 */
private fun ExtensiveBluetoothInfo.extractCtCompactInformation(): CtCompactBluetoothInformation? {
    // Unlike the other dust extractor sections, this one reads the Bluetooth-side counter message
    // rather than the machine-side one.
    if (bluetoothType!=BluetoothType.CTCompact) {
        return null
    }
    return CtCompactBluetoothInformation(
        faultTemperature = FaultInformation(
            count = logCounterBluetooth?.motor_over_temperature_error?.value_
        ),
        faultWaterLevel = FaultInformation(
            count = logCounterBluetooth?.water_shutdown?.value_,
        ),
    )
}

/**
 * Planex carries no extracted fields, so a non-null result only marks the device as a Planex.
 */
private fun ExtensiveBluetoothInfo.extractPlanexInformation(): PlanexBluetoothInformation? {
    if (bluetoothType!=BluetoothType.Planex) {
        return null
    }
    return PlanexBluetoothInformation()
}

/**
 * Reports the kickback trigger count from the machine counters for TDC devices, or null for any
 * other type.
 */
private fun ExtensiveBluetoothInfo.extractTdcInformation(): TdcBluetoothInformation? {
    if (bluetoothType!=BluetoothType.TDC) {
        return null
    }
    // The first two FaultInformation arguments are left null and only the count is set.
    return TdcBluetoothInformation(
        faultKickback = FaultInformation(
            null,
            null,
            count = logCounterMachine?.kickback_triggered?.value_,
        ),
    )
}

/**
 * Same shape as the TDC section, built for the TPC type.
 */
private fun ExtensiveBluetoothInfo.extractTpcInformation(): TpcBluetoothInformation? {
    if (bluetoothType!=BluetoothType.TPC) {
        return null
    }
    return TpcBluetoothInformation(
        faultKickback = FaultInformation(
            null,
            null,
            count = logCounterMachine?.kickback_triggered?.value_,
        ),
    )
}

/**
 * Both CTC and CTCSys types share this section.
 */
private fun ExtensiveBluetoothInfo.extractCtcInformation(): CtcBluetoothInformation? {
    if (bluetoothType!=BluetoothType.CTC && bluetoothType!=BluetoothType.CTCSys) {
        return null
    }
    // Both fault counts and the operating cycles come from the machine counters, and each is null
    // when that counter or the whole message is missing.
    return CtcBluetoothInformation(
        faultTemperature = FaultInformation(
            count = logCounterMachine?.motor_over_temperature_error?.value_,
        ),
        faultWaterLevel = FaultInformation(
            count = logCounterMachine?.water_shutdown?.value_,
        ),
        operatingCycles = logCounterMachine?.motor_on?.value_,
    )
}

/**
 * Returns battery counters and pack ratings, or null for any non-battery type.
 */
private fun ExtensiveBluetoothInfo.extractBatteryPackInformation(): BatteryPackBluetoothInformation? {
    if (bluetoothType!=BluetoothType.BatteryPack) {
        return null
    }
    // Counters default to 0 rather than null. Capacity and voltage are null without paramData. For
    // example, pack_capacity_100mah 50 gives 5000, and 5 cells in series give 5 * 3600 = 18000.
    return BatteryPackBluetoothInformation(
        numberOfChargingCycles = getNumberOfChargingCycles(),
        numberOfOverheating = getNumberOfOverheating(),
        numberOfPowerOnCycles = getNumberOfPowerOnCycles(),
        capacity = paramData?.let { it.pack_capacity_100mah * 100 },
        voltage = paramData?.let { it.cells_in_series * BATTERY_PACK_VOLTAGE_CELL },
    )
}

/**
 * Returns CSC cycles, auto power-off time and favorites in both units, or null for any type other
 * than CSCSys.
 */
private fun ExtensiveBluetoothInfo.extractCscInformation(): CscBluetoothInformation? {
    if (bluetoothType!=BluetoothType.CSCSys) {
        return null
    }
    // A missing configuration counts as version 0, so it does not support inch.
    val supportsInch = (machineControllerSoftwareConfiguration?.software_configuration_version ?: 0) >=
        Constants.Csc.INCH_SUPPORT_MINIMUM_VERSION
    // Both favorite views read slots 0 to 3 of the same list, so favoriteSlots needs at least four
    // entries. Only the millimeter view receives supportsInch.
    return CscBluetoothInformation(
        operatingCycles = logCounterMachine?.motor_on?.value_,
        autoPowerOffTime = deviceConfig?.idle_power_off?.auto_power_off_s?.value_,
        favoritesMillimeter = favoriteSlots?.let { fs -> CscFavoritesMillimeter(
            slot1 = CscFavoriteSlot.Millimeter(fs.slots[0], supportsInch),
            slot2 = CscFavoriteSlot.Millimeter(fs.slots[1], supportsInch),
            slot3 = CscFavoriteSlot.Millimeter(fs.slots[2], supportsInch),
            slot4 = CscFavoriteSlot.Millimeter(fs.slots[3], supportsInch)
        ) },
        favoritesInch = favoriteSlots?.let { fs -> CscFavoritesInch(
            slot1 = CscFavoriteSlot.Inch(fs.slots[0]),
            slot2 = CscFavoriteSlot.Inch(fs.slots[1]),
            slot3 = CscFavoriteSlot.Inch(fs.slots[2]),
            slot4 = CscFavoriteSlot.Inch(fs.slots[3]),
        )},
    )
}

/**
 * Returns CT EI cycles, hose diameter and auto-clean settings, or null for any other type.
 */
private fun ExtensiveBluetoothInfo.extractCtEiInformation(): CtEiBluetoothInformation? {
    if (bluetoothType!=BluetoothType.CTEI) {
        return null
    }
    // The auto-clean interval and its allowed values come from one config field, so both are null
    // together when that field is missing.
    return CtEiBluetoothInformation(
        operatingCycles = logCounterMachine?.motor_on?.value_,
        hoseDiameter = liveDataMachine?.hose_data?.diameter_mm,
        supportsAutoClean = paramData?.capabilities?.ct_autoclean,
        autoCleanInterval = deviceConfig?.ct_autoclean_interval_s?.value_,
        autoCleanValues = deviceConfig?.ct_autoclean_interval_s?.allowed_values,
    )
}

/**
 * Reads the same fields as the CT EI section, for the CTCompactV2 type.
 */
private fun ExtensiveBluetoothInfo.extractCtCompactV2Information(): CtCompactV2BluetoothInformation? {
    if (bluetoothType!=BluetoothType.CTCompactV2) {
        return null
    }
    return CtCompactV2BluetoothInformation(
        operatingCycles = logCounterMachine?.motor_on?.value_,
        hoseDiameter = liveDataMachine?.hose_data?.diameter_mm,
        supportsAutoClean = paramData?.capabilities?.ct_autoclean,
        autoCleanInterval = deviceConfig?.ct_autoclean_interval_s?.value_,
        autoCleanValues = deviceConfig?.ct_autoclean_interval_s?.allowed_values,
    )
}

/**
 * For EXO devices the operating cycles count machine power-on events rather than motor-on events.
 */
private fun ExtensiveBluetoothInfo.extractExoInformation(): ExoBluetoothInformation? {
    if (bluetoothType!=BluetoothType.EXO) {
        return null
    }
    return ExoBluetoothInformation(
        operatingCycles = logCounterMachine?.power_on?.value_,
    )
}

/**
 * Records how far each log was read, so that a later readout can continue from there.
 */
private fun ExtensiveBluetoothInfo.extractTelemetryInformation(): TelemetryInformation? {
    // Null when telemetry was not read, even if some readouts are present.
    if (!telemetryWasRead) {
        return null
    }
    // Each index is the readout's nextReadoutIndex, or null when that log was not read. The update
    // time is this snapshot's fetchedTimeMs, not the time of each readout.
    return TelemetryInformation(
        lastTelemetryUpdateTimeMs = fetchedTimeMs,
        lastTemperatureIndex = logEntryTemperatureReadout?.nextReadoutIndex,
        lastCounterIndex = logEntryCounterReadout?.nextReadoutIndex,
        lastPowerIndex = logEntryPowerReadout?.nextReadoutIndex,
        lastDurationIndex = logEntryDurationReadout?.nextReadoutIndex,
        lastErrorHistoryIndex = logEntryErrorHistoryReadout?.nextReadoutIndex,
        lastCycleHistoryIndex = logEntryCycleHistoryReadout?.nextReadoutIndex,
        lastEventHistoryIndex = logEntryEventHistoryReadout?.nextReadoutIndex,
    )
}

/**
 * Totals six charge counters in Bluetooth log counters, treating any missing counter as 0. For
 * example, 2, 0, 5, 0, 0 and 1 give 8.
 */
fun ExtensiveBluetoothInfo.getNumberOfChargingCycles(): Int {
    // Without logCounterBluetooth the result is 0, never null.
    return logCounterBluetooth?.let {
        (it.charge_t30?.value_ ?: 0) +
        (it.charge_t3040?.value_ ?: 0) +
        (it.charge_t4050?.value_ ?: 0) +
        (it.charge_t5060?.value_ ?: 0) +
        (it.charge_t6070?.value_ ?: 0) +
        (it.charge_t70?.value_ ?: 0)
    } ?: 0
}

/**
 * Reports one less than the stored over-temperature counter, floored at zero. A counter of 3 gives
 * 2, and 0, 1, a missing counter or a missing message all give 0.
 */
fun ExtensiveBluetoothInfo.getNumberOfOverheating(): Int {
    return logCounterBluetooth?.let { (it.battery_over_temperature_error?.value_ ?: 0) - 1 }?.coerceAtLeast(0) ?: 0
}

/**
 * Returns the Bluetooth power-on counter, or 0 when it or its message is missing.
 */
fun ExtensiveBluetoothInfo.getNumberOfPowerOnCycles(): Int {
    return logCounterBluetooth?.ble_poweron?.value_ ?: 0
}
