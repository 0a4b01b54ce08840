/*
 * Turns the service data of a Bluetooth LE scan result into one of two battery pack advertisement
 * layouts. The companion factories read fixed byte offsets into a DefaultAdvertisement, which
 * carries the machine key, and into the battery-specific fields, then build the matching data
 * class. The sealed base hands the common advertisement interface to that DefaultAdvertisement. V1
 * keeps raw process-data enums for temperature condition and battery state. V2 keeps charge and
 * discharge DeviceState values, a tether flag byte and an optional advertisement of an attached
 * tool.
 */
package com.vellavik.multiplatform.bluetooth.advertisements

import com.vellavik.fmpprotobuf.scheme.DeviceState
import com.vellavik.fmpprotobuf.scheme.ProcessData
import com.vellavik.multiplatform.bluetooth.advertisements.BasicMachineAdvertisement.BatteryPoweredSaw
import com.vellavik.multiplatform.bluetooth.advertisements.BasicMachineAdvertisement.BatteryTransmittedData
import com.vellavik.multiplatform.bluetooth.advertisements.BasicMachineAdvertisement.GenericBatteryToolV1
import com.vellavik.multiplatform.bluetooth.advertisements.BasicMachineAdvertisement.PowerTool
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.BatteryLoadingState
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.BatteryTemperatureCondition
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.BleScanResult
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.VellavikFlags.TetheredConnectivity
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.VellavikVersion
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.LevelByte
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.toSignedInt
import com.vellavik.multiplatform.service.bluetooth_devices.BluetoothDevicesUseCase
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.MachineKey

/*
 * Advertisement of a battery pack, built from the service data of a scan result.
 */
sealed class BatteryPackAdvertisement(delegate: DefaultAdvertisement) : VellavikAdvertisement by delegate {
    abstract val level: Int?
    abstract val temperature: Int?
    abstract val tetheringSupport: Boolean
    abstract val loadingState: BatteryLoadingState
    abstract val temperatureCondition: BatteryTemperatureCondition

    data class BatteryV1(
        private val defaultAdvertisement: DefaultAdvertisement,
        override val level: Int?,
        override val temperature: Int?,
        override val softwareVersion: VellavikVersion,
        val condition: ProcessData.TempCon? = null,
        val rawLoadingState: ProcessData.BatteryState? = null
    ): BatteryPackAdvertisement(defaultAdvertisement) {
        /**
         * These helpers are built from this instance once, during construction; copy() creates a
         * new instance, so they are built again for it.
         */
        override val temperatureCondition = BatteryTemperatureCondition(this)
        override val loadingState = BatteryLoadingState(this)
        /**
         * The V1 layout has no tether flag byte, so V1 packs always report tethering as
         * unsupported.
         */
        override val tetheringSupport: Boolean
            get() = false

        override fun toString(): String {
            // The name is added with a leading space only when it is non-null, so the result is
            // either "BatteryPack V1 X" or just "BatteryPack V1".
            val typeName = "BatteryPack V1${this.name?.let { " $it" } ?: ""}"
            return super.toString(typeName)
        }
    }

    data class BatteryV2(
        private val defaultAdvertisement: DefaultAdvertisement,
        private val tetheredFlags: Byte,
        override val basicMachineAdvertisement: BasicMachineAdvertisement?,
        override val level: Int?,
        override val temperature: Int?,
        override val softwareVersion: VellavikVersion,
        val batteryChargeInfo: DeviceState,
        val batteryDischargeInfo: DeviceState,

        ): BatteryPackAdvertisement(defaultAdvertisement) {
        override val temperatureCondition = BatteryTemperatureCondition(this)
        override val loadingState = BatteryLoadingState(this)
        /**
         * A flag byte of -1 (0xFF) means no tethering support; any other value, including 0,
         * counts as supported.
         */
        override val tetheringSupport: Boolean
            get() = tetheredFlags != (-1).toByte()

        /**
         * This check and the three after it only pass the raw flag byte to TetheredConnectivity
         * and do not first look at tetheringSupport.
         */
        fun isAttached(): Boolean {
            return TetheredConnectivity.isAttached(tetheredFlags)
        }

        fun isAttachedAndActive(): Boolean {
            return TetheredConnectivity.isAttachedAndActive(tetheredFlags)
        }

        fun isAttachedToCharger(): Boolean {
            return TetheredConnectivity.isAttachedToCharger(tetheredFlags)
        }

        fun getAttachedDeviceHasFmpSupport(): Boolean {
            return TetheredConnectivity.attachedDeviceHasFmpSupport(tetheredFlags)
        }

        override fun toString(): String {
            val typeName = "BatteryPack V2${this.name?.let { " $it" } ?: ""}"
            // When an attached tool advertisement is present, a second line indented by 26 spaces
            // is added with its material number, serial number and device state;
            // BatteryTransmittedData has no device state, so a fixed text takes its place.
            return super.toString(typeName) + basicMachineAdvertisement?.let {
                val tool =
                    when (it) {
                        is BatteryPoweredSaw -> it.deviceState.toString()
                        is BatteryTransmittedData -> "Unknown, BatteryTransmitted"
                        is GenericBatteryToolV1 -> it.deviceState.toString()
                        is PowerTool -> it.deviceState.toString()
                    }
                ",\n" + "".padStart(26, ' ') + "Attached { materialNumber=${it.machineKey.materialNumber}, serialNumber=${it.machineKey.serialNumber}, deviceState=$tool }"
            }.orEmpty()
        }
    }

    companion object {

        /**
         * The factory shares the class name, so callers write BatteryV1(useCase, scanResult). Byte
         * 1 is the level, 2 the temperature, 3 the temperature condition, 4 the battery state, 5
         * the software version and 6 to 15 the machine key as hex. The service data needs at least
         * 16 bytes, or copyOfRange throws.
         */
        fun BatteryV1(
            bluetoothDevicesUseCase: BluetoothDevicesUseCase,
            scanResult: BleScanResult
        ): BatteryV1 {

            val imsData = scanResult.serviceData
            // Byte 0x10 is read only when the data has at least 17 bytes; a 16-byte payload passes
            // -1 instead.
            val base = DefaultAdvertisement(
                scanResult,
                if (imsData.size > 0x10) imsData[0x10] else (-1).toByte(),
                MachineKey(
                    bluetoothDevicesUseCase,
                    scanResult.manufacturerSpecificData,
                    1,
                    imsData.copyOfRange(6, 0x10).toHexString()
                ).copy(bluetoothType = BluetoothType.BatteryPack)
            )
            // toInt() on the temperature byte sign-extends it, so 0xF6 becomes -10.
            return BatteryV1(
                base,
                imsData[1].toSignedInt(),
                imsData[2].toInt(),
                VellavikVersion.fromVersion(imsData[5].toSignedInt()),
                ProcessData.TempCon.fromValue(imsData[3].toSignedInt()),
                ProcessData.BatteryState.fromValue(imsData[4].toSignedInt())
            )
        }

        /**
         * The machine key is read from the service data starting at offset 6, with 0xE holding the
         * tether flags and 0xF the byte given to DefaultAdvertisement, so at least 16 bytes are
         * needed. The attached tool advertisement is parsed from the manufacturer-specific data
         * instead.
         */
        fun BatteryV2(
            bluetoothDevicesUseCase: BluetoothDevicesUseCase,
            scanResult: BleScanResult
        ): BatteryV2 {
            val imsData = scanResult.serviceData

            val base = DefaultAdvertisement(
                scanResult,
                imsData[0xF],
                MachineKey(
                    bluetoothDevicesUseCase,
                    imsData,
                    6
                ).copy(bluetoothType = BluetoothType.BatteryPack)
            )
            return BatteryV2(
                base,
                imsData[0xE],
                BasicMachineAdvertisement(
                    bluetoothDevicesUseCase,
                    scanResult.manufacturerSpecificData
                ),
                LevelByte(imsData[0x01]).level,
                imsData[0x02].toInt(),
                VellavikVersion.fromVersion(imsData[5].toSignedInt()),
                DeviceState.fromValue(imsData[0x03].toSignedInt()) ?: DeviceState.DEVICE_STATE_UNKNOWN,
                DeviceState.fromValue(imsData[0x04].toSignedInt()) ?: DeviceState.DEVICE_STATE_UNKNOWN,
            )
        }
    }
}
