/*
 * Holds one signed 32-bit reading and two unsigned 32-bit time counters as an immutable proto3
 * message, and converts it to and from the protobuf wire format through the companion ADAPTER.
 * Encoding writes the three fields in tag order, skips any field equal to zero and appends the
 * bytes kept from unrecognised tags. Decoding starts every field at zero and overwrites it from
 * matching tags. equals, hashCode and copy all cover the same three fields plus unknownFields, so
 * two messages decoded from identical bytes compare equal.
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
 * value_ uses zigzag SINT32 encoding, so small negatives such as -1 still take one varint byte.
 * The two counters use UINT32, so counts above 2^31-1 read back as negative Ints.
 */
class LogSInt32Value(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#SINT32",
                label = WireField.Label.OMIT_IDENTITY,
                declaredName = "value"
        ) val value_: Int = 0,
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#UINT32",
                jsonName = "lastOccurenceTotalUptimeS",
                label = WireField.Label.OMIT_IDENTITY
        ) val last_occurence_total_uptime_s: Int = 0,
        @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#UINT32",
                jsonName = "lastOccurenceMotorTotalTimeS",
                label = WireField.Label.OMIT_IDENTITY
        ) val last_occurence_motor_total_time_s: Int = 0,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<LogSInt32Value, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
    )
    /**
     * Hidden from Kotlin callers and always throws; new values come from the constructor or copy
     * instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown bytes take part in equality, so two messages with the same three fields but
     * different retained unknown tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LogSInt32Value) return false
        if (unknownFields != other.unknownFields) return false
        if (value_ != other.value_) return false
        if (last_occurence_total_uptime_s != other.last_occurence_total_uptime_s) return false
        if (last_occurence_motor_total_time_s != other.last_occurence_motor_total_time_s) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in super.hashCode, which is valid because every field is immutable; 0
        // means not yet computed, so a hash that really is 0 is recomputed on each call, with the
        // same result.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, and an
            // Int's hashCode is the Int itself.
            result = result * 37 + value_.hashCode()
            result = result * 37 + last_occurence_total_uptime_s.hashCode()
            result = result * 37 + last_occurence_motor_total_time_s.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "value_=$value_"
        result += "last_occurence_total_uptime_s=$last_occurence_total_uptime_s"
        result += "last_occurence_motor_total_time_s=$last_occurence_motor_total_time_s"
        // For example, value_ = -5 with both counters 0 gives LogSInt32Value{value_=-5,
        // last_occurence_total_uptime_s=0, last_occurence_motor_total_time_s=0}; unknownFields is
        // never shown.
        return result.joinToString(prefix = "LogSInt32Value{", separator = ", ", postfix = "}")
    }

    /**
     * Every argument defaults to the current value, so redact below changes only unknownFields.
     */
    fun copy(
            value_: Int = this.value_,
            last_occurence_total_uptime_s: Int = this.last_occurence_total_uptime_s,
            last_occurence_motor_total_time_s: Int = this.last_occurence_motor_total_time_s,
            unknownFields: ByteString = this.unknownFields
    ): LogSInt32Value = LogSInt32Value(value_, last_occurence_total_uptime_s, last_occurence_motor_total_time_s,
            unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LogSInt32Value> = object : ProtoAdapter<LogSInt32Value>(
                FieldEncoding.LENGTH_DELIMITED,
                LogSInt32Value::class,
                "type.googleapis.com/FMP.LogSInt32Value",
                Syntax.PROTO_3,
                null,
                "_fmp_msg.proto"
        ) {
            // The result must match what encode writes, because writers rely on it for length
            // prefixes. For example, value_ = -1 zigzags to 1, giving one tag byte plus one varint
            // byte, so 2 bytes.
            override fun encodedSize(value: LogSInt32Value): Int {
                var size = value.unknownFields.size
                if (value.value_ != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(1, value.value_)
                if (value.last_occurence_total_uptime_s != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.last_occurence_total_uptime_s)
                if (value.last_occurence_motor_total_time_s != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.last_occurence_motor_total_time_s)
                return size
            }

            override fun encode(writer: ProtoWriter, value: LogSInt32Value) {
                if (value.value_ != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 1, value.value_)
                if (value.last_occurence_total_uptime_s != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.last_occurence_total_uptime_s)
                if (value.last_occurence_motor_total_time_s != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.last_occurence_motor_total_time_s)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so unknownFields goes first and
            // the fields follow in descending tag order, which yields the same bytes as the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, value: LogSInt32Value) {
                writer.writeBytes(value.unknownFields)
                if (value.last_occurence_motor_total_time_s != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.last_occurence_motor_total_time_s)
                if (value.last_occurence_total_uptime_s != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.last_occurence_total_uptime_s)
                if (value.value_ != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 1, value.value_)
            }

            // A field absent from the input stays 0, the proto3 default, and when a tag repeats,
            // the last value read wins.
            override fun decode(reader: ProtoReader): LogSInt32Value {
                var value_: Int = 0
                var last_occurence_total_uptime_s: Int = 0
                var last_occurence_motor_total_time_s: Int = 0
                // Tags other than 1 to 3 are read through readUnknownField, and forEachTag returns
                // them collected so that a later encode writes them back.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> value_ = ProtoAdapter.SINT32.decode(reader)
                        2 -> last_occurence_total_uptime_s = ProtoAdapter.UINT32.decode(reader)
                        3 -> last_occurence_motor_total_time_s = ProtoAdapter.UINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LogSInt32Value(
                        value_ = value_,
                        last_occurence_total_uptime_s = last_occurence_total_uptime_s,
                        last_occurence_motor_total_time_s = last_occurence_motor_total_time_s,
                        unknownFields = unknownFields
                )
            }

            // All three numeric fields are kept and only the retained unknown bytes are dropped.
            override fun redact(value: LogSInt32Value): LogSInt32Value = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
