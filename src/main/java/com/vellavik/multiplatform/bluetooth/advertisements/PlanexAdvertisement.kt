/*
 * Turns a Planex BLE scan result into a typed advertisement. The top-level factory reads fixed
 * offsets of the service data for the version, capability, detail and backup battery bytes, and
 * passes manufacturer data of ten or more bytes to MachineAdvertisement for machine state, levels,
 * operating time and fault flags. Address, name, signal, machine key and the other common fields
 * live in a wrapped DefaultAdvertisement, and PlanexAdvertisement forwards reads and writes to it.
 * Derived values come from VellavikFlags bit tests on the stored flag bytes, some computed at
 * construction and some lazily on first read.
 */
package com.vellavik.multiplatform.bluetooth.advertisements

import com.vellavik.fmpprotobuf.scheme.DeviceState
import com.vellavik.multiplatform.bluetooth.BleSignal
import com.vellavik.multiplatform.bluetooth.advertisements.data.IotMode
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.AdvertisementConnectability
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.VellavikFlags
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.VellavikVersion
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.LevelByte
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.toInt
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.toSignedInt
import com.vellavik.multiplatform.service.machine.MachineKey
import kotlin.math.roundToInt
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.BleScanResult
import com.vellavik.multiplatform.service.bluetooth_devices.BluetoothDevicesUseCase
import com.vellavik.multiplatform.service.machine.BluetoothType

/**
 * Only the constructor parameters take part in data-class equality and copy, so the derived flags
 * below follow from them and are never compared directly.
 */
data class PlanexAdvertisement(
    private val defaultAdvertisement: DefaultAdvertisement,
    private val deviceCapabilityFlags: Byte,
    private val deviceDetailFlags: Byte,
    private val backupBattery: LevelByte,
    override val softwareVersion: VellavikVersion,
    val machineAdvertisement: MachineAdvertisement?,
) : VellavikAdvertisement {

    /**
     * Builds the label from the current name, so a name of "Kitchen" gives "Planex Kitchen" and a
     * null name gives "Planex". A missing machine advertisement shows the state as "Unknown".
     */
    override fun toString(): String {
        return toString(
            "Planex${name?.let { " $it" } ?: ""}",
            "deviceState" to (machineAdvertisement?.deviceState ?: "Unknown"),
        )
    }

    companion object {
        /**
         * Reads fixed indices 1 to 9 and never reads index 0, so the array needs at least ten
         * bytes or indexing throws. The factory below checks this before calling.
         */
        internal fun MachineAdvertisement(manufacturerSpecificData: ByteArray): MachineAdvertisement {
            val advertisementVersion =
                VellavikVersion.fromVersion(manufacturerSpecificData[1].toSignedInt())
            // A state value that DeviceState does not recognise becomes DEVICE_STATE_UNKNOWN
            // instead of null, so later state comparisons never see null.
            val deviceState =
                DeviceState.fromValue(manufacturerSpecificData[2].toSignedInt())
                    ?: DeviceState.DEVICE_STATE_UNKNOWN
            val deviceDetailsFlags = manufacturerSpecificData[3]
            val capabilityFlags = manufacturerSpecificData[4]
            val recentFaultFlags = manufacturerSpecificData[5]
            val motorSpeed = LevelByte(manufacturerSpecificData[6])
            // Operating time is built from the two bytes at indices 7 and 8. The end index 9 of
            // copyOfRange is exclusive.
            val operatingTime = manufacturerSpecificData.copyOfRange(7, 9).toInt(false)
            val light = LevelByte(manufacturerSpecificData[9])
            return MachineAdvertisement(
                softwareVersion = advertisementVersion,
                capabilityFlags = capabilityFlags,
                motorSpeed = motorSpeed,
                light = light,
                deviceState = deviceState,
                deviceDetailsFlags = deviceDetailsFlags,
                recentFaultFlags = recentFaultFlags,
                operatingTime = operatingTime,
            )
        }
    }

    val hasRtc = VellavikFlags.hasRtc(deviceCapabilityFlags)
    /**
     * Stays false whenever hasRtc is false, whatever the detail flag holds.
     */
    val rtcNeedSync = hasRtc && VellavikFlags.rtcNeedSync(deviceDetailFlags)
    val hasBackupBattery = VellavikFlags.hasBackupBattery(deviceCapabilityFlags)
    /**
     * Level and charging state are null when the capability flag denies a backup battery, so
     * callers can tell "no battery" apart from a reading.
     */
    val backupBatteryLevel = if (hasBackupBattery) backupBattery.level else null
    val backupBatteryCharging = if (hasBackupBattery) backupBattery.isActive else null
    /**
     * Gives null when there is no machine advertisement or the light is not controllable.
     * Otherwise it gives the light's isActive value.
     */
    val lightStatus = when {
        machineAdvertisement?.lightControllable == true && machineAdvertisement.light.statusLevel == null && machineAdvertisement.light.isActive -> {
            true
        }

        machineAdvertisement?.lightControllable == true && machineAdvertisement.light.statusLevel == null && !machineAdvertisement.light.isActive -> {
            false
        }

        else -> {
            null
        }
    }

    /**
     * Each override reads through to the wrapped DefaultAdvertisement, so this object holds no
     * copy of these values.
     */
    override val address: String
        get() = defaultAdvertisement.address
    override val basicMachineAdvertisement: BasicMachineAdvertisement?
        get() = defaultAdvertisement.basicMachineAdvertisement
    override val bonded: Boolean
        get() = defaultAdvertisement.bonded
    override val connectability: AdvertisementConnectability
        get() = defaultAdvertisement.connectability
    override val connectivityFlags: Byte
        get() = defaultAdvertisement.connectivityFlags
    override val discoveryTimeMs: Long
        get() = defaultAdvertisement.discoveryTimeMs
    override val iosPeripheral: Any?
        get() = defaultAdvertisement.iosPeripheral
    override val iotMode: IotMode
        get() = defaultAdvertisement.iotMode
    /**
     * The setter writes into the shared DefaultAdvertisement, so the change is seen by anything
     * else holding that same instance.
     */
    override var machineKey: MachineKey
        get() = defaultAdvertisement.machineKey
        set(value) {
            defaultAdvertisement.machineKey = value
        }
    override var name: String?
        get() = defaultAdvertisement.name
        set(value) {
            defaultAdvertisement.name = value
        }
    override var signal: BleSignal
        get() = defaultAdvertisement.signal
        set(value) {
            defaultAdvertisement.signal = value
        }

    /**
     * Delegates formatting, so the Planex overload above only has to supply the name and extra
     * parameters.
     */
    override fun toString(name: String, vararg extraParameters: Pair<String, Any?>): String {
        return defaultAdvertisement.toString(name, *extraParameters)
    }

    data class MachineAdvertisement(
        val softwareVersion: VellavikVersion,
        val capabilityFlags: Byte,
        val motorSpeed: LevelByte,
        val light: LevelByte,
        val deviceState: DeviceState,
        private val deviceDetailsFlags: Byte,
        private val recentFaultFlags: Byte,
        val operatingTime: Int,
    ) {
        /**
         * Maps the motor level to an index, treating a null level as 0. For example, level 40
         * gives 40 × 0.05 = 2.0, rounded to 2, plus 1 = 3, and a null level gives 1.
         */
        val motorSpeedIndex = ((motorSpeed.level ?: 0) * 0.05).roundToInt() + 1
        /**
         * The lazy properties are computed on first access and then cached, while the plain vals
         * are evaluated when the object is built.
         */
        val lightSwitchable by lazy { VellavikFlags.MachineFunctions.lightSwitchable(capabilityFlags) }
        val lightDimmable by lazy { VellavikFlags.MachineFunctions.lightDimmable(capabilityFlags) }
        val motorControllable by lazy { motorSpeed.statusLevel == null }
        /**
         * Automatic mode is recognised only by a status level of exactly 102. Any non-null status
         * level makes the motor non-controllable.
         */
        val motorAutomaticMode by lazy { motorSpeed.statusLevel == 102 }
        val lightControllable by lazy { light.statusLevel == null }
        val lightAutomaticMode by lazy { light.statusLevel == 102 }
        val connectedToAc = VellavikFlags.MachineV2.connectedToAc(deviceDetailsFlags)
        val userSettingsActive = VellavikFlags.MachineV2.userSettingsActive(deviceDetailsFlags)
        val automaticLightModeActive = VellavikFlags.MachineV2.automaticLightModeActive(deviceDetailsFlags)
        val isInUse = deviceState == DeviceState.DEVICE_STATE_MOTOR_ON

        /**
         * Each "Current" flag comes from the present device state, while the matching "Recent"
         * flag comes from a bit in recentFaultFlags. Both can be true at once.
         */
        val electronicsFaultCurrent = deviceState in listOf(
            DeviceState.DEVICE_STATE_FAULT_GENERAL,
            DeviceState.DEVICE_STATE_FAULT_VOLTAGE_DRIVER,
            DeviceState.DEVICE_STATE_FAULT_TEMPERATURE_SENSOR,
            DeviceState.DEVICE_STATE_FAULT_PROGRAM_FLOW,
            DeviceState.DEVICE_STATE_FAULT_EEPROM,
        )
        val electronicsFaultRecent = VellavikFlags.MachineV2.electronicsFaultRecent(recentFaultFlags)
        /**
         * Temperature faults are matched against a shared range in VellavikFlags, unlike the other
         * categories, which list their states here.
         */
        val temperatureFaultCurrent = deviceState in VellavikFlags.RANGE_TEMPERATURE_FAULTS
        val temperatureFaultRecent = VellavikFlags.MachineV2.temperatureFaultRecent(recentFaultFlags)
        val acSupplyFaultCurrent = deviceState in listOf(
            DeviceState.DEVICE_STATE_FAULT_VOLTAGE_MAX,
            DeviceState.DEVICE_STATE_FAULT_VOLTAGE_MIN,
        )
        val acSupplyFaultRecent = VellavikFlags.MachineV2.acSupplyFaultRecent(recentFaultFlags)
        val restartProtectFaultCurrent =
            deviceState == DeviceState.DEVICE_STATE_FAULT_RESTART_PROTECT
        val restartProtectFaultRecent = VellavikFlags.MachineV2.restartProtectFaultRecent(recentFaultFlags)
        val motorOverloadFaultCurrent = deviceState in listOf(
            DeviceState.DEVICE_STATE_FAULT_MOTOR_BLOCKED,
            DeviceState.DEVICE_STATE_FAULT_OVER_CURRENT,
            DeviceState.DEVICE_STATE_FAULT_POWER_LIMIT,
        )
        val motorOverloadFaultRecent = VellavikFlags.MachineV2.motorOverloadFaultRecent(recentFaultFlags)
        val fanFaultCurrent = deviceState == DeviceState.DEVICE_STATE_FAULT_FAN
        val fanFaultRecent = VellavikFlags.MachineV2.fanFaultRecent(recentFaultFlags)

    }
}

/**
 * Builds from fixed service data indices 1 to 5, with the machine key read from offset 6. This
 * means the service data needs at least six bytes.
 */
fun PlanexAdvertisement(
	bluetoothDevicesUseCase: BluetoothDevicesUseCase,
	scanResult: BleScanResult
): PlanexAdvertisement {
	// Byte 2 (the connectivity flags) feeds both the advertisement and the machine key, so both always
	// agree.
	return PlanexAdvertisement(
		defaultAdvertisement = DefaultAdvertisement(
			scanResult = scanResult,
			connectivityFlags = scanResult.serviceData[2],
			machineKey = MachineKey(
				bluetoothDevicesUseCase = bluetoothDevicesUseCase,
				byteArray = scanResult.serviceData,
				startOffset = 6,
				connectivityFlags = scanResult.serviceData[2],
			).copy(
				bluetoothType = BluetoothType.Planex
			)
		),
		deviceCapabilityFlags = scanResult.serviceData[3],
		deviceDetailFlags = scanResult.serviceData[4],
		backupBattery = LevelByte(
			scanResult.serviceData[5]
		),
		softwareVersion = VellavikVersion.fromVersion(
			version = scanResult.serviceData[1].toSignedInt()
		),
		machineAdvertisement =  if (scanResult.manufacturerSpecificData.size >= 10) {
            // Manufacturer data is optional, and an array shorter than ten bytes yields null rather
            // than a parsed machine advertisement.
            PlanexAdvertisement.MachineAdvertisement(scanResult.manufacturerSpecificData)
        } else {
            null
        }
	)
}
