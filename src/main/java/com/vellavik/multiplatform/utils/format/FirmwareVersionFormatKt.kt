/*
 * Turns a machine's Bluetooth firmware data into a FirmwareVersionFormat and picks the subtitle
 * string for the update state. Any null link in the property chain leaves that version null.
 */
package com.vellavik.multiplatform.utils.format

import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.service.machine.Machine
import com.vellavik.multiplatform.utils.resources.StringResFormat

fun FirmwareVersionFormat(machine: Machine): FirmwareVersionFormat {
  val bluetoothControllerVersion =
    machine.bluetoothInformation?.firmwareInformation?.bluetoothController?.version
  val machineControllerVersion =
    machine.bluetoothInformation?.firmwareInformation?.machineController?.version
  val bluetoothApplicationVersion =
    machine.bluetoothInformation?.applicationVersion
  // The Bluetooth and machine controller versions are the two modules, and the application version
  // is the fallback. A missing bluetoothInformation makes the update flag false.
  return FirmwareVersionFormat.Factory.TwoModules(
    firstModuleVersion = bluetoothControllerVersion,
    secondModuleVersion = machineControllerVersion,
    firmwareVersion = bluetoothApplicationVersion,
    firmwareUpdateAvailable = machine.bluetoothInformation?.isFirmwareUpdateAvailable() == true
  )
    .create()
}

internal fun getSubtitleRes(firmwareUpdateAvailable: Boolean): StringResFormat =
  if (firmwareUpdateAvailable) {
    StringResFormat(MR.strings.tool_state_firmware_new_version_available)
  } else {
    StringResFormat(MR.strings.tool_state_firmware_current_version)
  }
