/*
 * Decodes the manufacturer-specific data of a Bluetooth advertisement into one of two immutable
 * records, a CT device or a power tool, behind a sealed interface. The companion factories read
 * fixed byte offsets and convert the raw bytes through VellavikVersion, DeviceState, LevelByte and
 * MachineKey, then pass them to the data class constructors. Each record keeps its raw flag and
 * level bytes private and exposes values derived from them and from the device state. The
 * factories index the array directly, so a caller must check its length first; a short array
 * throws an index exception.
 */
package com.vellavik.multiplatform.bluetooth.advertisements

import com.vellavik.fmpprotobuf.scheme.DeviceState
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.BatterySlotCondition
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.VellavikFlags
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.VellavikFlags.CtDeviceFaults
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.VellavikFlags.CtFunctions
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.VellavikVersion
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.LevelByte
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.getString
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.toSignedInt
import com.vellavik.multiplatform.service.bluetooth_devices.BluetoothDevicesUseCase
import com.vellavik.multiplatform.service.machine.MachineKey
import com.vellavik.multiplatform.service.machine.bluetooth.dust_extractor.HoseDetection

sealed interface GenericPowerToolMainControllerAdvertisement {

    companion object {
        /**
         * Reads bytes 1 through 9 in order and never reads byte 0, so the array needs at least 10
         * bytes. A state value that DeviceState does not recognise becomes DEVICE_STATE_UNKNOWN
         * instead of null.
         */
        internal fun CtDevice(
            manufacturerSpecificData: ByteArray,
        ): CtDevice {
            return CtDevice(
                softwareVersion = VellavikVersion.fromVersion(manufacturerSpecificData[1].toSignedInt()),
                deviceState = DeviceState.fromValue(manufacturerSpecificData[2].toSignedInt()) ?: DeviceState.DEVICE_STATE_UNKNOWN,
                deviceCapabilityFlags = manufacturerSpecificData[3],
                deviceStatusFlags = manufacturerSpecificData[4],
                powerLevel = LevelByte(manufacturerSpecificData[5]),
                recentFaultFlags = manufacturerSpecificData[6],
                mFunctionFlags = manufacturerSpecificData[7],
                batterySlot1 = LevelByte(manufacturerSpecificData[8]),
                batterySlot2 = LevelByte(manufacturerSpecificData[9]),
            )
        }

        /**
         * The machine key is parsed from offset 1 onward, the software number is the 4 bytes at
         * offsets 9 to 12, and the last byte read is at index 16, so the array needs at least 17
         * bytes.
         */
        internal fun PowerTool(
            bluetoothDevicesUseCase: BluetoothDevicesUseCase,
            manufacturerSpecificData: ByteArray,
        ): PowerTool {
            return PowerTool(
                machineKey = MachineKey(
                    bluetoothDevicesUseCase = bluetoothDevicesUseCase,
                    byteArray = manufacturerSpecificData,
                    startOffset = 1
                ).let {
                    // Swaps in the bluetoothType looked up from the parsed material number; copy
                    // keeps every other field of the key as parsed.
                    it.copy(bluetoothType = bluetoothDevicesUseCase.getBluetoothTypeFromMaterialNumber(it.materialNumber))
                },
                softwareNumber = manufacturerSpecificData.getString(offset = 9, length = 4),
                softwareVersion = VellavikVersion.fromVersion(manufacturerSpecificData[13].toSignedInt()),
                deviceState = DeviceState.fromValue(manufacturerSpecificData[14].toSignedInt()) ?: DeviceState.DEVICE_STATE_UNKNOWN,
                batterySlot1 = LevelByte(manufacturerSpecificData[15]),
                batterySlot2 = LevelByte(manufacturerSpecificData[16]),
            )
        }
    }

    data class PowerTool(
        val machineKey: MachineKey,
        val softwareNumber: String,
        val softwareVersion: VellavikVersion,
        val deviceState: DeviceState,
        private val batterySlot1: LevelByte,
        private val batterySlot2: LevelByte,
    ) : GenericPowerToolMainControllerAdvertisement {
        /**
         * Both battery conditions are computed once, when the record is built, from the private
         * level bytes.
         */
        val batterySlot1Condition = BatterySlotCondition(batterySlot1)
        val batterySlot2Condition = BatterySlotCondition(batterySlot2)
    }

    data class CtDevice(
        val softwareVersion: VellavikVersion,
        val deviceState: DeviceState,
        private val deviceCapabilityFlags: Byte,
        private val deviceStatusFlags: Byte,
        val powerLevel: LevelByte,
        private val recentFaultFlags: Byte,
        private val mFunctionFlags: Byte,
        private val batterySlot1: LevelByte,
        private val batterySlot2: LevelByte,
    ) : GenericPowerToolMainControllerAdvertisement {
        /**
         * Body properties are left out of the data class equals, hashCode, toString and copy. They
         * are built only from constructor values, so two equal records still agree on them.
         */
        val mFunctionSupported = CtFunctions.mFunctionSupported(mFunctionFlags)
        val hoseDetection = if (CtFunctions.hoseDetectionByRfid(mFunctionFlags)) HoseDetection.Rfid else HoseDetection.Manual
        val hoseDiameter = CtFunctions.hoseDiameter(mFunctionFlags)
        val electronicsFaultRecent = CtDeviceFaults.electronicsFaultRecent(recentFaultFlags)
        /**
         * Each "Current" fault comes from deviceState alone, and each "Recent" fault comes from a
         * bit test on recentFaultFlags. A device can therefore report a recent fault without a
         * current one.
         */
        val temperatureFaultCurrent = deviceState in VellavikFlags.RANGE_TEMPERATURE_FAULTS
        val temperatureFaultRecent = CtDeviceFaults.temperatureFaultRecent(recentFaultFlags)
        val airflowFaultCurrent = deviceState == DeviceState.DEVICE_STATE_FAULT_AIRFLOW
        val airflowFaultRecent = CtDeviceFaults.airflowFaultRecent(recentFaultFlags)
        val waterLevelFaultCurrent = deviceState == DeviceState.DEVICE_STATE_FAULT_WATER
        val waterLevelFaultRecent = CtDeviceFaults.waterLevelFaultRecent(recentFaultFlags)
        /**
         * Range membership depends on how DeviceState orders its values, so any state that sorts
         * between these two endpoints counts as a fuse fault.
         */
        val fuseFaultCurrent = deviceState in DeviceState.DEVICE_STATE_FAULT_FUSE_TRIP_TEMPERATURE..DeviceState.DEVICE_STATE_FAULT_FUSE_TRIP_2ND_PROTECTION
        val fuseFaultRecent = CtDeviceFaults.fuseFaultRecent(recentFaultFlags)
        val batterySlot1Condition = BatterySlotCondition(batterySlot1)
        val batterySlot2Condition = BatterySlotCondition(batterySlot2)

        /**
         * Unlike the fields above, this getter is re-evaluated on each access. It returns true
         * only for a state in the general-to-precutter range that no more specific current fault
         * claims. For example, if the airflow fault state falls inside that range, it still yields
         * false here, because airflowFaultCurrent reports it.
         */
        val electronicsFaultCurrent: Boolean
            get() = when {
                // A more specific current fault takes precedence
                temperatureFaultCurrent -> false
                airflowFaultCurrent -> false
                waterLevelFaultCurrent -> false
                fuseFaultCurrent -> false
                // Electronics Fault
                deviceState in DeviceState.DEVICE_STATE_FAULT_GENERAL..DeviceState.DEVICE_STATE_FAULT_PRECUTTER_GENERAL_ERROR -> true
                // no fault
                else -> false
            }
    }
}
