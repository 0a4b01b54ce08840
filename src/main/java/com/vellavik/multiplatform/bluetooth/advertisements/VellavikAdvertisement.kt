/*
 * Defines the common shape of all scanned advertisements and the factory that picks a concrete
 * type for a scan result. The factory checks the service-data encoding first and falls back to the
 * manufacturer-specific encoding only when that is Unknown. The remaining extensions work on
 * advertisements that are already built. They derive a DeviceState for a BluetoothType, choose the
 * best advertisement for a MachineKey, and test whether an advertisement fits a BluetoothType.
 */
package com.vellavik.multiplatform.bluetooth.advertisements

import com.vellavik.multiplatform.bluetooth.BleSignal
import com.vellavik.multiplatform.bluetooth.advertisements.data.IotMode
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.AdvertisementConnectability
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.VellavikVersion
import com.vellavik.multiplatform.service.machine.MachineKey
import com.vellavik.fmpprotobuf.scheme.DeviceState
import com.vellavik.multiplatform.bluetooth.advertisements.GenericPowerToolMainControllerAdvertisement.CtDevice
import com.vellavik.multiplatform.bluetooth.advertisements.GenericPowerToolMainControllerAdvertisement.PowerTool
import com.vellavik.multiplatform.bluetooth.advertisements.encodings.ManufacturerSpecificDataEncoding
import com.vellavik.multiplatform.bluetooth.advertisements.encodings.ServiceDataEncoding
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.BleScanResult
import com.vellavik.multiplatform.service.bluetooth_devices.BluetoothDevicesUseCase
import com.vellavik.multiplatform.service.machine.BluetoothType

interface VellavikAdvertisement {

  val address: String
  val discoveryTimeMs: Long

  /**
   * name, signal and machineKey are mutable, so callers can update an advertisement after it was
   * built.
   */
  var name: String?
  var signal: BleSignal
  val bonded: Boolean

  var machineKey: MachineKey

  val connectability: AdvertisementConnectability
  val connectivityFlags: Byte

  val iosPeripheral: Any?

  val iotMode: IotMode

  val softwareVersion: VellavikVersion?

  val basicMachineAdvertisement: BasicMachineAdvertisement?

  fun toString(name: String, vararg extraParameters: Pair<String, Any?>): String {
    val materialNumber = machineKey.materialNumber.takeIf { it.isNotBlank() }
    val serialNumber = machineKey.serialNumber.takeIf { it.isNotBlank() }

    val parameters = listOf(
      "materialNumber" to materialNumber,
      "serialNumber" to serialNumber,
      "bonded" to bonded
    ).plus(extraParameters)
    return "[$address] $name ${parameters.buildParameters()}"
  }

  private fun List<Pair<String, Any?>>.buildParameters(): String {
    val stringBuilder = StringBuilder("{ ")
    // Null values are removed before indexing, so the separator check sees only printed entries.
    // When nothing is left, the output is "{  }".
    val nonNullParameters = filterNot { it.second == null }
    nonNullParameters.forEachIndexed { index, pair ->
      stringBuilder.append(pair.first)
      stringBuilder.append("=")
      stringBuilder.append(pair.second)
      if (index != nonNullParameters.lastIndex) {
        stringBuilder.append(", ")
      }
    }
    stringBuilder.append(" }")
    return stringBuilder.toString()
  }
}

/**
 * The when is exhaustive over both enums, so a new encoding constant will not compile until it is
 * given a branch here.
 */
@Suppress("CyclomaticComplexMethod")
fun VellavikAdvertisement(
    bluetoothDevicesUseCase: BluetoothDevicesUseCase,
    bleScanResult: BleScanResult,
): VellavikAdvertisement = when (bleScanResult.serviceDataEncoding) {
    ServiceDataEncoding.BatteryV1 -> BatteryPackAdvertisement.BatteryV1(
        bluetoothDevicesUseCase,
        bleScanResult
    )

    ServiceDataEncoding.BatteryV2 -> BatteryPackAdvertisement.BatteryV2(
        bluetoothDevicesUseCase,
        bleScanResult
    )

    ServiceDataEncoding.CtCompactV1,
    ServiceDataEncoding.CtCompactV2 -> CtCompactAdvertisement(
        bluetoothDevicesUseCase,
        bleScanResult
    )

    ServiceDataEncoding.GenericAcV2 -> PlanexAdvertisement(
        bluetoothDevicesUseCase,
        bleScanResult
    )

    ServiceDataEncoding.GenericPowerToolV1 -> GenericPowerToolAdvertisement(
        bluetoothDevicesUseCase,
        bleScanResult
    )

    // Only the DFU manufacturer encodings get a dedicated type. Every other manufacturer encoding
    // becomes a DefaultAdvertisement with connectivityFlags -1 and a MachineKey built from the raw
    // manufacturer data.
    ServiceDataEncoding.Unknown -> when (bleScanResult.manufacturerSpecificDataEncoding) {
        ManufacturerSpecificDataEncoding.DfuV1 -> DfuAdvertisement.DfuV1(bleScanResult)
        ManufacturerSpecificDataEncoding.DfuV2 -> DfuAdvertisement.DfuV2(bleScanResult)
        ManufacturerSpecificDataEncoding.CTDevice,
        ManufacturerSpecificDataEncoding.BatteryPoweredSaw,
        ManufacturerSpecificDataEncoding.GenericAcV2,
        ManufacturerSpecificDataEncoding.GenericBatteryToolV1,
        ManufacturerSpecificDataEncoding.PowerTool,
        ManufacturerSpecificDataEncoding.Unknown -> DefaultAdvertisement(
            scanResult = bleScanResult,
            connectivityFlags = (-1).toByte(),
            machineKey = MachineKey(bluetoothDevicesUseCase, bleScanResult.manufacturerSpecificData, 1)
        )
    }
}

/**
 * signal is non-null, so UNKNOWN is returned only when the receiver itself is null.
 */
val VellavikAdvertisement?.requireSignal
    get() = this?.signal ?: BleSignal.UNKNOWN

/**
 * Reverses the colon-separated groups, so "01:02:03" becomes "03:02:01". When the receiver's
 * static type is DfuAdvertisement, its member gapAddress takes precedence over this extension.
 */
val VellavikAdvertisement.gapAddress get() = this.address.split(":").reversed().joinToString(":")

/**
 * Each BluetoothType expects one advertisement class and, for nested advertisements, one subtype.
 * Any mismatch, a missing nested advertisement or a null type yields null.
 */
fun VellavikAdvertisement.deriveDeviceState(
    bluetoothType: BluetoothType?
): DeviceState? = when (bluetoothType) {
    // These battery tools read their state from the GenericBatteryToolV1 carried inside a
    // BatteryV2 advertisement.
    BluetoothType.TDC, BluetoothType.TPC, BluetoothType.CXS, BluetoothType.TXS -> {
        (this as? BatteryPackAdvertisement.BatteryV2)?.basicMachineAdvertisement?.let {
            when (it) {
                is BasicMachineAdvertisement.GenericBatteryToolV1 -> it.deviceState
                else -> null
            }
        }
    }

    BluetoothType.ETSC,
    BluetoothType.DTSC ->
        (this as? BatteryPackAdvertisement.BatteryV2)?.basicMachineAdvertisement?.let {
            when (it) {
                is BasicMachineAdvertisement.PowerTool -> it.deviceState
                else -> null
            }
        }

    BluetoothType.CSCSys -> {
        (this as? BatteryPackAdvertisement.BatteryV2)?.basicMachineAdvertisement?.let {
            when (it) {
                is BasicMachineAdvertisement.BatteryPoweredSaw -> it.deviceState
                else -> null
            }
        }
    }

    BluetoothType.Planex -> (this as? PlanexAdvertisement)?.machineAdvertisement?.deviceState
    BluetoothType.CTC,
    BluetoothType.CTCSys ->
        (this as? GenericPowerToolAdvertisement)?.mainControllerAdvertisement?.let {
            when (it) {
                is CtDevice -> it.deviceState
                else -> null
            }
        }

    BluetoothType.BatteryPack -> null
    BluetoothType.CTRemote -> null
    BluetoothType.CTModule -> null
    BluetoothType.CTCompact -> null
    // CTCompactV2, CTEI and EXO all need a GenericPowerToolAdvertisement whose main controller
    // advertisement is a PowerTool.
    BluetoothType.CTCompactV2 -> (this as? GenericPowerToolAdvertisement)
        ?.mainControllerAdvertisement
        ?.let { it as? PowerTool }?.deviceState

    BluetoothType.CTEI -> (this as? GenericPowerToolAdvertisement)
        ?.mainControllerAdvertisement
        ?.let { it as? PowerTool }?.deviceState

    BluetoothType.EXO -> (this as? GenericPowerToolAdvertisement)
        ?.mainControllerAdvertisement
        ?.let { it as? PowerTool }?.deviceState

    BluetoothType.NotSupported -> null
    BluetoothType.DLSSocketModule -> null
    BluetoothType.DLSAirModule -> null

    null -> null
}

/**
 * Searches in three passes of falling priority: first bonded and openly connectable, then bonded,
 * then any match. Within a pass the first match in list order wins, and an empty list or no match
 * returns null.
 */
fun List<VellavikAdvertisement>.findByMachineKey(
    machineKey: MachineKey
): VellavikAdvertisement? = this.find {
    it.bonded && it.connectability == AdvertisementConnectability.OpenlyConnectable && it.matches(
        machineKey
    )
} ?: this.find {
    it.bonded && it.matches(machineKey)
} ?: this.find {
    it.matches(machineKey)
}

/**
 * Direct key equality matches any advertisement. When the key carries a basic-machine
 * BluetoothType, the key nested in a BatteryV2's basic machine advertisement is compared as well.
 * A null bluetoothType allows only the direct comparison.
 */
fun VellavikAdvertisement.matches(machineKey: MachineKey): Boolean {
    if (this.machineKey == machineKey) return true
    when (val foundBluetoothType = machineKey.bluetoothType) {
        null -> {
            /* no-op */
        }

        else -> {
            if (foundBluetoothType.isBasicMachine) {
                (this as? BatteryPackAdvertisement.BatteryV2)?.basicMachineAdvertisement?.machineKey?.let {
                    if (it == machineKey) return true
                }
            }
        }
    }
    return false
}

/**
 * Most types check the advertisement class, and several also check the type stored in the
 * advertisement's own machineKey.
 */
fun VellavikAdvertisement.matches(bluetoothType: BluetoothType): Boolean = when (bluetoothType) {
    BluetoothType.TDC,
    BluetoothType.TPC,
    BluetoothType.CXS,
    BluetoothType.TXS,
    BluetoothType.ETSC,
    BluetoothType.DTSC,
    BluetoothType.CSCSys -> this is BatteryPackAdvertisement.BatteryV2 &&
            this.basicMachineAdvertisement != null

    // These rely only on the bluetoothType of the advertisement's machineKey, whatever its class.
    BluetoothType.BatteryPack,
    BluetoothType.Planex,
    BluetoothType.CTCompact -> machineKey.bluetoothType == bluetoothType

    BluetoothType.CTC,
    BluetoothType.CTCSys -> this is GenericPowerToolAdvertisement && this.isCtDevice
    BluetoothType.EXO -> this is GenericPowerToolAdvertisement && this.mainControllerAdvertisement is PowerTool && this.machineKey.bluetoothType == BluetoothType.EXO
    BluetoothType.CTCompactV2 -> this is GenericPowerToolAdvertisement && this.machineKey.bluetoothType == BluetoothType.CTCompactV2
    BluetoothType.CTEI -> this is GenericPowerToolAdvertisement && this.mainControllerAdvertisement is PowerTool && this.machineKey.bluetoothType == BluetoothType.CTEI
    // Any DefaultAdvertisement fits, including the fallback the factory builds for unrecognised
    // encodings.
    BluetoothType.CTRemote,
    BluetoothType.CTModule -> this is DefaultAdvertisement

    BluetoothType.DLSAirModule -> this is GenericPowerToolAdvertisement && this.machineKey.bluetoothType == BluetoothType.DLSAirModule
    BluetoothType.DLSSocketModule -> this is GenericPowerToolAdvertisement && this.machineKey.bluetoothType == BluetoothType.DLSSocketModule

    // error throws IllegalStateException, so callers must not pass NotSupported.
    BluetoothType.NotSupported -> error("Unsupported BluetoothType")
}
