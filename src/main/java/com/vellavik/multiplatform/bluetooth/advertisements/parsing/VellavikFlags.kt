/*
 * Decodes single raw flag bytes from Bluetooth advertisement data into Booleans, an IotMode and
 * small integer fields. Each accessor takes one Byte and passes a fixed index from a private
 * constant to the getFlag or getInt extension. The top-level functions read connectivity, details
 * and capability bytes, and several of them treat the -1 sentinel or the CtCompactV1 encoding as
 * special cases. The nested objects each hold the layout for one device family, and the same index
 * means different things from one family to the next. There is no mutable state, so calls need no
 * particular order.
 */
package com.vellavik.multiplatform.bluetooth.advertisements.parsing

import com.vellavik.fmpprotobuf.scheme.DeviceState
import com.vellavik.multiplatform.bluetooth.advertisements.data.IotMode
import com.vellavik.multiplatform.bluetooth.advertisements.encodings.ServiceDataEncoding
import kotlin.ranges.ClosedRange

/**
 * Stateless singleton: each function's result depends only on its arguments, so the caller must
 * pass the byte that matches the function, because every accessor accepts any plain Byte.
 */
object VellavikFlags {

    /**
     * Flags value with no bit set.
     */
    const val FLAG_EMPTY: Byte = 0

    /**
     * Used to signify flags are not supported by the devices and/or FMP encoding.
     */
    const val FLAG_CONNECTIVITY_UNSUPPORTED: Byte = -1

    /**
     * Only indices 0, 2, 4, 5 and 6 of the connectivity byte are decoded here; indices 1, 3 and 7
     * have no constant in this object.
     */
    private const val FLAG_CONNECTIVITY_OPENLY_CONNECTABLE = 0
    private const val FLAG_CONNECTIVITY_BACKGROUND_ADV_SUPPORTED = 2
    private const val FLAG_CONNECTIVITY_BACKGROUND_ADV_STATE = 4
    private const val FLAG_CONNECTIVITY_ANOTHER_DEVICE_IS_CONNECTED = 5
    private const val FLAG_CONNECTIVITY_SUPPORT_FMPV2 = 6

    /**
     * Bounds compare through DeviceState's enum order, so the range holds every state declared
     * between the two bounds, both included; `in` tests declaration order, not a numeric wire
     * value.
     */
    val RANGE_TEMPERATURE_FAULTS: ClosedRange<DeviceState> = DeviceState.DEVICE_STATE_FAULT_TEMPERATURE_ELECTRONICS..
            DeviceState.DEVICE_STATE_LAST_FAULT_TEMPERATURE_RANGE

    /**
     * The details byte defines only index 0 at top level; GenericPowerTool reads the same index
     * from its details byte for the same purpose.
     */
    private const val FLAG_DETAILS_DEVICE_RTC_NEED_SYNC = 0

    /**
     * In the capability byte, backup battery is index 0 and RTC is index 1, whereas
     * GenericPowerTool.hasRtc reads RTC from index 0, so the answer depends on which decoder the
     * caller picks.
     */
    private const val FLAG_CAPABILITY_DEVICE_HAS_BACKUP_BATTERY = 0
    private const val FLAG_CAPABILITY_DEVICE_HAS_RTC = 1

    /**
     * Used to signify flags are not supported by the tethered device and/or FMP encoding.
     * I.e. flags of the tethered connectivity are not available.
     */
    const val FLAG_CONNECTIVITY_TETHERING_UNSUPPORTED: Byte = -1

    /**
     * Returns false for the -1 sentinel before any index is read; -1 is 0xFF in two's complement,
     * with all eight bits set, so without this check it would look like a byte with the FMPv2 flag
     * set.
     */
    fun fmpV2Support(connectivityFlags: Byte): Boolean {
        val byte = connectivityFlags
        return byte != FLAG_CONNECTIVITY_UNSUPPORTED && byte.getFlag(FLAG_CONNECTIVITY_SUPPORT_FMPV2)
    }

    /**
     * Decision order: the CtCompactV1 encoding overrides everything, then the -1 sentinel, then
     * index 5. For example, a byte with the another-device-connected flag set gives false under
     * other encodings but true under CtCompactV1.
     */
    fun isConnectable(connectivityFlags: Byte, encoding: ServiceDataEncoding): Boolean {
        val byte = connectivityFlags
        // Compact tool devices don't follow the semantics. CT flags must be treated as empty.
        // Having connectivity flags may still be in the FMP data.
        if (encoding == ServiceDataEncoding.CtCompactV1) {
            // The encoding check comes first, so a CT byte never reaches the flag tests, even when
            // it holds the sentinel or has index 5 set.
            return true
        }
        // Unsupported connectivity flags are treated as connectable.
        return byte == FLAG_CONNECTIVITY_UNSUPPORTED
                || !byte.getFlag(FLAG_CONNECTIVITY_ANOTHER_DEVICE_IS_CONNECTED)
    }

    /**
     * There is no sentinel or encoding check here, unlike fmpV2Support, isConnectable and iotMode,
     * so -1 goes to getFlag like any other byte.
     */
    fun isOpenlyConnectable(connectivityFlags: Byte): Boolean {
        val byte = connectivityFlags
        return byte.getFlag(FLAG_CONNECTIVITY_OPENLY_CONNECTABLE)
    }

    /**
     * Both the sentinel and CtCompactV1 short-circuit to NotSupported before either bit is read.
     */
    fun iotMode(connectivityFlags: Byte, encoding: ServiceDataEncoding): IotMode {
        // Compact tool devices don't follow the semantics. CT flags must be treated as empty.
        // Having IoT support may still be in the FMP data, but doesn't mean much. Ignore it.
        if (connectivityFlags == FLAG_CONNECTIVITY_UNSUPPORTED ||
            encoding == ServiceDataEncoding.CtCompactV1
        ) {
            return IotMode.NotSupported
        }

        // Index 2 says whether background advertising exists at all; index 4 says whether it is
        // switched on.
        val supported = connectivityFlags.getFlag(FLAG_CONNECTIVITY_BACKGROUND_ADV_SUPPORTED)
        val enabled = connectivityFlags.getFlag(FLAG_CONNECTIVITY_BACKGROUND_ADV_STATE)

        // Supported and off gives Disabled, and supported and on gives Enabled. When the supported
        // flag is clear the result is NotSupported whatever index 4 says, so an enabled flag
        // without the supported flag is ignored.
        return if (supported && !enabled) {
            IotMode.Disabled
        } else if (supported && enabled) {
            IotMode.Enabled
        } else {
            IotMode.NotSupported
        }
    }

    /**
     * Like hasBackupBattery and hasRtc, this has no sentinel check and reads the byte exactly as
     * given.
     */
    fun rtcNeedSync(deviceDetailFlags: Byte): Boolean {
        return deviceDetailFlags.getFlag(FLAG_DETAILS_DEVICE_RTC_NEED_SYNC)
    }

    fun hasBackupBattery(deviceCapabilityFlags: Byte): Boolean {
        return deviceCapabilityFlags.getFlag(FLAG_CAPABILITY_DEVICE_HAS_BACKUP_BATTERY)
    }

    fun hasRtc(deviceCapabilityFlags: Byte): Boolean {
        return deviceCapabilityFlags.getFlag(FLAG_CAPABILITY_DEVICE_HAS_RTC)
    }

    /**
     * Decoders for three separate bytes of one device family: capabilities, status and recent
     * faults. Each byte's indices start again at 0, so index 1 means left-handed capability, user
     * settings active or a temperature fault depending on the byte passed.
     */
    object BasicMachine {

        private const val FLAG_DEVICE_CAPABILITY_LIGHT_CONTROL = 0
        private const val FLAG_DEVICE_CAPABILITY_LEFT_HANDED_MODE = 1
        private const val FLAG_DEVICE_CAPABILITY_SLOW_ACCELERATION_MODE = 2

        /**
         * Status indices 0 to 5 are decoded; indices 6 and 7 have no accessor.
         */
        private const val FLAG_DEVICE_STATUS_MOTOR_IS_RUNNING = 0
        private const val FLAG_DEVICE_STATUS_USER_SETTINGS_ACTIVE = 1
        private const val FLAG_DEVICE_STATUS_LEFT_HANDED_MODE_ACTIVE = 2
        private const val FLAG_DEVICE_STATUS_SLOW_ACCELERATION_MODE_ACTIVE = 3
        private const val FLAG_DEVICE_STATUS_WARNING_TEMPERATURE_NEAR_SHUTDOWN = 4
        private const val FLAG_DEVICE_STATUS_WARNING_BATTERY_TOO_WEAK = 5

        /**
         * The fault indices skip 3; no function here reads it.
         */
        private const val FLAG_RECENT_FAULT_ELECTRONICS = 0
        private const val FLAG_RECENT_FAULT_TEMPERATURE = 1
        private const val FLAG_RECENT_FAULT_BATTERY_EMPTY = 2
        private const val FLAG_RECENT_FAULT_MOTOR = 4
        private const val FLAG_RECENT_FAULT_KICKBACK = 5

        fun hasLightControl(deviceCapabilityFlags: Byte): Boolean {
            return deviceCapabilityFlags.getFlag(FLAG_DEVICE_CAPABILITY_LIGHT_CONTROL)
        }

        fun hasLeftHandedMode(deviceCapabilityFlags: Byte): Boolean {
            return deviceCapabilityFlags.getFlag(FLAG_DEVICE_CAPABILITY_LEFT_HANDED_MODE)
        }

        fun hasSlowAccelerationMode(deviceCapabilityFlags: Byte): Boolean {
            return deviceCapabilityFlags.getFlag(FLAG_DEVICE_CAPABILITY_SLOW_ACCELERATION_MODE)
        }

        fun motorIsRunning(deviceStatusFlags: Byte): Boolean {
            return deviceStatusFlags.getFlag(FLAG_DEVICE_STATUS_MOTOR_IS_RUNNING)
        }

        fun userSettingsActive(deviceStatusFlags: Byte): Boolean {
            return deviceStatusFlags.getFlag(FLAG_DEVICE_STATUS_USER_SETTINGS_ACTIVE)
        }

        fun leftHandedModeActive(deviceStatusFlags: Byte): Boolean {
            return deviceStatusFlags.getFlag(FLAG_DEVICE_STATUS_LEFT_HANDED_MODE_ACTIVE)
        }

        fun slowAccelerationModeActive(deviceStatusFlags: Byte): Boolean {
            return deviceStatusFlags.getFlag(FLAG_DEVICE_STATUS_SLOW_ACCELERATION_MODE_ACTIVE)
        }

        fun warningTemperatureNearShutdown(deviceStatusFlags: Byte): Boolean {
            return deviceStatusFlags.getFlag(FLAG_DEVICE_STATUS_WARNING_TEMPERATURE_NEAR_SHUTDOWN)
        }

        fun warningBatteryTooWeak(deviceStatusFlags: Byte): Boolean {
            return deviceStatusFlags.getFlag(FLAG_DEVICE_STATUS_WARNING_BATTERY_TOO_WEAK)
        }

        fun electronicsFaultRecent(faultFlags: Byte): Boolean {
            return faultFlags.getFlag(FLAG_RECENT_FAULT_ELECTRONICS)
        }

        fun temperatureFaultRecent(faultFlags: Byte): Boolean {
            return faultFlags.getFlag(FLAG_RECENT_FAULT_TEMPERATURE)
        }

        fun batteryEmptyFaultRecent(faultFlags: Byte): Boolean {
            return faultFlags.getFlag(FLAG_RECENT_FAULT_BATTERY_EMPTY)
        }

        fun motorFaultRecent(faultFlags: Byte): Boolean {
            return faultFlags.getFlag(FLAG_RECENT_FAULT_MOTOR)
        }

        fun kickbackFaultRecent(faultFlags: Byte): Boolean {
            return faultFlags.getFlag(FLAG_RECENT_FAULT_KICKBACK)
        }
    }

    /**
     * Both functions read the same raw byte but different parts of it, so either can be called
     * alone.
     */
    object Level {
        // For the level the raw data only uses 7 bit. The most significant bit is used for a flag.
        private const val MOST_SIGNIFICANT_BIT = 7
        private const val LEAST_SIGNIFICANT_BIT = 0

        fun isActive(raw: Byte): Boolean {
            // Index 7 is the sign bit of a Kotlin Byte, so a raw byte whose top bit is set is
            // negative; for example, 0x85 is -123.
            return raw.getFlag(MOST_SIGNIFICANT_BIT)
        }

        /**
         * Because of that sign bit, raw.toInt() on such a byte gives a negative number; the level
         * instead comes from getInt with bounds 0 and MOST_SIGNIFICANT_BIT.
         */
        fun rawLevel(raw: Byte): Int {
            return raw.getInt(LEAST_SIGNIFICANT_BIT, MOST_SIGNIFICANT_BIT)
        }
    }

    /**
     * Decoders for capability, state and fault bytes. The state layout differs from MachineV2's
     * details byte: here index 1 is in-use, which moves user settings to index 2 and automatic
     * light to index 3.
     */
    object MachineFunctions {

        private const val FLAG_CAPABILITY_LIGHT_SWITCHABLE = 0
        private const val FLAG_CAPABILITY_LIGHT_DIMMABLE = 1

        private const val FLAG_STATE_CONNECTED_TO_AC = 0
        private const val FLAG_STATE_IS_IN_USE = 1
        private const val FLAG_STATE_USER_SETTINGS_ACTIVE = 2
        private const val FLAG_STATE_AUTOMATIC_LIGHT_MODE_ACTIVE = 3

        /**
         * The fault byte lists the same four faults twice, in the same order: indices 0 to 3 are
         * current and 4 to 7 are recent, so each recent index is its current index plus 4 (for
         * example, electronics is 2 current and 6 recent).
         */
        private const val FLAG_FAULT_TEMPERATURE_FAULT_CURRENT = 0
        private const val FLAG_FAULT_MOTOR_OVERLOAD_FAULT_CURRENT = 1
        private const val FLAG_FAULT_ELECTRONICS_FAULT_CURRENT = 2
        private const val FLAG_FAULT_AC_SUPPLY_FAULT_CURRENT = 3
        private const val FLAG_FAULT_TEMPERATURE_FAULT_RECENT = 4
        private const val FLAG_FAULT_MOTOR_OVERLOAD_FAULT_RECENT = 5
        private const val FLAG_FAULT_ELECTRONICS_FAULT_RECENT = 6
        private const val FLAG_FAULT_AC_SUPPLY_FAULT_RECENT = 7

        fun lightSwitchable(capabilityFlags: Byte): Boolean {
            return capabilityFlags.getFlag(FLAG_CAPABILITY_LIGHT_SWITCHABLE)
        }

        fun lightDimmable(capabilityFlags: Byte): Boolean {
            return capabilityFlags.getFlag(FLAG_CAPABILITY_LIGHT_DIMMABLE)
        }

        /**
         * Reads AC connection from state index 0, the same index MachineV2.connectedToAc reads
         * from its own details byte.
         */
        fun connectedToAct(stateFlags: Byte): Boolean {
            return stateFlags.getFlag(FLAG_STATE_CONNECTED_TO_AC)
        }

        fun isInUse(stateFlags: Byte): Boolean {
            return stateFlags.getFlag(FLAG_STATE_IS_IN_USE)
        }

        fun userSettingsActive(stateFlags: Byte): Boolean {
            return stateFlags.getFlag(FLAG_STATE_USER_SETTINGS_ACTIVE)
        }

        fun automaticLightModeActive(stateFlags: Byte): Boolean {
            return stateFlags.getFlag(FLAG_STATE_AUTOMATIC_LIGHT_MODE_ACTIVE)
        }

        fun temperatureFaultCurrent(faultFlags: Byte): Boolean {
            return faultFlags.getFlag(FLAG_FAULT_TEMPERATURE_FAULT_CURRENT)
        }

        fun motorOverloadFaultCurrent(faultFlags: Byte): Boolean {
            return faultFlags.getFlag(FLAG_FAULT_MOTOR_OVERLOAD_FAULT_CURRENT)
        }

        fun electronicsFaultCurrent(faultFlags: Byte): Boolean {
            return faultFlags.getFlag(FLAG_FAULT_ELECTRONICS_FAULT_CURRENT)
        }

        fun acSupplyFaultCurrent(faultFlags: Byte): Boolean {
            return faultFlags.getFlag(FLAG_FAULT_AC_SUPPLY_FAULT_CURRENT)
        }

        fun temperatureFaultRecent(faultFlags: Byte): Boolean {
            return faultFlags.getFlag(FLAG_FAULT_TEMPERATURE_FAULT_RECENT)
        }

        fun motorOverloadFaultRecent(faultFlags: Byte): Boolean {
            return faultFlags.getFlag(FLAG_FAULT_MOTOR_OVERLOAD_FAULT_RECENT)
        }

        fun electronicsFaultRecent(faultFlags: Byte): Boolean {
            return faultFlags.getFlag(FLAG_FAULT_ELECTRONICS_FAULT_RECENT)
        }

        fun acSupplyFaultRecent(faultFlags: Byte): Boolean {
            return faultFlags.getFlag(FLAG_FAULT_AC_SUPPLY_FAULT_RECENT)
        }
    }

    /**
     * Fault names overlap MachineFunctions but sit at different indices; for example, temperature
     * recent is 1 here and 4 there. Only recent faults exist here, so a byte from one family must
     * not be decoded with the other family's object.
     */
    object MachineV2 {

        private const val FLAG_DETAILS_CONNECTED_TO_AC = 0
        private const val FLAG_DETAILS_USER_SETTINGS_ACTIVE = 1
        private const val FLAG_DETAILS_AUTOMATIC_LIGHT_MODE_ACTIVE = 2

        /**
         * Recent fault indices run from 0 to 5; indices 6 and 7 have no accessor.
         */
        private const val FLAG_FAULT_ELECTRONICS_RECENT = 0
        private const val FLAG_FAULT_TEMPERATURE_RECENT = 1
        private const val FLAG_FAULT_AC_SUPPLY_RECENT = 2
        private const val FLAG_FAULT_RESTART_PROTECT_RECENT = 3
        private const val FLAG_FAULT_MOTOR_OVERLOAD_RECENT = 4
        private const val FLAG_FAULT_FAN_RECENT = 5

        fun connectedToAc(deviceDetailsFlags: Byte): Boolean {
            return deviceDetailsFlags.getFlag(FLAG_DETAILS_CONNECTED_TO_AC)
        }

        fun userSettingsActive(deviceDetailsFlags: Byte): Boolean {
            return deviceDetailsFlags.getFlag(FLAG_DETAILS_USER_SETTINGS_ACTIVE)
        }

        fun automaticLightModeActive(deviceDetailsFlags: Byte): Boolean {
            return deviceDetailsFlags.getFlag(
                FLAG_DETAILS_AUTOMATIC_LIGHT_MODE_ACTIVE
            )
        }

        fun electronicsFaultRecent(recentFaultFlags: Byte): Boolean {
            return recentFaultFlags.getFlag(FLAG_FAULT_ELECTRONICS_RECENT)
        }

        fun temperatureFaultRecent(recentFaultFlags: Byte): Boolean {
            return recentFaultFlags.getFlag(FLAG_FAULT_TEMPERATURE_RECENT)
        }

        fun acSupplyFaultRecent(recentFaultFlags: Byte): Boolean {
            return recentFaultFlags.getFlag(FLAG_FAULT_AC_SUPPLY_RECENT)
        }

        fun restartProtectFaultRecent(recentFaultFlags: Byte): Boolean {
            return recentFaultFlags.getFlag(FLAG_FAULT_RESTART_PROTECT_RECENT)
        }

        fun motorOverloadFaultRecent(recentFaultFlags: Byte): Boolean {
            return recentFaultFlags.getFlag(FLAG_FAULT_MOTOR_OVERLOAD_RECENT)
        }

        fun fanFaultRecent(recentFaultFlags: Byte): Boolean {
            return recentFaultFlags.getFlag(FLAG_FAULT_FAN_RECENT)
        }
    }

    /**
     * Packs two single flags at indices 0 and 1 and a multi-bit hose diameter field, starting at
     * index 2, into one function byte.
     */
    object CtFunctions {
        private const val FLAG_M_FUNCTION_SUPPORT = 0
        private const val FLAG_M_FUNCTION_DETECTION_RFID = 1
        private const val FLAG_M_FUNCTION_DIAMETER_HOSE = 2
        private const val HOSE_DIAMETER_FLAG_LENGTH = 6

        fun mFunctionSupported(functionFlags: Byte): Boolean {
            return functionFlags.getFlag(FLAG_M_FUNCTION_SUPPORT)
        }

        fun hoseDetectionByRfid(functionFlags: Byte): Boolean {
            return functionFlags.getFlag(FLAG_M_FUNCTION_DETECTION_RFID)
        }

        /**
         * @return The diameter of the hose.
         */
        fun hoseDiameter(functionFlags: Byte): Int {
            // Unlike the Boolean accessors, this returns an Int from getInt, starting at index 2
            // with HOSE_DIAMETER_FLAG_LENGTH as the second argument; the two flags below it are
            // read separately by the functions above.
            return functionFlags.getInt(FLAG_M_FUNCTION_DIAMETER_HOSE, HOSE_DIAMETER_FLAG_LENGTH)
        }
    }

    /**
     * Same current/recent split as the MachineFunctions faults: indices 0 to 3 are current and 4
     * to 7 are recent, in the order airflow, water level, fuse, temperature; for example, fuse is
     * 2 current and 6 recent.
     */
    object CtFaults {

        private const val FLAG_FAULT_AIRFLOW_CURRENT = 0
        private const val FLAG_FAULT_WATER_LEVEL_CURRENT = 1
        private const val FLAG_FAULT_FUSE_CURRENT = 2
        private const val FLAG_FAULT_TEMPERATURE_CURRENT = 3
        private const val FLAG_FAULT_AIRFLOW_RECENT = 4
        private const val FLAG_FAULT_WATER_LEVEL_RECENT = 5
        private const val FLAG_FAULT_FUSE_RECENT = 6
        private const val FLAG_FAULT_TEMPERATURE_RECENT = 7

        fun airflowFaultCurrent(faultFlags: Byte): Boolean {
            return faultFlags.getFlag(FLAG_FAULT_AIRFLOW_CURRENT)
        }

        fun waterLevelFaultCurrent(faultFlags: Byte): Boolean {
            return faultFlags.getFlag(FLAG_FAULT_WATER_LEVEL_CURRENT)
        }

        fun fuseFaultCurrent(faultFlags: Byte): Boolean {
            return faultFlags.getFlag(FLAG_FAULT_FUSE_CURRENT)
        }

        fun temperatureFaultCurrent(faultFlags: Byte): Boolean {
            return faultFlags.getFlag(FLAG_FAULT_TEMPERATURE_CURRENT)
        }

        fun airflowFaultRecent(faultFlags: Byte): Boolean {
            return faultFlags.getFlag(FLAG_FAULT_AIRFLOW_RECENT)
        }

        fun waterLevelFaultRecent(faultFlags: Byte): Boolean {
            return faultFlags.getFlag(FLAG_FAULT_WATER_LEVEL_RECENT)
        }

        fun fuseFaultRecent(faultFlags: Byte): Boolean {
            return faultFlags.getFlag(FLAG_FAULT_FUSE_RECENT)
        }

        fun temperatureFaultRecent(faultFlags: Byte): Boolean {
            return faultFlags.getFlag(FLAG_FAULT_TEMPERATURE_RECENT)
        }
    }

    /**
     * A recent-only fault byte with a different layout from CtFaults: airflow recent is index 2
     * here but 4 in CtFaults, and electronics appears only here.
     */
    object CtDeviceFaults {

        private const val FLAG_FAULT_ELECTRONICS_RECENT = 0
        private const val FLAG_FAULT_TEMPERATURE_RECENT = 1
        private const val FLAG_FAULT_AIRFLOW_RECENT = 2
        private const val FLAG_FAULT_WATER_LEVEL_RECENT = 3
        private const val FLAG_FAULT_FUSE_RECENT = 4

        fun electronicsFaultRecent(recentFaultFlags: Byte): Boolean {
            return recentFaultFlags.getFlag(FLAG_FAULT_ELECTRONICS_RECENT)
        }

        fun temperatureFaultRecent(recentFaultFlags: Byte): Boolean {
            return recentFaultFlags.getFlag(FLAG_FAULT_TEMPERATURE_RECENT)
        }

        fun airflowFaultRecent(recentFaultFlags: Byte): Boolean {
            return recentFaultFlags.getFlag(FLAG_FAULT_AIRFLOW_RECENT)
        }

        fun waterLevelFaultRecent(recentFaultFlags: Byte): Boolean {
            return recentFaultFlags.getFlag(FLAG_FAULT_WATER_LEVEL_RECENT)
        }

        fun fuseFaultRecent(recentFaultFlags: Byte): Boolean {
            return recentFaultFlags.getFlag(FLAG_FAULT_FUSE_RECENT)
        }
    }

    /**
     * Index 0 is reused across three different bytes: capability (RTC), details (RTC sync) and
     * tethered (main controller), so the byte passed decides the meaning.
     */
    object GenericPowerTool {
        private const val FLAG_POWER_TOOL_CAPABILITY_DEVICE_HAS_RTC = 0
        private const val FLAG_POWER_TOOL_DETAILS_DEVICE_RTC_NEED_SYNC = 0
        /**
         * Shares the details byte with rtcNeedSync, one index above it.
         */
        private const val FLAG_POWER_TOOL_DETAILS_DEVICE_IS_CT_DEVICE = 1
        private const val FLAG_POWER_TOOL_TETHERED_MAIN_CONTROLLER_ACTIVE = 0

        fun hasRtc(deviceCapabilityFlags: Byte): Boolean {
            return deviceCapabilityFlags.getFlag(FLAG_POWER_TOOL_CAPABILITY_DEVICE_HAS_RTC)
        }

        fun rtcNeedSync(deviceDetailFlags: Byte): Boolean {
            return deviceDetailFlags.getFlag(FLAG_POWER_TOOL_DETAILS_DEVICE_RTC_NEED_SYNC)
        }

        fun isCtDevice(deviceDetailFlags: Byte): Boolean {
            return deviceDetailFlags.getFlag(FLAG_POWER_TOOL_DETAILS_DEVICE_IS_CT_DEVICE)
        }

        fun mainControllerActive(tetheredFlags: Byte): Boolean {
            return tetheredFlags.getFlag(FLAG_POWER_TOOL_TETHERED_MAIN_CONTROLLER_ACTIVE)
        }
    }

    /**
     * ATTACHED and ACTIVE are public so callers can use the indices directly, while the charger
     * and FMP-support indices stay private. None of these functions checks
     * FLAG_CONNECTIVITY_TETHERING_UNSUPPORTED, so the -1 sentinel reaches getFlag unchanged.
     */
    object TetheredConnectivity {

        /**
         * The device is attached but not necessarily active.
         */
        const val FLAG_ADDITIONAL_DEVICE_ATTACHED = 0

        /**
         * The device is in active use.
         */
        const val FLAG_ADDITIONAL_DEVICE_ACTIVE = 1
        private const val FLAG_ADDITIONAL_DEVICE_IS_CHARGER = 2
        private const val FLAG_ADDITIONAL_DEVICE_HAS_FMP_SUPPORT = 3

        fun isAttached(tetheredFlags: Byte): Boolean {
            return tetheredFlags.getFlag(FLAG_ADDITIONAL_DEVICE_ATTACHED)
        }

        /**
         * Only index 1 is read here; index 0, the attached flag, is not tested.
         */
        fun isAttachedAndActive(tetheredFlags: Byte): Boolean {
            return tetheredFlags.getFlag(FLAG_ADDITIONAL_DEVICE_ACTIVE)
        }

        fun isAttachedToCharger(tetheredFlags: Byte): Boolean {
            return tetheredFlags.getFlag(FLAG_ADDITIONAL_DEVICE_IS_CHARGER)
        }

        fun attachedDeviceHasFmpSupport(tetheredFlags: Byte): Boolean {
            return tetheredFlags.getFlag(FLAG_ADDITIONAL_DEVICE_HAS_FMP_SUPPORT)
        }
    }
}
