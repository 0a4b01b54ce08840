/*
 * Models a battery status message in proto3 form and converts it to and from the protobuf wire
 * format with the Wire runtime. The class holds eight typed fields plus raw bytes for any tags it
 * does not recognise, and the companion ADAPTER sizes, writes, reads and redacts instances.
 * Encoding skips every field still at its proto3 default (a null wrapper, false, or
 * DEVICE_STATE_UNKNOWN), so such values cost no bytes, and decoding restores those same defaults
 * for absent tags. Equality, hashing and copy all cover the declared fields plus the unknown
 * bytes, so a message that is decoded and then re-encoded keeps fields it could not interpret.
 */
package com.vellavik.fmpprotobuf.scheme

import com.vellavik.fmpprotobuf.scheme.DeviceState.DEVICE_STATE_UNKNOWN
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import kotlin.DeprecationLevel.HIDDEN
import okio.ByteString

/**
 * Immutable value object. Tags 3, 4 and 7 are not declared, so if they arrive on the wire they are
 * kept in unknownFields. Voltage, temperature and user state of charge use wrapper messages, so
 * null means "not sent" as distinct from zero. The Boolean and DeviceState fields cannot tell an
 * explicit default from absence.
 */
class BatteryMonitor(
    @field:WireField(
        tag = 1,
        adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
        label = OMIT_IDENTITY,
        jsonName = "voltageMv",
    )
    val voltage_mv: UInt32Value? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.vellavik.fmpprotobuf.scheme.SInt32Value#ADAPTER",
        label = OMIT_IDENTITY,
        jsonName = "temperatureC",
    )
    val temperature_c: SInt32Value? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
        label = OMIT_IDENTITY,
        jsonName = "socUserPercent",
    )
    val soc_user_percent: UInt32Value? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = OMIT_IDENTITY,
        jsonName = "socValidUnderLoad",
    )
    val soc_valid_under_load: Boolean = false,
    @field:WireField(
        tag = 8,
        adapter = "com.vellavik.fmpprotobuf.scheme.DeviceState#ADAPTER",
        label = OMIT_IDENTITY,
        jsonName = "dischargeInfo",
    )
    val discharge_info: DeviceState = DEVICE_STATE_UNKNOWN,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = OMIT_IDENTITY,
        jsonName = "readyForDischarge",
    )
    val ready_for_discharge: Boolean = false,
    @field:WireField(
        tag = 10,
        adapter = "com.vellavik.fmpprotobuf.scheme.DeviceState#ADAPTER",
        label = OMIT_IDENTITY,
        jsonName = "chargeInfo",
    )
    val charge_info: DeviceState = DEVICE_STATE_UNKNOWN,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = OMIT_IDENTITY,
        jsonName = "readyForCharge",
    )
    val ready_for_charge: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BatteryMonitor, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = HIDDEN,
    )
    @Suppress("DEPRECATION")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BatteryMonitor) return false
        // Unknown bytes take part in equality, so two messages with identical known values but
        // different unrecognised tags compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (voltage_mv != other.voltage_mv) return false
        if (temperature_c != other.temperature_c) return false
        if (soc_user_percent != other.soc_user_percent) return false
        if (soc_valid_under_load != other.soc_valid_under_load) return false
        if (discharge_info != other.discharge_info) return false
        if (ready_for_discharge != other.ready_for_discharge) return false
        if (charge_info != other.charge_info) return false
        return ready_for_charge == other.ready_for_charge
    }

    override fun hashCode(): Int {
        // Cached in the Message base class; 0 means not computed yet
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (voltage_mv?.hashCode() ?: 0)
            result = result * 37 + (temperature_c?.hashCode() ?: 0)
            result = result * 37 + (soc_user_percent?.hashCode() ?: 0)
            result = result * 37 + soc_valid_under_load.hashCode()
            result = result * 37 + discharge_info.hashCode()
            result = result * 37 + ready_for_discharge.hashCode()
            result = result * 37 + charge_info.hashCode()
            result = result * 37 + ready_for_charge.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null wrappers are left out of the text. Booleans and states are always printed, even at
        // their defaults, so the output never shows whether they were sent.
        if (voltage_mv != null) result += "voltage_mv=$voltage_mv"
        if (temperature_c != null) result += "temperature_c=$temperature_c"
        if (soc_user_percent != null) result += "soc_user_percent=$soc_user_percent"
        result += "soc_valid_under_load=$soc_valid_under_load"
        result += "discharge_info=$discharge_info"
        result += "ready_for_discharge=$ready_for_discharge"
        result += "charge_info=$charge_info"
        result += "ready_for_charge=$ready_for_charge"
        return result.joinToString(prefix = "BatteryMonitor{", separator = ", ", postfix = "}")
    }

    // Every argument defaults to the current value. For example, copy(ready_for_charge = true)
    // changes only that field and carries the unknown bytes over unchanged.
    fun copy(
        voltage_mv: UInt32Value? = this.voltage_mv,
        temperature_c: SInt32Value? = this.temperature_c,
        soc_user_percent: UInt32Value? = this.soc_user_percent,
        soc_valid_under_load: Boolean = this.soc_valid_under_load,
        discharge_info: DeviceState = this.discharge_info,
        ready_for_discharge: Boolean = this.ready_for_discharge,
        charge_info: DeviceState = this.charge_info,
        ready_for_charge: Boolean = this.ready_for_charge,
        unknownFields: ByteString = this.unknownFields
    ): BatteryMonitor = BatteryMonitor(voltage_mv, temperature_c, soc_user_percent, soc_valid_under_load,
            discharge_info, ready_for_discharge, charge_info, ready_for_charge, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BatteryMonitor> = object : ProtoAdapter<BatteryMonitor>(
            FieldEncoding.LENGTH_DELIMITED, 
            BatteryMonitor::class, 
            "type.googleapis.com/FMP.BatteryMonitor", 
            PROTO_3, 
            null, 
            "_fmp_msg.proto"
        ) {
            // Must return exactly the byte count that encode writes, so each skip condition here
            // mirrors the ones in both encoders. Changing one condition without the others
            // corrupts the length prefixes. For example, soc_valid_under_load = true adds one key
            // byte (6 shl 3 or 0 = 48) plus one value byte, which is 2 bytes. An unset field adds
            // 0.
            override fun encodedSize(`value`: BatteryMonitor): Int {
                var size = value.unknownFields.size
                if (value.voltage_mv != null) size += UInt32Value.ADAPTER.encodedSizeWithTag(1,
                        value.voltage_mv)
                if (value.temperature_c != null) size += SInt32Value.ADAPTER.encodedSizeWithTag(2,
                        value.temperature_c)
                if (value.soc_user_percent != null) size +=
                        UInt32Value.ADAPTER.encodedSizeWithTag(5, value.soc_user_percent)
                if (value.soc_valid_under_load) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.soc_valid_under_load)
                if (value.discharge_info != DEVICE_STATE_UNKNOWN) size +=
                        DeviceState.ADAPTER.encodedSizeWithTag(8, value.discharge_info)
                if (value.ready_for_discharge) size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.ready_for_discharge)
                if (value.charge_info != DEVICE_STATE_UNKNOWN) size += DeviceState.ADAPTER.encodedSizeWithTag(10, value.charge_info)
                if (value.ready_for_charge) size += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.ready_for_charge)
                return size
            }

            // Writes fields in ascending tag order, then appends the preserved unknown bytes
            // unchanged after them.
            override fun encode(writer: ProtoWriter, `value`: BatteryMonitor) {
                if (value.voltage_mv != null) UInt32Value.ADAPTER.encodeWithTag(writer, 1,
                        value.voltage_mv)
                if (value.temperature_c != null) SInt32Value.ADAPTER.encodeWithTag(writer, 2,
                        value.temperature_c)
                if (value.soc_user_percent != null) UInt32Value.ADAPTER.encodeWithTag(writer, 5,
                        value.soc_user_percent)
                if (value.soc_valid_under_load) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.soc_valid_under_load)
                if (value.discharge_info != DEVICE_STATE_UNKNOWN) DeviceState.ADAPTER.encodeWithTag(writer, 8, value.discharge_info)
                if (value.ready_for_discharge) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.ready_for_discharge)
                if (value.charge_info != DEVICE_STATE_UNKNOWN) DeviceState.ADAPTER.encodeWithTag(writer, 10, value.charge_info)
                if (value.ready_for_charge) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.ready_for_charge)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end backwards, so these steps run in
            // exactly the opposite order: unknown bytes first, then tag 11 down to tag 1. The
            // result is the same byte layout as the forward encoder. Any field added to the
            // forward encoder must be added here in mirrored position.
            override fun encode(writer: ReverseProtoWriter, `value`: BatteryMonitor) {
                writer.writeBytes(value.unknownFields)
                if (value.ready_for_charge) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.ready_for_charge)
                if (value.charge_info != DEVICE_STATE_UNKNOWN) DeviceState.ADAPTER.encodeWithTag(writer, 10, value.charge_info)
                if (value.ready_for_discharge) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.ready_for_discharge)
                if (value.discharge_info != DEVICE_STATE_UNKNOWN) DeviceState.ADAPTER.encodeWithTag(writer, 8, value.discharge_info)
                if (value.soc_valid_under_load) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.soc_valid_under_load)
                if (value.soc_user_percent != null) UInt32Value.ADAPTER.encodeWithTag(writer, 5,
                        value.soc_user_percent)
                if (value.temperature_c != null) SInt32Value.ADAPTER.encodeWithTag(writer, 2,
                        value.temperature_c)
                if (value.voltage_mv != null) UInt32Value.ADAPTER.encodeWithTag(writer, 1,
                        value.voltage_mv)
            }

            // Locals start at the proto3 defaults so that tags missing from the input leave them
            // unchanged. If a tag appears more than once, the later value overwrites the earlier
            // one. forEachTag returns the bytes gathered by readUnknownField and addUnknownField.
            override fun decode(reader: ProtoReader): BatteryMonitor {
                var voltage_mv: UInt32Value? = null
                var temperature_c: SInt32Value? = null
                var soc_user_percent: UInt32Value? = null
                var soc_valid_under_load: Boolean = false
                var discharge_info: DeviceState = DEVICE_STATE_UNKNOWN
                var ready_for_discharge: Boolean = false
                var charge_info: DeviceState = DEVICE_STATE_UNKNOWN
                var ready_for_charge: Boolean = false
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    1 -> voltage_mv = UInt32Value.ADAPTER.decode(reader)
                    2 -> temperature_c = SInt32Value.ADAPTER.decode(reader)
                    5 -> soc_user_percent = UInt32Value.ADAPTER.decode(reader)
                    6 -> soc_valid_under_load = ProtoAdapter.BOOL.decode(reader)
                    // A state number that DeviceState has no constant for throws instead of
                    // returning. Catching it keeps discharge_info at DEVICE_STATE_UNKNOWN but
                    // stores the raw number, for example 42, as a varint unknown field under tag
                    // 8. Re-encoding then writes it back.
                    8 -> try {
                      discharge_info = DeviceState.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                      reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    9 -> ready_for_discharge = ProtoAdapter.BOOL.decode(reader)
                    // Same recovery as tag 8: an unrecognised charge state number is kept as a
                    // varint unknown field under tag 10 rather than lost.
                    10 -> try {
                      charge_info = DeviceState.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                      reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    11 -> ready_for_charge = ProtoAdapter.BOOL.decode(reader)
                    else -> reader.readUnknownField(tag)
                  }
                }
                // All fields are passed by name, so adding or reordering constructor parameters
                // cannot silently swap values of the same type, such as the three Booleans.
                return BatteryMonitor(
                  voltage_mv = voltage_mv,
                  temperature_c = temperature_c,
                  soc_user_percent = soc_user_percent,
                  soc_valid_under_load = soc_valid_under_load,
                  discharge_info = discharge_info,
                  ready_for_discharge = ready_for_discharge,
                  charge_info = charge_info,
                  ready_for_charge = ready_for_charge,
                  unknownFields = unknownFields
                )
            }

            // Delegates to each wrapper's own adapter for the three nullable fields and leaves the
            // Booleans and states as they are. It drops unknownFields entirely because their
            // contents cannot be inspected field by field.
            override fun redact(`value`: BatteryMonitor): BatteryMonitor = value.copy(
                voltage_mv = value.voltage_mv?.let(UInt32Value.ADAPTER::redact),
                temperature_c = value.temperature_c?.let(SInt32Value.ADAPTER::redact),
                soc_user_percent = value.soc_user_percent?.let(UInt32Value.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixes the Java serialization version of the message class at 0, so serialized forms do
        // not depend on a version computed from the class shape.
        private const val serialVersionUID: Long = 0L
    }
}
