// Stand-in for a tool (a Bluetooth LE device speaking FMP v2): it answers each request frame from
// its own state (settings it was written, firmware fragments it received) and advertises like a
// tool. Not the product's firmware: a plain device stand-in for tests and the start.
package com.vellavik.standin.tool

import com.vellavik.fmpprotobuf.V2
import com.vellavik.fmpprotobuf.scheme.BladeControl
import com.vellavik.fmpprotobuf.scheme.DeviceConfig
import com.vellavik.fmpprotobuf.scheme.Empty
import com.vellavik.fmpprotobuf.scheme.ExoPreset
import com.vellavik.fmpprotobuf.scheme.FavoriteSlots
import com.vellavik.fmpprotobuf.scheme.FirmwareVersion
import com.vellavik.fmpprotobuf.scheme.FwUpdateFragment
import com.vellavik.fmpprotobuf.scheme.FwUpdatePrepare
import com.vellavik.fmpprotobuf.scheme.LightControl
import com.vellavik.fmpprotobuf.scheme.LiveData
import com.vellavik.fmpprotobuf.scheme.LogCounter
import com.vellavik.fmpprotobuf.scheme.LogEntry
import com.vellavik.fmpprotobuf.scheme.ReturnCode
import com.vellavik.fmpprotobuf.scheme.UInt32Value
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.cobs.CRC16
import com.vellavik.multiplatform.bluetooth.fmp.cobs.CobsUtils
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpResponse
import com.vellavik.multiplatform.service.machine.bluetooth.FmpVersion

class StandInTool(
    val address: String,
    /**
     * The manufacturer specific data of its advertisement.
     */
    var advertisement: ByteArray = ByteArray(0),
    var supportsInch: Boolean = false,
) {
    /** When false the tool receives but never answers. */
    var answering: Boolean = true

    var bladeControl: BladeControl = BladeControl(height_unit = BladeControl.Unit.UNIT_MM)
    val favoriteSlots: MutableMap<Int, FavoriteSlots.Slot> = sortedMapOf()
    var lightControl: LightControl = LightControl()
    var deviceConfig: DeviceConfig = DeviceConfig()
    var exoConfig: ExoPreset? = null
    var liveData: LiveData = LiveData()
    var logCounter: LogCounter = LogCounter()
    val logEntries: MutableList<LogEntry> = mutableListOf()
    var firmwareVersion: FirmwareVersion = FirmwareVersion()

    var firmwarePrepared: FwUpdatePrepare? = null
    /** The firmware image as received, fragment by fragment at its offset. */
    var firmwareImage: ByteArray = ByteArray(0)
    var firmwareApplied: Boolean = false
    var identifying: Boolean = false

    /**
     * Takes one written frame; gives the notification frames it answers with (none if it is silent
     * or the frame is broken).
     */
    fun onWrite(frame: ByteArray): List<ByteArray> {
        val packet = CobsUtils.decode(frame)
        if (packet.size < 4) return emptyList()
        val body = packet.copyOfRange(0, packet.size - 2)
        val checksum = ((packet[packet.size - 2].toInt() and 0xFF) shl 8) or (packet[packet.size - 1].toInt() and 0xFF)
        if (checksum != CRC16.crc16(body) || body[0] != FmpVersion.V2.sendId) return emptyList()
        val origin = FmpAddress.fromByteOrThrow((body[1].toInt() and 0xF).toByte())
        val target = FmpAddress.fromByteOrThrow(((body[1].toInt() and 0xF0) shr 4).toByte())
        val request = V2.ADAPTER.decode(body.copyOfRange(2, body.size)).request ?: return emptyList()
        if (!answering) return emptyList()
        val response = answer(request)
        return listOf(FmpResponse.of(target, origin, response).encode(request.id))
    }

    private fun answer(request: V2.Request): V2.Response {
        var response = V2.Response(id = request.id)
        request.blade_control?.let { response = response.copy(blade_control = bladeControl) }
        request.favorite_slots?.let { slots ->
            slots.slots.forEach { favoriteSlots[it.slot_number] = it }
            response = if (slots.slots.isEmpty()) response.copy(favorite_slots = FavoriteSlots(favoriteSlots.values.toList())) else response
        }
        request.light_control?.let { written ->
            lightControl = LightControl(
                on = written.on ?: lightControl.on,
                brightness_percent = written.brightness_percent ?: lightControl.brightness_percent,
                auto_mode_enabled = written.auto_mode_enabled ?: lightControl.auto_mode_enabled,
                persistence_s = written.persistence_s ?: lightControl.persistence_s,
                persistence_long_s = written.persistence_long_s ?: lightControl.persistence_long_s,
            )
            response = response.copy(light_control = lightControl)
        }
        request.device_config?.let { written ->
            if (written != DeviceConfig()) deviceConfig = written
            response = response.copy(device_config = deviceConfig)
        }
        request.exo_config?.let { exoConfig = it }
        request.live_data?.let { response = response.copy(live_data = liveData) }
        request.log_counter?.let { response = response.copy(log_counter = logCounter) }
        request.firmware_version?.let { response = response.copy(firmware_version = firmwareVersion) }
        request.device_identify?.let { identifying = it.enableIdentify }
        request.log_entry?.let { asked ->
            val index = asked.index?.value_ ?: 0
            val entry = logEntries.getOrNull(index)
                ?: return response.copy(return_code = ReturnCode.DATA_NOT_AVAILABLE)
            response = response.copy(log_entry = entry.copy(index = UInt32Value(index), count = UInt32Value(logEntries.size)))
        }
        request.fw_update_prepare?.let {
            firmwarePrepared = it
            firmwareImage = ByteArray(0)
            firmwareApplied = false
            response = response.copy(fw_update_prepare = it)
        }
        request.fw_update_fragment?.let { fragment ->
            if (firmwarePrepared == null) return response.copy(return_code = ReturnCode.INVALID_STATE)
            val end = fragment.offset + fragment.data_.size
            if (firmwareImage.size < end) firmwareImage = firmwareImage.copyOf(end)
            fragment.data_.toByteArray().copyInto(firmwareImage, fragment.offset)
            // Answers with the next offset it wants: the one after the bytes it stored.
            response = response.copy(fw_update_fragment = FwUpdateFragment(offset = end))
        }
        request.fw_update_apply?.let {
            if (firmwarePrepared == null) return response.copy(return_code = ReturnCode.INVALID_STATE)
            firmwareApplied = true
            response = response.copy(fw_update_apply = Empty())
        }
        request.fw_update_cancel?.let {
            firmwarePrepared = null
            firmwareImage = ByteArray(0)
            response = response.copy(fw_update_cancel = Empty())
        }
        return response
    }
}
