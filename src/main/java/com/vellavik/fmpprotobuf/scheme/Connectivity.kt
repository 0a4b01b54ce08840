/*
 * Connectivity is an immutable proto3 message made of seven boolean connectivity flags and three
 * optional nested messages, together with the Wire ProtoAdapter that sizes, encodes, decodes and
 * redacts it. Decoding reads tagged fields into locals that start at their defaults, keeps any
 * unrecognised tags as raw unknownFields, and builds the instance. Encoding does the reverse and
 * writes only the fields that differ from their defaults. equals, hashCode and toString all walk
 * the same field list. The hash is cached in a field inherited from Message, so instances are
 * expected never to change after construction.
 */
package com.vellavik.fmpprotobuf.scheme

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Each default (false or null) is the proto3 identity value, and OMIT_IDENTITY means a field
 * holding it is left off the wire. Tag 10 is not declared, so a tag-10 field on the wire ends up
 * in unknownFields.
 */
class Connectivity(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "machineControllerAvailable",
    )
    val machine_controller_available: Boolean = false,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "bleConnFmpActive",
    )
    val ble_conn_fmp_active: Boolean = false,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "bleConnApprovedAtDevice",
    )
    val ble_conn_approved_at_device: Boolean = false,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "bleCtControlActive",
    )
    val ble_ct_control_active: Boolean = false,
    @field:WireField(
        tag = 5,
        adapter = "com.vellavik.fmpprotobuf.scheme.AdvertisingConfig#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "advertisingConfig",
    )
    val advertising_config: AdvertisingConfig? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "deviceAttachedAtBatteryInterface",
    )
    val device_attached_at_battery_interface: Boolean = false,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "deviceActiveAtBatteryInterface",
    )
    val device_active_at_battery_interface: Boolean = false,
    @field:WireField(
        tag = 8,
        adapter = "com.vellavik.fmpprotobuf.scheme.DeviceId#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "attachedDeviceId",
    )
    val attached_device_id: DeviceId? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "bleFgAdvertisingActive",
    )
    val ble_fg_advertising_active: Boolean = false,
    @field:WireField(
        tag = 11,
        adapter = "com.vellavik.fmpprotobuf.scheme.BleConnectionDetails#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "bleDetails",
    )
    val ble_details: BleConnectionDetails? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Connectivity, Nothing>(ADAPTER, unknownFields) {
    // HIDDEN level removes newBuilder from Kotlin callers entirely; the builder path does not
    // exist for this class.
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    // Any call that still reaches this, for example from Java, always fails with AssertionError
    // instead of returning a builder.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Two instances are equal only if their unknownFields bytes match and every declared field
    // matches; nested messages are compared through their own equals.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Connectivity) return false
        if (unknownFields != other.unknownFields) return false
        if (machine_controller_available != other.machine_controller_available) return false
        if (ble_conn_fmp_active != other.ble_conn_fmp_active) return false
        if (ble_conn_approved_at_device != other.ble_conn_approved_at_device) return false
        if (ble_ct_control_active != other.ble_ct_control_active) return false
        if (advertising_config != other.advertising_config) return false
        if (device_attached_at_battery_interface != other.device_attached_at_battery_interface) return false
        if (device_active_at_battery_interface != other.device_active_at_battery_interface) return false
        if (attached_device_id != other.attached_device_id) return false
        if (ble_fg_advertising_active != other.ble_fg_advertising_active) return false
        if (ble_details != other.ble_details) return false
        return true
    }

    // The result is cached in the inherited hashCode field, with 0 meaning "not computed yet", so
    // an instance whose real hash is 0 recomputes on every call. Each step is result * 37 +
    // fieldHash, wrapping on Int overflow; a false flag adds Boolean.hashCode 1237, a true one
    // adds 1231, and a null nested message adds 0.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + machine_controller_available.hashCode()
            result = result * 37 + ble_conn_fmp_active.hashCode()
            result = result * 37 + ble_conn_approved_at_device.hashCode()
            result = result * 37 + ble_ct_control_active.hashCode()
            result = result * 37 + (advertising_config?.hashCode() ?: 0)
            result = result * 37 + device_attached_at_battery_interface.hashCode()
            result = result * 37 + device_active_at_battery_interface.hashCode()
            result = result * 37 + (attached_device_id?.hashCode() ?: 0)
            result = result * 37 + ble_fg_advertising_active.hashCode()
            result = result * 37 + (ble_details?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // The boolean flags are always listed, the nested messages only when non-null, and
    // unknownFields is never printed. An all-default instance prints seven boolean entries inside
    // "Connectivity{...}".
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """machine_controller_available=$machine_controller_available"""
        result += """ble_conn_fmp_active=$ble_conn_fmp_active"""
        result += """ble_conn_approved_at_device=$ble_conn_approved_at_device"""
        result += """ble_ct_control_active=$ble_ct_control_active"""
        if (advertising_config != null) result += """advertising_config=$advertising_config"""
        result += """device_attached_at_battery_interface=$device_attached_at_battery_interface"""
        result += """device_active_at_battery_interface=$device_active_at_battery_interface"""
        if (attached_device_id != null) result += """attached_device_id=$attached_device_id"""
        result += """ble_fg_advertising_active=$ble_fg_advertising_active"""
        if (ble_details != null) result += """ble_details=$ble_details"""
        return result.joinToString(prefix = "Connectivity{", separator = ", ", postfix = "}")
    }

    // Returns a new instance with any arguments replaced. Nested messages and unknownFields are
    // passed by reference, not duplicated, which is fine because they are immutable messages and
    // bytes.
    fun copy(
        machine_controller_available: Boolean = this.machine_controller_available,
        ble_conn_fmp_active: Boolean = this.ble_conn_fmp_active,
        ble_conn_approved_at_device: Boolean = this.ble_conn_approved_at_device,
        ble_ct_control_active: Boolean = this.ble_ct_control_active,
        advertising_config: AdvertisingConfig? = this.advertising_config,
        device_attached_at_battery_interface: Boolean = this.device_attached_at_battery_interface,
        device_active_at_battery_interface: Boolean = this.device_active_at_battery_interface,
        attached_device_id: DeviceId? = this.attached_device_id,
        ble_fg_advertising_active: Boolean = this.ble_fg_advertising_active,
        ble_details: BleConnectionDetails? = this.ble_details,
        unknownFields: ByteString = this.unknownFields,
    ): Connectivity = Connectivity(machine_controller_available, ble_conn_fmp_active, ble_conn_approved_at_device, ble_ct_control_active, advertising_config, device_attached_at_battery_interface, device_active_at_battery_interface, attached_device_id, ble_fg_advertising_active, ble_details, unknownFields)

    companion object {
        // @JvmField exposes ADAPTER as a plain static field for Java callers. The constructor
        // arguments set length-delimited encoding when embedded, the type URL
        // "type.googleapis.com/FMP.Connectivity", proto3 syntax and "_fmp_msg.proto" as the source
        // file name.
        @JvmField
        val ADAPTER: ProtoAdapter<Connectivity> = object : ProtoAdapter<Connectivity>(
            FieldEncoding.LENGTH_DELIMITED, 
            Connectivity::class, 
            "type.googleapis.com/FMP.Connectivity", 
            Syntax.PROTO_3, 
            null, 
            "_fmp_msg.proto"
        ) {
            // The size is found by adding unknownFields' byte count to the tagged size of each
            // non-default field. The conditions must mirror both encode methods exactly, or length
            // prefixes written for this message would be wrong. For example, with only
            // ble_conn_fmp_active true and no unknown fields, tag 2 takes a one-byte key and true
            // a one-byte varint, giving 2.
            override fun encodedSize(value: Connectivity): Int {
                var size = value.unknownFields.size
                // "!= false" skips fields at their identity value, matching OMIT_IDENTITY.
                if (value.machine_controller_available != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.machine_controller_available)
                if (value.ble_conn_fmp_active != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.ble_conn_fmp_active)
                if (value.ble_conn_approved_at_device != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.ble_conn_approved_at_device)
                if (value.ble_ct_control_active != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.ble_ct_control_active)
                if (value.advertising_config != null) size += AdvertisingConfig.ADAPTER.encodedSizeWithTag(5, value.advertising_config)
                if (value.device_attached_at_battery_interface != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.device_attached_at_battery_interface)
                if (value.device_active_at_battery_interface != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.device_active_at_battery_interface)
                if (value.attached_device_id != null) size += DeviceId.ADAPTER.encodedSizeWithTag(8, value.attached_device_id)
                if (value.ble_fg_advertising_active != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.ble_fg_advertising_active)
                if (value.ble_details != null) size += BleConnectionDetails.ADAPTER.encodedSizeWithTag(11, value.ble_details)
                return size
            }

            // Fields are written in ascending tag order (1 to 9, then 11), and raw unknownFields
            // are appended after them.
            override fun encode(writer: ProtoWriter, value: Connectivity) {
                if (value.machine_controller_available != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.machine_controller_available)
                if (value.ble_conn_fmp_active != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.ble_conn_fmp_active)
                if (value.ble_conn_approved_at_device != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.ble_conn_approved_at_device)
                if (value.ble_ct_control_active != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.ble_ct_control_active)
                if (value.advertising_config != null) AdvertisingConfig.ADAPTER.encodeWithTag(writer, 5, value.advertising_config)
                if (value.device_attached_at_battery_interface != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.device_attached_at_battery_interface)
                if (value.device_active_at_battery_interface != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.device_active_at_battery_interface)
                if (value.attached_device_id != null) DeviceId.ADAPTER.encodeWithTag(writer, 8, value.attached_device_id)
                if (value.ble_fg_advertising_active != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.ble_fg_advertising_active)
                if (value.ble_details != null) BleConnectionDetails.ADAPTER.encodeWithTag(writer, 11, value.ble_details)
                // The preserved unknown bytes are written back unchanged, so fields this class
                // does not declare survive a decode and encode round trip.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards, so the steps run in the
            // opposite order of the forward encode. Writing unknownFields first places them last,
            // producing the same byte layout as the forward path.
            override fun encode(writer: ReverseProtoWriter, value: Connectivity) {
                writer.writeBytes(value.unknownFields)
                if (value.ble_details != null) BleConnectionDetails.ADAPTER.encodeWithTag(writer, 11, value.ble_details)
                if (value.ble_fg_advertising_active != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.ble_fg_advertising_active)
                if (value.attached_device_id != null) DeviceId.ADAPTER.encodeWithTag(writer, 8, value.attached_device_id)
                if (value.device_active_at_battery_interface != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.device_active_at_battery_interface)
                if (value.device_attached_at_battery_interface != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.device_attached_at_battery_interface)
                if (value.advertising_config != null) AdvertisingConfig.ADAPTER.encodeWithTag(writer, 5, value.advertising_config)
                if (value.ble_ct_control_active != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.ble_ct_control_active)
                if (value.ble_conn_approved_at_device != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.ble_conn_approved_at_device)
                if (value.ble_conn_fmp_active != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.ble_conn_fmp_active)
                if (value.machine_controller_available != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.machine_controller_available)
            }

            // Each local starts at the default the constructor uses, so a field absent from the
            // input keeps false or null. If a tag appears more than once, the later value replaces
            // the earlier one, including for nested messages, which are not merged.
            override fun decode(reader: ProtoReader): Connectivity {
                var machine_controller_available: Boolean = false
                var ble_conn_fmp_active: Boolean = false
                var ble_conn_approved_at_device: Boolean = false
                var ble_ct_control_active: Boolean = false
                var advertising_config: AdvertisingConfig? = null
                var device_attached_at_battery_interface: Boolean = false
                var device_active_at_battery_interface: Boolean = false
                var attached_device_id: DeviceId? = null
                var ble_fg_advertising_active: Boolean = false
                var ble_details: BleConnectionDetails? = null
                // forEachTag runs the block for each field until the message ends and returns the
                // bytes that readUnknownField collected as the new unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Every case must consume exactly its field's value from the reader; a
                        // case that read too much or too little would desynchronise all following
                        // tags.
                        1 -> machine_controller_available = ProtoAdapter.BOOL.decode(reader)
                        2 -> ble_conn_fmp_active = ProtoAdapter.BOOL.decode(reader)
                        3 -> ble_conn_approved_at_device = ProtoAdapter.BOOL.decode(reader)
                        4 -> ble_ct_control_active = ProtoAdapter.BOOL.decode(reader)
                        5 -> advertising_config = AdvertisingConfig.ADAPTER.decode(reader)
                        6 -> device_attached_at_battery_interface = ProtoAdapter.BOOL.decode(reader)
                        7 -> device_active_at_battery_interface = ProtoAdapter.BOOL.decode(reader)
                        8 -> attached_device_id = DeviceId.ADAPTER.decode(reader)
                        9 -> ble_fg_advertising_active = ProtoAdapter.BOOL.decode(reader)
                        // No branch exists for tag 10, so it and any other unlisted tag go to
                        // readUnknownField below.
                        11 -> ble_details = BleConnectionDetails.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments keep each decoded local bound to its own parameter, whatever the
                // constructor's parameter order.
                return Connectivity(
                    machine_controller_available = machine_controller_available,
                    ble_conn_fmp_active = ble_conn_fmp_active,
                    ble_conn_approved_at_device = ble_conn_approved_at_device,
                    ble_ct_control_active = ble_ct_control_active,
                    advertising_config = advertising_config,
                    device_attached_at_battery_interface = device_attached_at_battery_interface,
                    device_active_at_battery_interface = device_active_at_battery_interface,
                    attached_device_id = attached_device_id,
                    ble_fg_advertising_active = ble_fg_advertising_active,
                    ble_details = ble_details,
                    unknownFields = unknownFields
                )
            }

            // Each nested message is passed through its own adapter's redact, and unknownFields is
            // cleared because its contents cannot be inspected. The boolean flags are returned
            // unchanged, since none of them is marked for redaction here.
            override fun redact(value: Connectivity): Connectivity = value.copy(
                advertising_config = value.advertising_config?.let(AdvertisingConfig.ADAPTER::redact),
                attached_device_id = value.attached_device_id?.let(DeviceId.ADAPTER::redact),
                ble_details = value.ble_details?.let(BleConnectionDetails.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed serialization version identifier for this class.
        private const val serialVersionUID: Long = 0L
    }
}
