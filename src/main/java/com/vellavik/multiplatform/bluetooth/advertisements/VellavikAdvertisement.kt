package com.vellavik.multiplatform.bluetooth.advertisements

import com.vellavik.multiplatform.bluetooth.BleSignal
import com.vellavik.multiplatform.bluetooth.advertisements.data.IotMode
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.AdvertisementConnectability
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.VellavikVersion
import com.vellavik.multiplatform.service.machine.MachineKey

interface VellavikAdvertisement {

  val address: String
  val discoveryTimeMs: Long

  var name: String?
  var signal: BleSignal
  val bonded: Boolean

  var machineKey: MachineKey

  val connectability: AdvertisementConnectability
  val connectivityFlags: Byte

  val iosPeripheral: Any?

  val iotMode: IotMode

  val softwareVersion: VellavikVersion?

  val basicMachineAdvertisement: BasicMachineAdvertisement

  fun toString(name: String, vararg extraParameters: Pair<String, Any?>): String {
    // Blank numbers become null so that buildParameters drops them from the output.
    val materialNumber = machineKey.materialNumber.takeIf { it.isNotBlank() }
    val serialNumber = machineKey.serialNumber.takeIf { it.isNotBlank() }

    val parameters = listOf(
      "materialNumber" to materialNumber,
      "serialNumber" to serialNumber,
      "bonded" to bonded
    ).plus(extraParameters)
    // An example result is "[AA:BB] Tool { bonded=false }" when both numbers are blank.
    return "[$address] $name ${parameters.buildParameters()}"
  }

  private fun List<Pair<String, Any?>>.buildParameters(): String {
    val stringBuilder = StringBuilder("{ ")
    // Null values are removed before indexing, so the separator check against lastIndex never
    // leaves a trailing comma.
    val nonNullParameters = filterNot { it.second == null }
    nonNullParameters.forEachIndexed { index, pair ->
      stringBuilder.append(pair.first)
      stringBuilder.append("=")
      stringBuilder.append(pair.second)
      if (index != nonNullParameters.lastIndex) {
        stringBuilder.append(", ")
      }
    }
    // With no entries left the result is "{  }", with two spaces.
    stringBuilder.append(" }")
    return stringBuilder.toString()
  }
}
