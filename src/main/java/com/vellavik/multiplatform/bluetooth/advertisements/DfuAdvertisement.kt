/*
 * Turns a scan result's manufacturer-specific data into a DFU advertisement of one of two
 * variants. Each companion factory cuts a six-byte address and several version strings out of the
 * raw data. It then wraps a DefaultAdvertisement, and every interface member not overridden here
 * is delegated to it. The sealed class fixes iotMode to NotSupported and connectability to
 * OpenlyConnectable for both variants.
 */
package com.vellavik.multiplatform.bluetooth.advertisements

import com.vellavik.multiplatform.bluetooth.advertisements.parsing.AdvertisementConnectability
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.BleScanResult
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.getString
import com.vellavik.multiplatform.bluetooth.advertisements.data.IotMode
import com.vellavik.multiplatform.service.machine.MachineKey

sealed class DfuAdvertisement(
  defaultAdvertisement: DefaultAdvertisement
) : VellavikAdvertisement by defaultAdvertisement {

  /**
   * These overrides replace the delegate's values, while name, signal, machineKey and the other
   * members still come from the wrapped DefaultAdvertisement.
   */
  override val iotMode: IotMode = IotMode.NotSupported
  override val connectability: AdvertisementConnectability = AdvertisementConnectability.OpenlyConnectable

  abstract val softDeviceVersion: String
  abstract val softwareConfigurationNumber: String
  abstract val bootloaderVersion: String
  abstract val applicationVersion: String
  abstract val originalAddress: String
  abstract val gapAddress: String

  data class DfuV1 internal constructor(
    private val defaultAdvertisement: DefaultAdvertisement,
    override val gapAddress: String,
    override val originalAddress: String,
    override val bootloaderVersion: String,
    override val applicationVersion: String,
    override val softDeviceVersion: String,
    override val softwareConfigurationNumber: String,
  ) : DfuAdvertisement(defaultAdvertisement) {

    /**
     * Prefixes the variant label and appends name only when it is non-null, so a name of "Saw"
     * gives "Generic DfuV1 Saw". That label is then formatted by the interface's toString(name).
     */
    override fun toString(): String = toString("Generic DfuV1${this.name?.let { " $it" } ?: ""}")
  }

  data class DfuV2 internal constructor(
    private val defaultAdvertisement: DefaultAdvertisement,
    override val gapAddress: String,
    override val originalAddress: String,
    override val bootloaderVersion: String,
    override val applicationVersion: String,
    override val softDeviceVersion: String,
    override val softwareConfigurationNumber: String,
  ) : DfuAdvertisement(defaultAdvertisement) {

    override fun toString(): String = toString("Generic DfuV2${this.name?.let { " $it" } ?: ""}")
  }

  companion object {
    /**
     * copyOfRange excludes the end index, so bytes 1 through 6 form the address. Data shorter than
     * 7 bytes makes copyOfRange throw.
     */
    private const val ORIGINAL_ADDRESS_RANGE_START = 1
    private const val ORIGINAL_ADDRESS_RANGE_END = 7

    internal fun DfuV1(scanResult: BleScanResult): DfuV1 {
      val data = scanResult.manufacturerSpecificData
      val address = data.copyOfRange(ORIGINAL_ADDRESS_RANGE_START, ORIGINAL_ADDRESS_RANGE_END)

      // 0xFF as a byte is the same value as the -1 that the VellavikAdvertisement factory's
      // fallback branch passes as connectivityFlags, and the machine key starts out empty.
      val defaultAdvertisement = DefaultAdvertisement(scanResult, 0xFF.toByte(), MachineKey.empty())

      return DfuV1(
        defaultAdvertisement = defaultAdvertisement,
        gapAddress = address.toHexString(HexFormat { upperCase = true; bytes { byteSeparator = ":" } }),
        originalAddress = address.reversedArray()
          .toHexString(HexFormat { upperCase = true; bytes { byteSeparator = ":" } }),
        bootloaderVersion = data.getString(11, 2),
        applicationVersion = data.getString(13, 2),
        softDeviceVersion = data.getString(15, 2),
        softwareConfigurationNumber = data.getString(7, 4),
      )
    }

    /**
     * Builds exactly like the V1 factory, except that softwareConfigurationNumber is read with
     * getString(17, 4) instead of getString(7, 4).
     */
    internal fun DfuV2(scanResult: BleScanResult): DfuV2 {
      val data = scanResult.manufacturerSpecificData
      val address = data.copyOfRange(ORIGINAL_ADDRESS_RANGE_START, ORIGINAL_ADDRESS_RANGE_END)

      val defaultAdvertisement =
        DefaultAdvertisement(
          scanResult,
          0xFF.toByte(),
          MachineKey.empty()
        )

      return DfuV2(
        defaultAdvertisement = defaultAdvertisement,
        gapAddress = address.toHexString(HexFormat { upperCase = true; bytes { byteSeparator = ":" } }),
        originalAddress = address.reversedArray()
          .toHexString(HexFormat { upperCase = true; bytes { byteSeparator = ":" } }),
        bootloaderVersion = data.getString(11, 2),
        applicationVersion = data.getString(13, 2),
        softDeviceVersion = data.getString(15, 2),
        softwareConfigurationNumber = data.getString(17, 4),
      )
    }
  }
}
