/*
 * Turns a machine's manufacturer-specific Bluetooth advertisement bytes into one of four sealed
 * advertisement variants, or null when the data can't be read. The top-level factory picks the
 * variant by payload size and, for payloads over 9 bytes, by the encoding that
 * ManufacturerSpecificDataEncoding reports. Each companion builder builds a MachineKey from the
 * same bytes with the argument 1; every builder except the battery-only one then overrides the
 * key's bluetooth type, and each builder decodes fixed byte positions into fields. Most derived
 * flags and conditions are computed once when a variant is constructed, while a few are getters
 * that recompute on each read.
 */
package com.vellavik.multiplatform.bluetooth.advertisements

import com.vellavik.multiplatform.bluetooth.advertisements.encodings.ManufacturerSpecificDataEncoding
import com.vellavik.multiplatform.service.bluetooth_devices.BluetoothDevicesUseCase
import com.vellavik.fmpprotobuf.scheme.DeviceState
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.BatterySlotCondition
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.BladePositionCalculator
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.VellavikFlags
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.VellavikVersion
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.LevelByte
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.getInt
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.getString
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.toInt
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.toSignedInt
import com.vellavik.multiplatform.bluetooth.fmp.blade_control.BladeControlFmp
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.MachineKey

/**
 * Returns null for empty data, for an unrecognised encoding, and for a payload too short for its
 * layout. For example, a 9-byte payload always yields BatteryTransmittedData, and a 16-byte
 * payload with the PowerTool encoding yields PowerTool.
 */
fun BasicMachineAdvertisement(
    bluetoothDevicesUseCase: BluetoothDevicesUseCase,
    manufacturerSpecificData: ByteArray
): BasicMachineAdvertisement? {
    // This check runs before any indexing, so an empty array never reaches the MachineKey or
    // encoding code.
    if (manufacturerSpecificData.isEmpty()) {
        return null
    }

    // Payloads of 1 to 9 bytes become battery-only data without the encoding being consulted.
    if (manufacturerSpecificData.size <= 9) {
        return BasicMachineAdvertisement.BatteryTransmittedData(
            bluetoothDevicesUseCase,
            manufacturerSpecificData
        )
    } else {
        val encoding = ManufacturerSpecificDataEncoding(manufacturerSpecificData)

        // Each layout reads up to a fixed index, so a shorter payload gives null instead of throwing.
        return when (encoding) {
            // The size limits follow the highest fixed index each builder reads: PowerTool reads
            // up to index 15, so it needs 16 bytes. BatteryPoweredSaw reads index 16, so it needs
            // 17, and GenericBatteryToolV1 slices 17 until 18, so it needs 18.
            ManufacturerSpecificDataEncoding.PowerTool -> if (manufacturerSpecificData.size < 16) null else {
                BasicMachineAdvertisement.PowerTool(bluetoothDevicesUseCase, manufacturerSpecificData)
            }
            ManufacturerSpecificDataEncoding.BatteryPoweredSaw -> if (manufacturerSpecificData.size < 17) null else {
                BasicMachineAdvertisement.BatteryPoweredSaw(bluetoothDevicesUseCase, manufacturerSpecificData)
            }
            ManufacturerSpecificDataEncoding.GenericBatteryToolV1 -> if (manufacturerSpecificData.size < 18) null else {
                BasicMachineAdvertisement.GenericBatteryToolV1(bluetoothDevicesUseCase, manufacturerSpecificData)
            }
            else -> null
        }
    }
}

/**
 * machineKey is a var, so callers can swap the key after parsing.
 */
sealed class BasicMachineAdvertisement {
    abstract var machineKey: MachineKey
    /**
     * This is true only when the key's material number equals this one constant, and it is re-read
     * on each access, so reassigning machineKey changes it.
     */
    val isWrongSetup: Boolean
        get() = machineKey.materialNumber == "00718594"

    /**
     * Carries nothing but the key.
     */
    data class BatteryTransmittedData(
        override var machineKey: MachineKey,
    ) : BasicMachineAdvertisement()


    data class BatteryPoweredSaw(
        override var machineKey: MachineKey,
        val softwareConfiguration: VellavikVersion,
        val deviceState: DeviceState,
        val rawBladeHeight: Int,
        val rawBladeAngle: Int,
        private val batterySlot1: LevelByte,
        private val batterySlot2: LevelByte
    ) : BasicMachineAdvertisement() {
        /**
         * These conditions are derived once at construction from the private level bytes, and as
         * body properties they take no part in equals, hashCode or copy arguments.
         */
        val batterySlot1Condition = BatterySlotCondition(batterySlot1)
        val batterySlot2Condition = BatterySlotCondition(batterySlot2)
        /**
         * A new value is built on each read by scaling the raw integers. For example,
         * rawBladeHeight 125000 becomes 12.5 and rawBladeAngle 450 becomes 45.0, and false is
         * passed as the third argument.
         */
        val bladeControl: BladeControlFmp
            get() = BladeControlFmp.Millimeter(rawBladeHeight.div(10000.0), rawBladeAngle.div(10.0), false)
    }

    data class GenericBatteryToolV1(
        override var machineKey: MachineKey,
        private val deviceCapabilityFlags: Byte,
        private val deviceStatusFlags: Byte,
        private val recentFaultFlags: Byte,
        val softwareConfiguration: VellavikVersion,
        val deviceState: DeviceState,
        val torqueSetting: Int,
        val lightBrightness: LevelByte,
        val lightPersistenceAutomaticMode: Int,
        val lightPersistenceOnMode: Int
    ) : BasicMachineAdvertisement() {
        /**
         * The capability bits come from payload byte 11.
         */
        val hasLightControl = VellavikFlags.BasicMachine.hasLightControl(deviceCapabilityFlags)
        val hasLeftHandedMode = VellavikFlags.BasicMachine.hasLeftHandedMode(deviceCapabilityFlags)
        val hasSlowAccelerationMode = VellavikFlags.BasicMachine.hasSlowAccelerationMode(deviceCapabilityFlags)

        /**
         * The status bits come from payload byte 12.
         */
        val motorIsRunning = VellavikFlags.BasicMachine.motorIsRunning(deviceStatusFlags)
        val userSettingsActive = VellavikFlags.BasicMachine.userSettingsActive(deviceStatusFlags)
        val leftHandedModeActive = VellavikFlags.BasicMachine.leftHandedModeActive(deviceStatusFlags)
        val slowAccelerationModeActive = VellavikFlags.BasicMachine.slowAccelerationModeActive(deviceStatusFlags)
        val warningTemperatureNearShutdown = VellavikFlags.BasicMachine.warningTemperatureNearShutdown(deviceStatusFlags)
        val warningBatteryTooWeak = VellavikFlags.BasicMachine.warningBatteryTooWeak(deviceStatusFlags)

        // Any general fault state not already explained by a more specific fault
        val electronicsFaultCurrent: Boolean
            get() = !batteryEmptyFaultCurrent
                    && !motorFaultCurrent
                    && !kickbackFaultCurrent
                    && deviceState >= DeviceState.DEVICE_STATE_FAULT_GENERAL && deviceState <= DeviceState.DEVICE_STATE_FAULT_PRECUTTER_GENERAL_ERROR
        /**
         * The recent-fault bits come from byte 13 and are decoded independently of the
         * current-fault values, so a recent flag and its current counterpart can both be true.
         */
        val electronicsFaultRecent = VellavikFlags.BasicMachine.electronicsFaultRecent(recentFaultFlags)

        /**
         * electronicsFaultCurrent reads this and the other current-fault values only through a
         * getter, after construction has finished. If it were turned into an initialized val
         * declared above them, it would see them before they are set.
         */
        val temperatureFaultCurrent = VellavikFlags.RANGE_TEMPERATURE_FAULTS.contains(deviceState)
        val temperatureFaultRecent = VellavikFlags.BasicMachine.temperatureFaultRecent(recentFaultFlags)

        /**
         * A minimum-voltage state counts as a battery-empty fault, and it suppresses
         * electronicsFaultCurrent even though that state may fall inside its range.
         */
        val batteryEmptyFaultCurrent = (deviceState == DeviceState.DEVICE_STATE_FAULT_VOLTAGE_MIN)
        val batteryEmptyFaultRecent = VellavikFlags.BasicMachine.batteryEmptyFaultRecent(recentFaultFlags)

        /**
         * Either of these two states marks a motor fault and likewise makes
         * electronicsFaultCurrent false.
         */
        val motorFaultCurrent = (deviceState == DeviceState.DEVICE_STATE_FAULT_MOTOR_BLOCKED) || (deviceState == DeviceState.DEVICE_STATE_FAULT_POWER_LIMIT)
        val motorFaultRecent = VellavikFlags.BasicMachine.motorFaultRecent(recentFaultFlags)

        /**
         * This is a constant false, so it never excludes a state from electronicsFaultCurrent, and
         * only the recent flag can report a kickback.
         */
        val kickbackFaultCurrent = false
        val kickbackFaultRecent = VellavikFlags.BasicMachine.kickbackFaultRecent(recentFaultFlags)
    }

    data class PowerTool(
        override var machineKey: MachineKey,
        val softwareNumber: String,
        val softwareVersion: VellavikVersion,
        val deviceState: DeviceState,
        private val batterySlot: LevelByte
    ) : BasicMachineAdvertisement() {
        /**
         * The battery condition comes from byte 15.
         */
        val batterySlotCondition = BatterySlotCondition(batterySlot)
    }

    companion object {
        /**
         * The key keeps whatever bluetooth type MachineKey produces, because no copy is applied
         * here.
         */
        internal fun BatteryTransmittedData(
            bluetoothDevicesUseCase: BluetoothDevicesUseCase,
            manufacturerSpecificData: ByteArray
        ): BatteryTransmittedData {
            val machineKey = MachineKey(bluetoothDevicesUseCase, manufacturerSpecificData, 1)
            return BatteryTransmittedData(
                machineKey
            )
        }

        internal fun GenericBatteryToolV1(
            bluetoothDevicesUseCase: BluetoothDevicesUseCase,
            manufacturerSpecificData: ByteArray
        ): GenericBatteryToolV1 {
            // copy replaces only bluetoothType and keeps every other field of the key.
            val machineKey = MachineKey(bluetoothDevicesUseCase, manufacturerSpecificData, 1).copy(
                bluetoothType = BluetoothType.TDC
            )
            // Byte 9 gives the version, and byte 10 gives the state, with unmapped values falling
            // back to DEVICE_STATE_UNKNOWN. Bytes 11 to 13 hold the flags, byte 14 gives the
            // torque via getInt(0, 4), byte 15 gives the brightness, and bytes 16 and 17 are
            // one-byte slices passed to toInt.
            return GenericBatteryToolV1(
                machineKey,
                deviceCapabilityFlags = manufacturerSpecificData[11],
                deviceStatusFlags = manufacturerSpecificData[12],
                recentFaultFlags = manufacturerSpecificData[13],
                softwareConfiguration = VellavikVersion.fromVersion(manufacturerSpecificData[9].toSignedInt()),
                deviceState = DeviceState.fromValue(manufacturerSpecificData[10].toSignedInt())
                    ?: DeviceState.DEVICE_STATE_UNKNOWN,
                torqueSetting = manufacturerSpecificData[14].getInt(0, 4),
                lightBrightness = LevelByte(manufacturerSpecificData[15]),
                lightPersistenceAutomaticMode = manufacturerSpecificData.copyOfRange(16, 17)
                    .toInt(),
                lightPersistenceOnMode = manufacturerSpecificData.copyOfRange(17, 18)
                    .toInt()
            )
        }

        internal fun BatteryPoweredSaw(
            bluetoothDevicesUseCase: BluetoothDevicesUseCase,
            manufacturerSpecificData: ByteArray
        ): BatteryPoweredSaw {
            val machineKey = MachineKey(bluetoothDevicesUseCase, manufacturerSpecificData, 1).copy(
                bluetoothType = BluetoothType.CSCSys
            )
            // The calculator's result is destructured in order, with height first and angle
            // second.
            val (rawBladeHeight, rawBladeAngle) = BladePositionCalculator.calculate(
                manufacturerSpecificData
            )

            // The arguments are positional, so their order must match the constructor: version
            // from byte 9, state from byte 10, the blade pair, then battery slots from bytes 15
            // and 16.
            return BatteryPoweredSaw(
                machineKey,
                VellavikVersion.fromVersion(manufacturerSpecificData[9].toSignedInt()),
                DeviceState.fromValue(manufacturerSpecificData[10].toSignedInt())
                    ?: DeviceState.DEVICE_STATE_UNKNOWN,
                rawBladeHeight,
                rawBladeAngle,
                LevelByte(manufacturerSpecificData[15]),
                LevelByte(manufacturerSpecificData[16])
            )
        }

        internal fun PowerTool(
            bluetoothDevicesUseCase: BluetoothDevicesUseCase,
            manufacturerSpecificData: ByteArray
        ): PowerTool {
            val machineKey = MachineKey(bluetoothDevicesUseCase, manufacturerSpecificData, 1).copy(
                bluetoothType = BluetoothType.ETSC
            )
            // The software number is read with getString(9, 4), the version from byte 13 and the
            // state from byte 14. The battery level comes from byte 15, the last index read, which
            // matches the 16-byte minimum checked by the factory.
            return PowerTool(
                machineKey,
                softwareNumber = manufacturerSpecificData.getString(9, 4),
                softwareVersion = VellavikVersion.fromVersion(manufacturerSpecificData[13].toSignedInt()),
                deviceState = DeviceState.fromValue(manufacturerSpecificData[14].toSignedInt())
                    ?: DeviceState.DEVICE_STATE_UNKNOWN,
                batterySlot = LevelByte(manufacturerSpecificData[15])
            )
        }

    }
}
