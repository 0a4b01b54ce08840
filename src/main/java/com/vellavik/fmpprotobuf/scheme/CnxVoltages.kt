/*
 * Holds three millivolt readings as an immutable protobuf message and converts it to and from the
 * proto3 wire format through the companion ADAPTER. To encode, the adapter sizes the message with
 * encodedSize and then runs one of the two encode overloads. Each of these skips any reading equal
 * to zero and appends the unknown bytes kept from an earlier decode. Decoding rebuilds an instance
 * from tags 1 to 3 and collects every other tag as unknown bytes. Because equals, hashCode and
 * copy all carry those bytes, they survive a decode-and-encode round trip.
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
 * Each reading is a UINT32 held in a Kotlin Int, so a wire value above Int.MAX_VALUE shows up as
 * negative. For example, 3000000000 reads as -1294967296, and a negative Int is written back as
 * the same unsigned 32-bit value.
 */
class CnxVoltages(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "usbMv"
    )
    val usb_mv: Int = 0,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "powerContactsMv"
    )
    val power_contacts_mv: Int = 0,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "wakeupMv"
    )
    val wakeup_mv: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CnxVoltages, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Calling this always throws AssertionError, so use copy to get a changed instance.
     */
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CnxVoltages) return false
        // Unknown bytes count toward equality, so two messages with equal readings but different
        // unrecognised fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (usb_mv != other.usb_mv) return false
        if (power_contacts_mv != other.power_contacts_mv) return false
        if (wakeup_mv != other.wakeup_mv) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // result that really is 0 is recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + usb_mv.hashCode()
            result = result * 37 + power_contacts_mv.hashCode()
            result = result * 37 + wakeup_mv.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Every reading is printed, including zeros, but the unknown bytes are left out.
        val result = mutableListOf<String>()
        result += """usb_mv=$usb_mv"""
        result += """power_contacts_mv=$power_contacts_mv"""
        result += """wakeup_mv=$wakeup_mv"""
        return result.joinToString(prefix = "CnxVoltages{", separator = ", ", postfix = "}")
    }

    public fun copy(
        usb_mv: Int = this.usb_mv,
        power_contacts_mv: Int = this.power_contacts_mv,
        wakeup_mv: Int = this.wakeup_mv,
        unknownFields: ByteString = this.unknownFields
    ): CnxVoltages = CnxVoltages(usb_mv, power_contacts_mv, wakeup_mv, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<CnxVoltages> = object :
                ProtoAdapter<CnxVoltages>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    CnxVoltages::class, 
                    "type.googleapis.com/FMP.CnxVoltages", 
                    Syntax.PROTO_3, 
                    null, 
                    "_fmp_msg.proto"
                ) {
            override fun encodedSize(`value`: CnxVoltages): Int {
                var size = value.unknownFields.size
                // For example, usb_mv = 5000 adds one tag byte plus a two-byte varint, 3 bytes in
                // all, while a zero reading adds nothing. This matches the fields that encode
                // skips, so the size agrees with the bytes written.
                if (value.usb_mv != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.usb_mv)
                if (value.power_contacts_mv != 0) size +=
                        ProtoAdapter.UINT32.encodedSizeWithTag(2, value.power_contacts_mv)
                if (value.wakeup_mv != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3,
                        value.wakeup_mv)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: CnxVoltages) {
                if (value.usb_mv != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
                        value.usb_mv)
                if (value.power_contacts_mv != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2,
                        value.power_contacts_mv)
                if (value.wakeup_mv != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3,
                        value.wakeup_mv)
                // Unknown bytes go after the known fields so they are written out again as
                // received instead of being lost.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: CnxVoltages) {
                // The reverse writer fills its buffer from the end, so the unknown bytes come
                // first and the tags run from 3 down to 1. This gives the same final byte order as
                // the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.wakeup_mv != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3,
                        value.wakeup_mv)
                if (value.power_contacts_mv != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2,
                        value.power_contacts_mv)
                if (value.usb_mv != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
                        value.usb_mv)
            }

            override fun decode(reader: ProtoReader): CnxVoltages {
                // A reading missing from the input stays 0, the proto3 default, and if a tag
                // repeats, the last value read wins.
                var usb_mv: Int = 0
                var power_contacts_mv: Int = 0
                var wakeup_mv: Int = 0
                // forEachTag returns the raw bytes of every field passed to readUnknownField, and
                // these become the new instance's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> usb_mv = ProtoAdapter.UINT32.decode(reader)
                  2 -> power_contacts_mv = ProtoAdapter.UINT32.decode(reader)
                  3 -> wakeup_mv = ProtoAdapter.UINT32.decode(reader)
                  else -> reader.readUnknownField(tag)
                } }
                return CnxVoltages(
                    usb_mv = usb_mv,
                    power_contacts_mv = power_contacts_mv,
                    wakeup_mv = wakeup_mv,
                    unknownFields = unknownFields
                )
            }
            // Redaction keeps all three readings and only drops the unknown bytes.
            override fun redact(`value`: CnxVoltages): CnxVoltages = value.copy(unknownFields
                = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
