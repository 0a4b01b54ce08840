/*
 * Models one device record as an immutable proto3 message and converts it to and from protobuf
 * bytes through the ADAPTER held in the companion object. Each field maps to a fixed tag number.
 * The same tag numbers appear in encodedSize, both encode methods and decode, so any change to a
 * field has to be made in all of them. A Device can contain child Devices in sub_devices, and the
 * adapter reads and writes them by calling itself. Tags the adapter does not recognise are kept as
 * raw bytes in unknownFields, written back out on encode, and counted in equals and hashCode.
 */
package com.vellavik.fmpprotobuf

import com.vellavik.fmpprotobuf.scheme.AdvertisingConfig
import com.vellavik.fmpprotobuf.scheme.BatteryChargeLimits
import com.vellavik.fmpprotobuf.scheme.BatteryConfig
import com.vellavik.fmpprotobuf.scheme.BatteryDischargeLimits
import com.vellavik.fmpprotobuf.scheme.BatteryMonitor
import com.vellavik.fmpprotobuf.scheme.BatteryProperties
import com.vellavik.fmpprotobuf.scheme.BladeControl
import com.vellavik.fmpprotobuf.scheme.CTControl
import com.vellavik.fmpprotobuf.scheme.Connectivity
import com.vellavik.fmpprotobuf.scheme.DeviceConfig
import com.vellavik.fmpprotobuf.scheme.DeviceId
import com.vellavik.fmpprotobuf.scheme.DeviceStates
import com.vellavik.fmpprotobuf.scheme.ExoState
import com.vellavik.fmpprotobuf.scheme.FavoriteSlots
import com.vellavik.fmpprotobuf.scheme.LightControl
import com.vellavik.fmpprotobuf.scheme.LiveData
import com.vellavik.fmpprotobuf.scheme.LogDataChargers
import com.vellavik.fmpprotobuf.scheme.LogDataTools
import com.vellavik.fmpprotobuf.scheme.LogEntry
import com.vellavik.fmpprotobuf.scheme.ParamData
import com.vellavik.fmpprotobuf.scheme.SoftwareConfiguration
import com.vellavik.fmpprotobuf.scheme.StorageData
import com.vellavik.fmpprotobuf.scheme.TraceData
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import java.time.Instant
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Every constructor parameter has a default of null, 0 or an empty list, so Device() is a valid
 * empty message. decode starts from these same defaults, so a field that was absent on the wire
 * cannot be told apart from one set to its default. With OMIT_IDENTITY, a null message field or an
 * fmp_address of 0 is left out of the output entirely, so such values round-trip unchanged. The
 * three list parameters are not declared with val; the properties of the same names below take
 * their place.
 */
class Device(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val timestamp: Instant? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "fmpAddress",
    )
    val fmp_address: Int = 0,
    sub_devices: List<Device> = emptyList(),
    @field:WireField(
        tag = 5,
        adapter = "com.vellavik.fmpprotobuf.scheme.TraceData#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "traceData",
    )
    val trace_data: TraceData? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.vellavik.fmpprotobuf.scheme.ParamData#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "paramData",
    )
    val param_data: ParamData? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.vellavik.fmpprotobuf.scheme.AdvertisingConfig#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "advertisingConfig",
    )
    val advertising_config: AdvertisingConfig? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.vellavik.fmpprotobuf.scheme.DeviceId#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "deviceId",
    )
    val device_id: DeviceId? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.vellavik.fmpprotobuf.scheme.LiveData#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "liveData",
    )
    val live_data: LiveData? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.vellavik.fmpprotobuf.scheme.SoftwareConfiguration#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "softwareConfiguration",
    )
    val software_configuration: SoftwareConfiguration? = null,
    @field:WireField(
        tag = 21,
        adapter = "com.vellavik.fmpprotobuf.scheme.CTControl#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "ctControl",
    )
    val ct_control: CTControl? = null,
    @field:WireField(
        tag = 22,
        adapter = "com.vellavik.fmpprotobuf.scheme.LightControl#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "lightControl",
    )
    val light_control: LightControl? = null,
    @field:WireField(
        tag = 23,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "deviceTimestamp",
    )
    val device_timestamp: Instant? = null,
    @field:WireField(
        tag = 24,
        adapter = "com.vellavik.fmpprotobuf.scheme.LogDataChargers#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "logDataChargers",
    )
    val log_data_chargers: LogDataChargers? = null,
    @field:WireField(
        tag = 25,
        adapter = "com.vellavik.fmpprotobuf.scheme.LogDataTools#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "logDataTools",
    )
    val log_data_tools: LogDataTools? = null,
    @field:WireField(
        tag = 26,
        adapter = "com.vellavik.fmpprotobuf.scheme.Connectivity#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "connectivityStatus",
    )
    val connectivity_status: Connectivity? = null,
    @field:WireField(
        tag = 27,
        adapter = "com.vellavik.fmpprotobuf.scheme.BladeControl#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "bladeControl",
    )
    val blade_control: BladeControl? = null,
    @field:WireField(
        tag = 28,
        adapter = "com.vellavik.fmpprotobuf.scheme.BatteryMonitor#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "batteryMonitor",
    )
    val battery_monitor: BatteryMonitor? = null,
    @field:WireField(
        tag = 29,
        adapter = "com.vellavik.fmpprotobuf.scheme.BatteryDischargeLimits#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "batteryDischargeLimits",
    )
    val battery_discharge_limits: BatteryDischargeLimits? = null,
    @field:WireField(
        tag = 30,
        adapter = "com.vellavik.fmpprotobuf.scheme.BatteryChargeLimits#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "batteryChargeLimits",
    )
    val battery_charge_limits: BatteryChargeLimits? = null,
    @field:WireField(
        tag = 31,
        adapter = "com.vellavik.fmpprotobuf.scheme.BatteryProperties#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "batteryProperties",
    )
    val battery_properties: BatteryProperties? = null,
    @field:WireField(
        tag = 32,
        adapter = "com.vellavik.fmpprotobuf.scheme.BatteryConfig#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "batteryConfig",
    )
    val battery_config: BatteryConfig? = null,
    log_entries: List<LogEntry> = emptyList(),
    @field:WireField(
        tag = 34,
        adapter = "com.vellavik.fmpprotobuf.scheme.DeviceConfig#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "deviceConfig",
    )
    val device_config: DeviceConfig? = null,
    @field:WireField(
        tag = 36,
        adapter = "com.vellavik.fmpprotobuf.scheme.FavoriteSlots#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "favoriteSlots",
    )
    val favorite_slots: FavoriteSlots? = null,
    @field:WireField(
        tag = 37,
        adapter = "com.vellavik.fmpprotobuf.scheme.DeviceStates#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "deviceStates",
    )
    val device_states: DeviceStates? = null,
    @field:WireField(
        tag = 38,
        adapter = "com.vellavik.fmpprotobuf.scheme.ExoState#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "exoState",
    )
    val exo_state: ExoState? = null,
    storages: List<StorageData> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Device, Nothing>(ADAPTER, unknownFields) {
    // Tag 3 uses Device's own ADAPTER, so this field nests messages recursively. It is REPEATED,
    // and each child is written as its own tag-3 length-delimited entry. An empty list writes
    // nothing at all.
    @field:WireField(
        tag = 3,
        adapter = "com.vellavik.fmpprotobuf.Device#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "subDevices",
    )
    // This property shadows the constructor parameter and is set through immutableCopyOf with the
    // field's name. equals, hashCode, encode and copy therefore all read this stored list rather
    // than the caller's argument.
    val sub_devices: List<Device> = immutableCopyOf("sub_devices", sub_devices)

    // Tag 33 falls between the singular tags 32 and 34. encodedSize, both encode methods and
    // decode handle it at that same position in the sequence, which keeps the written tags in
    // ascending order.
    @field:WireField(
        tag = 33,
        adapter = "com.vellavik.fmpprotobuf.scheme.LogEntry#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "logEntries",
    )
    // Built the same way as sub_devices, from the constructor argument of the same name.
    val log_entries: List<LogEntry> = immutableCopyOf("log_entries", log_entries)

    // Tag 181 is far above the other tags. Its key is (181 << 3) | 2 = 1450, which needs a
    // two-byte varint. So each storage entry costs two bytes of key before its length and body,
    // where tags 1 to 15 cost one byte.
    @field:WireField(
        tag = 181,
        adapter = "com.vellavik.fmpprotobuf.scheme.StorageData#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    // Built the same way as the other two lists. An empty list neither encodes nor prints.
    val storages: List<StorageData> = immutableCopyOf("storages", storages)

    // Two Devices are equal only when their unknown bytes and every one of the 27 fields match.
    // List fields are compared element by element, in order.
    override fun equals(other: Any?): Boolean {
        // Returning early on the same reference skips walking the nested messages and lists.
        if (other === this) return true
        if (other !is Device) return false
        // Unknown fields are compared first. Two messages decoded from bytes that differ only in
        // unrecognised tags are therefore not equal, even if every known field matches.
        if (unknownFields != other.unknownFields) return false
        if (timestamp != other.timestamp) return false
        if (fmp_address != other.fmp_address) return false
        // List equality depends on order and calls each child Device's equals, so the comparison
        // descends the whole sub-device tree.
        if (sub_devices != other.sub_devices) return false
        if (trace_data != other.trace_data) return false
        if (param_data != other.param_data) return false
        if (advertising_config != other.advertising_config) return false
        if (device_id != other.device_id) return false
        if (live_data != other.live_data) return false
        if (software_configuration != other.software_configuration) return false
        if (ct_control != other.ct_control) return false
        if (light_control != other.light_control) return false
        if (device_timestamp != other.device_timestamp) return false
        if (log_data_chargers != other.log_data_chargers) return false
        if (log_data_tools != other.log_data_tools) return false
        if (connectivity_status != other.connectivity_status) return false
        if (blade_control != other.blade_control) return false
        if (battery_monitor != other.battery_monitor) return false
        if (battery_discharge_limits != other.battery_discharge_limits) return false
        if (battery_charge_limits != other.battery_charge_limits) return false
        if (battery_properties != other.battery_properties) return false
        if (battery_config != other.battery_config) return false
        if (log_entries != other.log_entries) return false
        if (device_config != other.device_config) return false
        if (favorite_slots != other.favorite_slots) return false
        if (device_states != other.device_states) return false
        if (exo_state != other.exo_state) return false
        if (storages != other.storages) return false
        return true
    }

    // The hash is cached in the hashCode property that Message provides, with 0 meaning "not
    // computed yet". It folds the unknown bytes and then each field in tag order, and it must stay
    // consistent with equals: any field added to one needs adding to the other.
    override fun hashCode(): Int {
        var result = hashCode
        // If the folded value itself happens to be 0, nothing is ever cached and the hash is
        // recomputed on every call. The result is still correct, only slower.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step is result * 37 + fieldHash, wrapping silently on Int overflow. A null
            // field contributes 0, so for example result 1 followed by a null timestamp gives 37.
            // The order of these lines changes the value, so it has to match on every run for
            // cached hashes to agree.
            result = result * 37 + (timestamp?.hashCode() ?: 0)
            // An Int's hashCode is its own value, so an fmp_address of 5 simply adds 5 after the
            // multiply.
            result = result * 37 + fmp_address.hashCode()
            result = result * 37 + sub_devices.hashCode()
            result = result * 37 + (trace_data?.hashCode() ?: 0)
            result = result * 37 + (param_data?.hashCode() ?: 0)
            result = result * 37 + (advertising_config?.hashCode() ?: 0)
            result = result * 37 + (device_id?.hashCode() ?: 0)
            result = result * 37 + (live_data?.hashCode() ?: 0)
            result = result * 37 + (software_configuration?.hashCode() ?: 0)
            result = result * 37 + (ct_control?.hashCode() ?: 0)
            result = result * 37 + (light_control?.hashCode() ?: 0)
            result = result * 37 + (device_timestamp?.hashCode() ?: 0)
            result = result * 37 + (log_data_chargers?.hashCode() ?: 0)
            result = result * 37 + (log_data_tools?.hashCode() ?: 0)
            result = result * 37 + (connectivity_status?.hashCode() ?: 0)
            result = result * 37 + (blade_control?.hashCode() ?: 0)
            result = result * 37 + (battery_monitor?.hashCode() ?: 0)
            result = result * 37 + (battery_discharge_limits?.hashCode() ?: 0)
            result = result * 37 + (battery_charge_limits?.hashCode() ?: 0)
            result = result * 37 + (battery_properties?.hashCode() ?: 0)
            result = result * 37 + (battery_config?.hashCode() ?: 0)
            result = result * 37 + log_entries.hashCode()
            result = result * 37 + (device_config?.hashCode() ?: 0)
            result = result * 37 + (favorite_slots?.hashCode() ?: 0)
            result = result * 37 + (device_states?.hashCode() ?: 0)
            result = result * 37 + (exo_state?.hashCode() ?: 0)
            result = result * 37 + storages.hashCode()
            // Caching is sound only because every property is a val and is never reassigned after
            // construction.
            hashCode = result
        }
        return result
    }

    // Builds a "Device{name=value, ...}" string from only the fields that are set. Null message
    // fields and empty lists are skipped, so the output shows what would actually be encoded.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (timestamp != null) result += """timestamp=$timestamp"""
        // fmp_address is printed unconditionally, even at 0. Device() therefore prints as
        // "Device{fmp_address=0}" rather than "Device{}". A uint32 above Int.MAX_VALUE prints as a
        // negative number.
        result += """fmp_address=$fmp_address"""
        // A list prints through its own toString, which calls each child Device's toString. A deep
        // tree produces one long nested string.
        if (sub_devices.isNotEmpty()) result += """sub_devices=$sub_devices"""
        if (trace_data != null) result += """trace_data=$trace_data"""
        if (param_data != null) result += """param_data=$param_data"""
        if (advertising_config != null) result += """advertising_config=$advertising_config"""
        if (device_id != null) result += """device_id=$device_id"""
        if (live_data != null) result += """live_data=$live_data"""
        if (software_configuration != null) result += """software_configuration=$software_configuration"""
        if (ct_control != null) result += """ct_control=$ct_control"""
        if (light_control != null) result += """light_control=$light_control"""
        if (device_timestamp != null) result += """device_timestamp=$device_timestamp"""
        if (log_data_chargers != null) result += """log_data_chargers=$log_data_chargers"""
        if (log_data_tools != null) result += """log_data_tools=$log_data_tools"""
        if (connectivity_status != null) result += """connectivity_status=$connectivity_status"""
        if (blade_control != null) result += """blade_control=$blade_control"""
        if (battery_monitor != null) result += """battery_monitor=$battery_monitor"""
        if (battery_discharge_limits != null) result += """battery_discharge_limits=$battery_discharge_limits"""
        if (battery_charge_limits != null) result += """battery_charge_limits=$battery_charge_limits"""
        if (battery_properties != null) result += """battery_properties=$battery_properties"""
        if (battery_config != null) result += """battery_config=$battery_config"""
        if (log_entries.isNotEmpty()) result += """log_entries=$log_entries"""
        if (device_config != null) result += """device_config=$device_config"""
        if (favorite_slots != null) result += """favorite_slots=$favorite_slots"""
        if (device_states != null) result += """device_states=$device_states"""
        if (exo_state != null) result += """exo_state=$exo_state"""
        if (storages.isNotEmpty()) result += """storages=$storages"""
        // The prefix and postfix are added even when only fmp_address is present, so the result is
        // never empty.
        return result.joinToString(
            prefix = "Device{",
            separator = ", ",
            postfix = "}",
        )
    }

    // Each argument defaults to the current value, so naming one field changes only that field.
    // The lists pass back through the constructor and so through immutableCopyOf again. redact
    // uses this method to build its result.
    fun copy(
        timestamp: Instant? = this.timestamp,
        fmp_address: Int = this.fmp_address,
        sub_devices: List<Device> = this.sub_devices,
        trace_data: TraceData? = this.trace_data,
        param_data: ParamData? = this.param_data,
        advertising_config: AdvertisingConfig? = this.advertising_config,
        device_id: DeviceId? = this.device_id,
        live_data: LiveData? = this.live_data,
        software_configuration: SoftwareConfiguration? = this.software_configuration,
        ct_control: CTControl? = this.ct_control,
        light_control: LightControl? = this.light_control,
        device_timestamp: Instant? = this.device_timestamp,
        log_data_chargers: LogDataChargers? = this.log_data_chargers,
        log_data_tools: LogDataTools? = this.log_data_tools,
        connectivity_status: Connectivity? = this.connectivity_status,
        blade_control: BladeControl? = this.blade_control,
        battery_monitor: BatteryMonitor? = this.battery_monitor,
        battery_discharge_limits: BatteryDischargeLimits? = this.battery_discharge_limits,
        battery_charge_limits: BatteryChargeLimits? = this.battery_charge_limits,
        battery_properties: BatteryProperties? = this.battery_properties,
        battery_config: BatteryConfig? = this.battery_config,
        log_entries: List<LogEntry> = this.log_entries,
        device_config: DeviceConfig? = this.device_config,
        favorite_slots: FavoriteSlots? = this.favorite_slots,
        device_states: DeviceStates? = this.device_states,
        exo_state: ExoState? = this.exo_state,
        storages: List<StorageData> = this.storages,
        unknownFields: ByteString = this.unknownFields,
    ): Device = Device(
        timestamp = timestamp,
        fmp_address = fmp_address,
        sub_devices = sub_devices,
        trace_data = trace_data,
        param_data = param_data,
        advertising_config = advertising_config,
        device_id = device_id,
        live_data = live_data,
        software_configuration = software_configuration,
        ct_control = ct_control,
        light_control = light_control,
        device_timestamp = device_timestamp,
        log_data_chargers = log_data_chargers,
        log_data_tools = log_data_tools,
        connectivity_status = connectivity_status,
        blade_control = blade_control,
        battery_monitor = battery_monitor,
        battery_discharge_limits = battery_discharge_limits,
        battery_charge_limits = battery_charge_limits,
        battery_properties = battery_properties,
        battery_config = battery_config,
        log_entries = log_entries,
        device_config = device_config,
        favorite_slots = favorite_slots,
        device_states = device_states,
        exo_state = exo_state,
        storages = storages,
        unknownFields = unknownFields,
    )

    // HIDDEN hides the method from Kotlin callers at compile time. It still overrides the abstract
    // member of Message.
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    // Always throws AssertionError. To change values in Kotlin, use copy instead.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Holds the single ADAPTER that every serialisation path uses, including the recursive
    // sub_devices field.
    companion object {
        // @JvmField exposes ADAPTER to Java as a static field. The arguments give the message's
        // wire encoding (length-delimited), its class, the type URL
        // "type.googleapis.com/FMP.Device", proto3 syntax, no identity value, and the source file
        // name fmp_device.proto.
        @JvmField
        val ADAPTER: ProtoAdapter<Device> = object : ProtoAdapter<Device>(
            FieldEncoding.LENGTH_DELIMITED, 
            Device::class, 
            "type.googleapis.com/FMP.Device", 
            Syntax.PROTO_3, 
            null, 
            "fmp_device.proto"
        ) {
            // Returns the exact byte count that encode will produce, with each field's tag key and
            // length prefix included. Wire relies on this value matching encode byte for byte when
            // it writes this message as a length-delimited child, so the skip conditions here must
            // mirror encode's.
            override fun encodedSize(value: Device): Int {
                // The unknown bytes are counted as they are, because encode writes them back
                // verbatim with no extra framing.
                var size = value.unknownFields.size
                size += if (value.timestamp != null) ProtoAdapter.INSTANT.encodedSizeWithTag(1, value.timestamp) else 0
                // For example, an fmp_address of 5 costs a one-byte key (0x10) plus a one-byte
                // varint, so 2 bytes. A value of 300 costs 3 bytes. A negative Int such as -1 is
                // the uint32 4294967295, whose varint is 5 bytes, so 6 bytes in total.
                size += if (value.fmp_address != 0) ProtoAdapter.UINT32.encodedSizeWithTag(2, value.fmp_address) else 0
                // The repeated adapter adds up one tagged entry per element. For an empty list it
                // adds 0, which is why this line has no null check.
                size += Device.ADAPTER.asRepeated().encodedSizeWithTag(3, value.sub_devices)
                size += if (value.trace_data != null) TraceData.ADAPTER.encodedSizeWithTag(5, value.trace_data) else 0
                size += if (value.param_data != null) ParamData.ADAPTER.encodedSizeWithTag(6, value.param_data) else 0
                size += if (value.advertising_config != null) AdvertisingConfig.ADAPTER.encodedSizeWithTag(9, value.advertising_config) else 0
                size += if (value.device_id != null) DeviceId.ADAPTER.encodedSizeWithTag(11, value.device_id) else 0
                size += if (value.live_data != null) LiveData.ADAPTER.encodedSizeWithTag(12, value.live_data) else 0
                size += if (value.software_configuration != null) SoftwareConfiguration.ADAPTER.encodedSizeWithTag(13, value.software_configuration) else 0
                size += if (value.ct_control != null) CTControl.ADAPTER.encodedSizeWithTag(21, value.ct_control) else 0
                size += if (value.light_control != null) LightControl.ADAPTER.encodedSizeWithTag(22, value.light_control) else 0
                size += if (value.device_timestamp != null) ProtoAdapter.INSTANT.encodedSizeWithTag(23, value.device_timestamp) else 0
                size += if (value.log_data_chargers != null) LogDataChargers.ADAPTER.encodedSizeWithTag(24, value.log_data_chargers) else 0
                size += if (value.log_data_tools != null) LogDataTools.ADAPTER.encodedSizeWithTag(25, value.log_data_tools) else 0
                size += if (value.connectivity_status != null) Connectivity.ADAPTER.encodedSizeWithTag(26, value.connectivity_status) else 0
                size += if (value.blade_control != null) BladeControl.ADAPTER.encodedSizeWithTag(27, value.blade_control) else 0
                size += if (value.battery_monitor != null) BatteryMonitor.ADAPTER.encodedSizeWithTag(28, value.battery_monitor) else 0
                size += if (value.battery_discharge_limits != null) BatteryDischargeLimits.ADAPTER.encodedSizeWithTag(29, value.battery_discharge_limits) else 0
                size += if (value.battery_charge_limits != null) BatteryChargeLimits.ADAPTER.encodedSizeWithTag(30, value.battery_charge_limits) else 0
                size += if (value.battery_properties != null) BatteryProperties.ADAPTER.encodedSizeWithTag(31, value.battery_properties) else 0
                size += if (value.battery_config != null) BatteryConfig.ADAPTER.encodedSizeWithTag(32, value.battery_config) else 0
                size += LogEntry.ADAPTER.asRepeated().encodedSizeWithTag(33, value.log_entries)
                size += if (value.device_config != null) DeviceConfig.ADAPTER.encodedSizeWithTag(34, value.device_config) else 0
                size += if (value.favorite_slots != null) FavoriteSlots.ADAPTER.encodedSizeWithTag(36, value.favorite_slots) else 0
                size += if (value.device_states != null) DeviceStates.ADAPTER.encodedSizeWithTag(37, value.device_states) else 0
                size += if (value.exo_state != null) ExoState.ADAPTER.encodedSizeWithTag(38, value.exo_state) else 0
                // Each storage entry adds the two-byte key for tag 181 on top of its own length
                // prefix and body.
                size += StorageData.ADAPTER.asRepeated().encodedSizeWithTag(181, value.storages)
                return size
            }

            // Writes front to back in ascending tag order and puts the unknown bytes last. The
            // skip rules must stay identical to encodedSize.
            override fun encode(writer: ProtoWriter, value: Device) {
                if (value.timestamp != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 1, value.timestamp)
                // Only exactly 0 is skipped. Negative Ints are written as uint32 values above 2^31
                // - 1.
                if (value.fmp_address != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.fmp_address)
                // Each child Device is written by a recursive call to this same method, nested
                // inside a tag-3 length-delimited entry.
                Device.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.sub_devices)
                if (value.trace_data != null) TraceData.ADAPTER.encodeWithTag(writer, 5, value.trace_data)
                if (value.param_data != null) ParamData.ADAPTER.encodeWithTag(writer, 6, value.param_data)
                if (value.advertising_config != null) AdvertisingConfig.ADAPTER.encodeWithTag(writer, 9, value.advertising_config)
                if (value.device_id != null) DeviceId.ADAPTER.encodeWithTag(writer, 11, value.device_id)
                if (value.live_data != null) LiveData.ADAPTER.encodeWithTag(writer, 12, value.live_data)
                if (value.software_configuration != null) SoftwareConfiguration.ADAPTER.encodeWithTag(writer, 13, value.software_configuration)
                if (value.ct_control != null) CTControl.ADAPTER.encodeWithTag(writer, 21, value.ct_control)
                if (value.light_control != null) LightControl.ADAPTER.encodeWithTag(writer, 22, value.light_control)
                if (value.device_timestamp != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 23, value.device_timestamp)
                if (value.log_data_chargers != null) LogDataChargers.ADAPTER.encodeWithTag(writer, 24, value.log_data_chargers)
                if (value.log_data_tools != null) LogDataTools.ADAPTER.encodeWithTag(writer, 25, value.log_data_tools)
                if (value.connectivity_status != null) Connectivity.ADAPTER.encodeWithTag(writer, 26, value.connectivity_status)
                if (value.blade_control != null) BladeControl.ADAPTER.encodeWithTag(writer, 27, value.blade_control)
                if (value.battery_monitor != null) BatteryMonitor.ADAPTER.encodeWithTag(writer, 28, value.battery_monitor)
                if (value.battery_discharge_limits != null) BatteryDischargeLimits.ADAPTER.encodeWithTag(writer, 29, value.battery_discharge_limits)
                if (value.battery_charge_limits != null) BatteryChargeLimits.ADAPTER.encodeWithTag(writer, 30, value.battery_charge_limits)
                if (value.battery_properties != null) BatteryProperties.ADAPTER.encodeWithTag(writer, 31, value.battery_properties)
                if (value.battery_config != null) BatteryConfig.ADAPTER.encodeWithTag(writer, 32, value.battery_config)
                LogEntry.ADAPTER.asRepeated().encodeWithTag(writer, 33, value.log_entries)
                if (value.device_config != null) DeviceConfig.ADAPTER.encodeWithTag(writer, 34, value.device_config)
                if (value.favorite_slots != null) FavoriteSlots.ADAPTER.encodeWithTag(writer, 36, value.favorite_slots)
                if (value.device_states != null) DeviceStates.ADAPTER.encodeWithTag(writer, 37, value.device_states)
                if (value.exo_state != null) ExoState.ADAPTER.encodeWithTag(writer, 38, value.exo_state)
                StorageData.ADAPTER.asRepeated().encodeWithTag(writer, 181, value.storages)
                // Unknown fields go after all known tags, so re-encoding a decoded message places
                // them at the end even if they arrived in the middle.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds its output from the end backwards. The calls therefore run
            // in the opposite order to the forward encode, starting with unknownFields and ending
            // with tag 1, so the finished bytes come out the same as the forward writer's.
            override fun encode(writer: ReverseProtoWriter, value: Device) {
                // Written first here so that it ends up last in the output, matching the forward
                // encode.
                writer.writeBytes(value.unknownFields)
                StorageData.ADAPTER.asRepeated().encodeWithTag(writer, 181, value.storages)
                if (value.exo_state != null) ExoState.ADAPTER.encodeWithTag(writer, 38, value.exo_state)
                if (value.device_states != null) DeviceStates.ADAPTER.encodeWithTag(writer, 37, value.device_states)
                if (value.favorite_slots != null) FavoriteSlots.ADAPTER.encodeWithTag(writer, 36, value.favorite_slots)
                if (value.device_config != null) DeviceConfig.ADAPTER.encodeWithTag(writer, 34, value.device_config)
                LogEntry.ADAPTER.asRepeated().encodeWithTag(writer, 33, value.log_entries)
                if (value.battery_config != null) BatteryConfig.ADAPTER.encodeWithTag(writer, 32, value.battery_config)
                if (value.battery_properties != null) BatteryProperties.ADAPTER.encodeWithTag(writer, 31, value.battery_properties)
                if (value.battery_charge_limits != null) BatteryChargeLimits.ADAPTER.encodeWithTag(writer, 30, value.battery_charge_limits)
                if (value.battery_discharge_limits != null) BatteryDischargeLimits.ADAPTER.encodeWithTag(writer, 29, value.battery_discharge_limits)
                if (value.battery_monitor != null) BatteryMonitor.ADAPTER.encodeWithTag(writer, 28, value.battery_monitor)
                if (value.blade_control != null) BladeControl.ADAPTER.encodeWithTag(writer, 27, value.blade_control)
                if (value.connectivity_status != null) Connectivity.ADAPTER.encodeWithTag(writer, 26, value.connectivity_status)
                if (value.log_data_tools != null) LogDataTools.ADAPTER.encodeWithTag(writer, 25, value.log_data_tools)
                if (value.log_data_chargers != null) LogDataChargers.ADAPTER.encodeWithTag(writer, 24, value.log_data_chargers)
                if (value.device_timestamp != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 23, value.device_timestamp)
                if (value.light_control != null) LightControl.ADAPTER.encodeWithTag(writer, 22, value.light_control)
                if (value.ct_control != null) CTControl.ADAPTER.encodeWithTag(writer, 21, value.ct_control)
                if (value.software_configuration != null) SoftwareConfiguration.ADAPTER.encodeWithTag(writer, 13, value.software_configuration)
                if (value.live_data != null) LiveData.ADAPTER.encodeWithTag(writer, 12, value.live_data)
                if (value.device_id != null) DeviceId.ADAPTER.encodeWithTag(writer, 11, value.device_id)
                if (value.advertising_config != null) AdvertisingConfig.ADAPTER.encodeWithTag(writer, 9, value.advertising_config)
                if (value.param_data != null) ParamData.ADAPTER.encodeWithTag(writer, 6, value.param_data)
                if (value.trace_data != null) TraceData.ADAPTER.encodeWithTag(writer, 5, value.trace_data)
                Device.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.sub_devices)
                if (value.fmp_address != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.fmp_address)
                // Written last, so tag 1 appears first in the final bytes.
                if (value.timestamp != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 1, value.timestamp)
            }

            // Starts every field at its default, then reads tags until the message ends, assigning
            // singular fields and appending to the lists. It then builds the Device in one step.
            override fun decode(reader: ProtoReader): Device {
                var timestamp: Instant? = null
                var fmp_address: Int = 0
                val sub_devices = mutableListOf<Device>()
                var trace_data: TraceData? = null
                var param_data: ParamData? = null
                var advertising_config: AdvertisingConfig? = null
                var device_id: DeviceId? = null
                var live_data: LiveData? = null
                var software_configuration: SoftwareConfiguration? = null
                var ct_control: CTControl? = null
                var light_control: LightControl? = null
                var device_timestamp: Instant? = null
                var log_data_chargers: LogDataChargers? = null
                var log_data_tools: LogDataTools? = null
                var connectivity_status: Connectivity? = null
                var blade_control: BladeControl? = null
                var battery_monitor: BatteryMonitor? = null
                var battery_discharge_limits: BatteryDischargeLimits? = null
                var battery_charge_limits: BatteryChargeLimits? = null
                var battery_properties: BatteryProperties? = null
                var battery_config: BatteryConfig? = null
                val log_entries = mutableListOf<LogEntry>()
                var device_config: DeviceConfig? = null
                var favorite_slots: FavoriteSlots? = null
                var device_states: DeviceStates? = null
                var exo_state: ExoState? = null
                val storages = mutableListOf<StorageData>()
                // The token from beginMessage marks where this message's bytes end. It must be
                // passed to endMessageAndGetUnknownFields once the loop finishes. Each nested
                // decode call pairs its own begin and end inside this span.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once the bytes for this message are used up, and that is
                    // the only way out of the loop.
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        // If a singular tag occurs twice, the later value replaces the earlier one
                        // rather than being merged with it.
                        1 -> timestamp = ProtoAdapter.INSTANT.decode(reader)
                        // The unsigned 32-bit value is stored in a signed Int. For example, a wire
                        // value of 4294967295 decodes as -1.
                        2 -> fmp_address = ProtoAdapter.UINT32.decode(reader)
                        // This recursive decode is how the whole child tree is read. How deep the
                        // nesting goes is set by the input bytes.
                        3 -> sub_devices.add(Device.ADAPTER.decode(reader))
                        5 -> trace_data = TraceData.ADAPTER.decode(reader)
                        6 -> param_data = ParamData.ADAPTER.decode(reader)
                        9 -> advertising_config = AdvertisingConfig.ADAPTER.decode(reader)
                        11 -> device_id = DeviceId.ADAPTER.decode(reader)
                        12 -> live_data = LiveData.ADAPTER.decode(reader)
                        13 -> software_configuration = SoftwareConfiguration.ADAPTER.decode(reader)
                        21 -> ct_control = CTControl.ADAPTER.decode(reader)
                        22 -> light_control = LightControl.ADAPTER.decode(reader)
                        23 -> device_timestamp = ProtoAdapter.INSTANT.decode(reader)
                        24 -> log_data_chargers = LogDataChargers.ADAPTER.decode(reader)
                        25 -> log_data_tools = LogDataTools.ADAPTER.decode(reader)
                        26 -> connectivity_status = Connectivity.ADAPTER.decode(reader)
                        27 -> blade_control = BladeControl.ADAPTER.decode(reader)
                        28 -> battery_monitor = BatteryMonitor.ADAPTER.decode(reader)
                        29 -> battery_discharge_limits = BatteryDischargeLimits.ADAPTER.decode(reader)
                        30 -> battery_charge_limits = BatteryChargeLimits.ADAPTER.decode(reader)
                        31 -> battery_properties = BatteryProperties.ADAPTER.decode(reader)
                        32 -> battery_config = BatteryConfig.ADAPTER.decode(reader)
                        33 -> log_entries.add(LogEntry.ADAPTER.decode(reader))
                        34 -> device_config = DeviceConfig.ADAPTER.decode(reader)
                        36 -> favorite_slots = FavoriteSlots.ADAPTER.decode(reader)
                        37 -> device_states = DeviceStates.ADAPTER.decode(reader)
                        38 -> exo_state = ExoState.ADAPTER.decode(reader)
                        // Tag 181 entries are appended in the order they arrive, even if other
                        // tags appear between them.
                        181 -> storages.add(StorageData.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Any tag not matched above, such as 4, 10 or 35, was consumed by
                // readUnknownField. It comes back here inside unknownFields and is re-emitted by
                // encode. The mutable lists built during the loop are handed to the constructor,
                // which stores them through immutableCopyOf.
                return Device(
                    timestamp = timestamp,
                    fmp_address = fmp_address,
                    sub_devices = sub_devices,
                    trace_data = trace_data,
                    param_data = param_data,
                    advertising_config = advertising_config,
                    device_id = device_id,
                    live_data = live_data,
                    software_configuration = software_configuration,
                    ct_control = ct_control,
                    light_control = light_control,
                    device_timestamp = device_timestamp,
                    log_data_chargers = log_data_chargers,
                    log_data_tools = log_data_tools,
                    connectivity_status = connectivity_status,
                    blade_control = blade_control,
                    battery_monitor = battery_monitor,
                    battery_discharge_limits = battery_discharge_limits,
                    battery_charge_limits = battery_charge_limits,
                    battery_properties = battery_properties,
                    battery_config = battery_config,
                    log_entries = log_entries,
                    device_config = device_config,
                    favorite_slots = favorite_slots,
                    device_states = device_states,
                    exo_state = exo_state,
                    storages = storages,
                    unknownFields = reader.endMessageAndGetUnknownFields(token),
                )
            }

            // Returns a copy in which every present nested message is passed through its own
            // adapter's redact, and every list element through redactElements with its element
            // adapter. Child Devices are redacted recursively, and the unknown bytes are dropped.
            // fmp_address is not changed. Null message fields stay null because each one goes
            // through let.
            override fun redact(value: Device): Device = value.copy(
                timestamp = value.timestamp?.let { ProtoAdapter.INSTANT.redact(it) },
                sub_devices = value.sub_devices.redactElements(Device.ADAPTER),
                trace_data = value.trace_data?.let { TraceData.ADAPTER.redact(it) },
                param_data = value.param_data?.let { ParamData.ADAPTER.redact(it) },
                advertising_config = value.advertising_config?.let { AdvertisingConfig.ADAPTER.redact(it) },
                device_id = value.device_id?.let { DeviceId.ADAPTER.redact(it) },
                live_data = value.live_data?.let { LiveData.ADAPTER.redact(it) },
                software_configuration = value.software_configuration?.let { SoftwareConfiguration.ADAPTER.redact(it) },
                ct_control = value.ct_control?.let { CTControl.ADAPTER.redact(it) },
                light_control = value.light_control?.let { LightControl.ADAPTER.redact(it) },
                device_timestamp = value.device_timestamp?.let { ProtoAdapter.INSTANT.redact(it) },
                log_data_chargers = value.log_data_chargers?.let { LogDataChargers.ADAPTER.redact(it) },
                log_data_tools = value.log_data_tools?.let { LogDataTools.ADAPTER.redact(it) },
                connectivity_status = value.connectivity_status?.let { Connectivity.ADAPTER.redact(it) },
                blade_control = value.blade_control?.let { BladeControl.ADAPTER.redact(it) },
                battery_monitor = value.battery_monitor?.let { BatteryMonitor.ADAPTER.redact(it) },
                battery_discharge_limits = value.battery_discharge_limits?.let { BatteryDischargeLimits.ADAPTER.redact(
                    it
                ) },
                battery_charge_limits = value.battery_charge_limits?.let { BatteryChargeLimits.ADAPTER.redact(it) },
                battery_properties = value.battery_properties?.let { BatteryProperties.ADAPTER.redact(it) },
                battery_config = value.battery_config?.let { BatteryConfig.ADAPTER.redact(it) },
                log_entries = value.log_entries.redactElements(LogEntry.ADAPTER),
                device_config = value.device_config?.let { DeviceConfig.ADAPTER.redact(it) },
                favorite_slots = value.favorite_slots?.let { FavoriteSlots.ADAPTER.redact(it) },
                device_states = value.device_states?.let { DeviceStates.ADAPTER.redact(it) },
                exo_state = value.exo_state?.let { ExoState.ADAPTER.redact(it) },
                storages = value.storages.redactElements(StorageData.ADAPTER),
                unknownFields = ByteString.EMPTY,
            )
        }

        // Fixed version number for Java serialization of this message class.
        private const val serialVersionUID: Long = 0L
    }
}
