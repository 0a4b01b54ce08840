/*
 * Analytics events for the firmware update screen, tracked under the screen name software_update.
 * Each nested data class maps one update outcome to a fixed event name. Each one also attaches the
 * machine's BluetoothType name as a machine_type string, and UndocumentedError adds a second cause
 * entry.
 */
package com.vellavik.multiplatform.feature.firmware_updates

import com.vellavik.multiplatform.service.analytics.Event
import com.vellavik.multiplatform.service.analytics.EventScreen
import com.vellavik.multiplatform.service.analytics.EventType
import com.vellavik.multiplatform.service.machine.BluetoothType

object FirmwareUpdateScreenEvent : EventScreen {
  override val trackingName: String = "software_update"

  /**
   * These are data classes, so two events of the same type with the same BluetoothType compare
   * equal.
   */
  data class UpdateStart(val bluetoothType: BluetoothType) :
    Event("install_firmware_update_start", EventType.String("machine_type", bluetoothType.name))

  data class UpdateSuccess(val bluetoothType: BluetoothType) :
    Event("install_firmware_update_success", EventType.String("machine_type", bluetoothType.name))

  data class ToolOutOfRange(val bluetoothType: BluetoothType) :
    Event("install_firmware_update_range_error", EventType.String("machine_type", bluetoothType.name))

  data class BluetoothDisconnect(val bluetoothType: BluetoothType) :
    Event("install_firmware_update_bluetooth_error", EventType.String("machine_type", bluetoothType.name))

  data class FmpError(val bluetoothType: BluetoothType) :
    Event("install_firmware_update_fmp_error", EventType.String("machine_type", bluetoothType.name))

  data class UserCancel(val bluetoothType: BluetoothType) :
    Event("install_firmware_update_user_cancel", EventType.String("machine_type", bluetoothType.name))

  data class FileDownloadError(val bluetoothType: BluetoothType) :
    Event("install_firmware_update_file_get_error", EventType.String("machine_type", bluetoothType.name))

  /**
   * The cause is recorded only as its qualified class name, and the message is dropped. When
   * qualifiedName is null, as for local or anonymous classes, the value falls back to "Unknown".
   */
  data class UndocumentedError(val bluetoothType: BluetoothType, val cause: Throwable) :
    Event(
      "install_firmware_update_unknown_error",
      EventType.String("machine_type", bluetoothType.name),
      EventType.String("cause", cause::class.qualifiedName ?: "Unknown")
    )
}
