/*
 * Holds a proto3 message of four 32-bit integer fields and converts it to and from protobuf bytes
 * through the companion ADAPTER, which is handed to the Message base class at construction.
 * Encoding skips every field equal to zero, so default values cost no bytes. Decoding starts each
 * field at zero and overwrites it for each tag it reads. Unrecognized tags are kept as raw bytes
 * in unknownFields, so they survive a decode and re-encode. Equality, hashing and copy all cover
 * the four fields plus unknownFields, and instances are immutable.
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
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * The temperatures use SINT32, which zigzag-encodes so small negatives stay short. Voltage and
 * current use UINT32 but are held in a signed Int, so wire values above Int.MAX_VALUE read back as
 * negative numbers.
 */
class BatteryDischargeProfile(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#SINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "temperatureMaxC",
    )
    val temperature_max_c: Int = 0,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "packVoltageMinMv",
    )
    val pack_voltage_min_mv: Int = 0,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "packCurrentMaxMa",
    )
    val pack_current_max_ma: Int = 0,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#SINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "temperatureMinC",
    )
    val temperature_min_c: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<BatteryDischargeProfile, Nothing>(ADAPTER, unknownFields) {
    /**
     * HIDDEN removes this from Kotlin callers entirely; it exists only to satisfy the Message
     * contract.
     */
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws, so builders cannot be used from this class.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BatteryDischargeProfile) return false
        // unknownFields take part in equality, so two messages with equal fields but different
        // unrecognized bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (temperature_max_c != other.temperature_max_c) return false
        if (pack_voltage_min_mv != other.pack_voltage_min_mv) return false
        if (pack_current_max_ma != other.pack_current_max_ma) return false
        if (temperature_min_c != other.temperature_min_c) return false
        return true
    }

    override fun hashCode(): Int {
        // The base-class hashCode field caches the result, and 0 means not yet computed. A message
        // whose hash really works out to 0 is therefore recomputed on every call, though the
        // result is the same each time.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding the next field, so field order changes the
            // hash; Int overflow simply wraps.
            result = result * 37 + temperature_max_c.hashCode()
            result = result * 37 + pack_voltage_min_mv.hashCode()
            result = result * 37 + pack_current_max_ma.hashCode()
            result = result * 37 + temperature_min_c.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * All four fields are printed, zeros included; unknownFields are left out.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """temperature_max_c=$temperature_max_c"""
        result += """pack_voltage_min_mv=$pack_voltage_min_mv"""
        result += """pack_current_max_ma=$pack_current_max_ma"""
        result += """temperature_min_c=$temperature_min_c"""
        return result.joinToString(prefix = "BatteryDischargeProfile{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this instance's value, including unknownFields.
     */
    fun copy(
        temperature_max_c: Int = this.temperature_max_c,
        pack_voltage_min_mv: Int = this.pack_voltage_min_mv,
        pack_current_max_ma: Int = this.pack_current_max_ma,
        temperature_min_c: Int = this.temperature_min_c,
        unknownFields: ByteString = this.unknownFields,
    ): BatteryDischargeProfile = BatteryDischargeProfile(
        temperature_max_c,
        pack_voltage_min_mv,
        pack_current_max_ma,
        temperature_min_c,
        unknownFields
    )

    companion object {
        // JvmField exposes ADAPTER to Java as a static field rather than through a getter.
        @JvmField
        val ADAPTER: ProtoAdapter<BatteryDischargeProfile> = object : ProtoAdapter<BatteryDischargeProfile>(
            FieldEncoding.LENGTH_DELIMITED, 
            BatteryDischargeProfile::class, 
            "type.googleapis.com/FMP.BatteryDischargeProfile", 
            Syntax.PROTO_3, 
            null, 
            "_fmp_msg.proto"
        ) {
            // Must count exactly the bytes encode writes. A message with all four fields zero and
            // no unknown bytes sizes to 0.
            override fun encodedSize(value: BatteryDischargeProfile): Int {
                var size = value.unknownFields.size
                if (value.temperature_max_c != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(1, value.temperature_max_c)
                if (value.pack_voltage_min_mv != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.pack_voltage_min_mv)
                if (value.pack_current_max_ma != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.pack_current_max_ma)
                if (value.temperature_min_c != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(4, value.temperature_min_c)
                return size
            }

            override fun encode(writer: ProtoWriter, value: BatteryDischargeProfile) {
                if (value.temperature_max_c != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 1, value.temperature_max_c)
                if (value.pack_voltage_min_mv != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.pack_voltage_min_mv)
                if (value.pack_current_max_ma != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.pack_current_max_ma)
                if (value.temperature_min_c != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 4, value.temperature_min_c)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end backward, so the steps run in the
            // opposite order to the forward encode. Both produce the same layout: tags 1 to 4,
            // then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: BatteryDischargeProfile) {
                writer.writeBytes(value.unknownFields)
                if (value.temperature_min_c != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 4, value.temperature_min_c)
                if (value.pack_current_max_ma != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.pack_current_max_ma)
                if (value.pack_voltage_min_mv != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.pack_voltage_min_mv)
                if (value.temperature_max_c != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 1, value.temperature_max_c)
            }

            // A tag that appears twice keeps its last value. A field missing from the input stays
            // 0, so a missing field and an explicit zero decode the same.
            override fun decode(reader: ProtoReader): BatteryDischargeProfile {
                var temperature_max_c: Int = 0
                var pack_voltage_min_mv: Int = 0
                var pack_current_max_ma: Int = 0
                var temperature_min_c: Int = 0
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> temperature_max_c = ProtoAdapter.SINT32.decode(reader)
                        2 -> pack_voltage_min_mv = ProtoAdapter.UINT32.decode(reader)
                        3 -> pack_current_max_ma = ProtoAdapter.UINT32.decode(reader)
                        4 -> temperature_min_c = ProtoAdapter.SINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BatteryDischargeProfile(
                    temperature_max_c = temperature_max_c,
                    pack_voltage_min_mv = pack_voltage_min_mv,
                    pack_current_max_ma = pack_current_max_ma,
                    temperature_min_c = temperature_min_c,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are dropped, because no field is marked as redacted; all four
            // values are kept.
            override fun redact(value: BatteryDischargeProfile): BatteryDischargeProfile = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
