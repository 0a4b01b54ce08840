/*
 * Holds twelve optional LogUInt32Value fields under protobuf tags 1 to 12 as an immutable message,
 * and its companion ADAPTER converts it to and from proto3 wire bytes. Decoding fills one local
 * per tag, keeps every unrecognised tag in unknownFields, and both encoders write those bytes
 * back, so fields this type does not know survive a decode and re-encode. equals, hashCode and
 * toString walk the same twelve fields in tag order, and hashCode caches its result in the Message
 * base. copy builds a changed instance, and the adapter's redact uses it to redact each present
 * field and drop the unknown bytes.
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
 * Each property is nullable with a null default, and null stands for a field absent from the wire,
 * so a message built with no arguments has nothing set and encodes only its unknownFields. Every
 * tag number in the WireField annotations must match the tag used in the adapter's encodedSize,
 * encode, decode and redact below; changing one without the others breaks round-tripping. jsonName
 * gives the camelCase key used in JSON while the Kotlin property keeps its snake_case name.
 */
class LogKickback(
    @field:WireField(
        tag = 1,
        adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "stopCounter"
    )
    val stop_counter: LogUInt32Value? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "deactivationCounter"
    )
    val deactivation_counter: LogUInt32Value? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "fiveSecondCounter"
    )
    val five_second_counter: LogUInt32Value? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "tenSecondCounter"
    )
    val ten_second_counter: LogUInt32Value? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "thirtySecondCounter"
    )
    val thirty_second_counter: LogUInt32Value? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "lateCounter"
    )
    val late_counter: LogUInt32Value? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "selftestCounter"
    )
    val selftest_counter: LogUInt32Value? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "selftestSuccessCounter"
    )
    val selftest_success_counter: LogUInt32Value? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "leaverCounter"
    )
    val leaver_counter: LogUInt32Value? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "motorCurrent"
    )
    val motor_current: LogUInt32Value? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "selftestResult"
    )
    val selftest_result: LogUInt32Value? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "overcurrentCounter"
    )
    val overcurrent_counter: LogUInt32Value? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LogKickback, Nothing>(ADAPTER, unknownFields) {
    // HIDDEN makes newBuilder invisible to Kotlin callers, so it exists only to satisfy the
    // abstract member of Message.
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    // The Nothing return type tells the compiler this never returns normally; every call throws
    // AssertionError.
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Checks run cheapest first: the same reference returns true at once, and any other type
    // returns false before fields are compared.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LogKickback) return false
        // unknownFields take part in equality, so two messages with identical known fields but
        // different preserved unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (stop_counter != other.stop_counter) return false
        if (deactivation_counter != other.deactivation_counter) return false
        if (five_second_counter != other.five_second_counter) return false
        if (ten_second_counter != other.ten_second_counter) return false
        if (thirty_second_counter != other.thirty_second_counter) return false
        if (late_counter != other.late_counter) return false
        if (selftest_counter != other.selftest_counter) return false
        if (selftest_success_counter != other.selftest_success_counter) return false
        if (leaver_counter != other.leaver_counter) return false
        if (motor_current != other.motor_current) return false
        if (selftest_result != other.selftest_result) return false
        if (overcurrent_counter != other.overcurrent_counter) return false
        return true
    }

    // The hash is kept in the base class field super.hashCode, where 0 means not yet computed, so
    // later calls return the stored value without touching the fields.
    override fun hashCode(): Int {
        var result = super.hashCode
        // If the real hash happens to be 0 it is recomputed on each call; the result is still
        // correct, only not cached.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds one field's hash, with 0 for
            // an absent field, so field order matters and Int overflow just wraps. With
            // unknown-bytes hash u and only stop_counter set to hash h, the result is u*37^12 +
            // h*37^11, wrapped to 32 bits.
            result = result * 37 + (stop_counter?.hashCode() ?: 0)
            result = result * 37 + (deactivation_counter?.hashCode() ?: 0)
            result = result * 37 + (five_second_counter?.hashCode() ?: 0)
            result = result * 37 + (ten_second_counter?.hashCode() ?: 0)
            result = result * 37 + (thirty_second_counter?.hashCode() ?: 0)
            result = result * 37 + (late_counter?.hashCode() ?: 0)
            result = result * 37 + (selftest_counter?.hashCode() ?: 0)
            result = result * 37 + (selftest_success_counter?.hashCode() ?: 0)
            result = result * 37 + (leaver_counter?.hashCode() ?: 0)
            result = result * 37 + (motor_current?.hashCode() ?: 0)
            result = result * 37 + (selftest_result?.hashCode() ?: 0)
            result = result * 37 + (overcurrent_counter?.hashCode() ?: 0)
            // The cache write has no locking; two threads racing here both compute and store the
            // same value from the same immutable fields.
            super.hashCode = result
        }
        return result
    }

    // Only present fields are listed, in tag order, and unknownFields never appear.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (stop_counter != null) result += """stop_counter=$stop_counter"""
        if (deactivation_counter != null) result += """deactivation_counter=$deactivation_counter"""
        if (five_second_counter != null) result += """five_second_counter=$five_second_counter"""
        if (ten_second_counter != null) result += """ten_second_counter=$ten_second_counter"""
        if (thirty_second_counter != null) result += """thirty_second_counter=$thirty_second_counter"""
        if (late_counter != null) result += """late_counter=$late_counter"""
        if (selftest_counter != null) result += """selftest_counter=$selftest_counter"""
        if (selftest_success_counter != null) result +=
            """selftest_success_counter=$selftest_success_counter"""
        if (leaver_counter != null) result += """leaver_counter=$leaver_counter"""
        if (motor_current != null) result += """motor_current=$motor_current"""
        if (selftest_result != null) result += """selftest_result=$selftest_result"""
        if (overcurrent_counter != null) result += """overcurrent_counter=$overcurrent_counter"""
        // With only late_counter set the text is "LogKickback{late_counter=...}", and with nothing
        // set it is "LogKickback{}".
        return result.joinToString(prefix = "LogKickback{", separator = ", ", postfix = "}")
    }

    // Each parameter defaults to the current value, so naming one argument changes only that
    // field; passing null explicitly clears a field, and unknownFields carry over unless replaced.
    fun copy(
        stop_counter: LogUInt32Value? = this.stop_counter,
        deactivation_counter: LogUInt32Value? = this.deactivation_counter,
        five_second_counter: LogUInt32Value? = this.five_second_counter,
        ten_second_counter: LogUInt32Value? = this.ten_second_counter,
        thirty_second_counter: LogUInt32Value? = this.thirty_second_counter,
        late_counter: LogUInt32Value? = this.late_counter,
        selftest_counter: LogUInt32Value? = this.selftest_counter,
        selftest_success_counter: LogUInt32Value? = this.selftest_success_counter,
        leaver_counter: LogUInt32Value? = this.leaver_counter,
        motor_current: LogUInt32Value? = this.motor_current,
        selftest_result: LogUInt32Value? = this.selftest_result,
        overcurrent_counter: LogUInt32Value? = this.overcurrent_counter,
        unknownFields: ByteString = this.unknownFields
    ): LogKickback = LogKickback(stop_counter, deactivation_counter, five_second_counter,
        ten_second_counter, thirty_second_counter, late_counter, selftest_counter,
        selftest_success_counter, leaver_counter, motor_current, selftest_result,
        overcurrent_counter, unknownFields)

    companion object {
        // JvmField exposes ADAPTER as a plain static field, which is how the "#ADAPTER" strings in
        // the WireField annotations name an adapter.
        @JvmField
        val ADAPTER: ProtoAdapter<LogKickback> = object : ProtoAdapter<LogKickback>(
            FieldEncoding.LENGTH_DELIMITED, 
            LogKickback::class, 
            "type.googleapis.com/FMP.LogKickback", 
            Syntax.PROTO_3, 
            null, 
            "_fmp_msg.proto"
        ) {
            // The total must equal the byte count encode actually writes, since the length prefix
            // of an enclosing message is taken from it. Unknown bytes are counted as-is because
            // they are copied verbatim, and each field adds its tag, length prefix and body
            // through LogUInt32Value's adapter.
            public override fun encodedSize(value: LogKickback): Int = value.unknownFields.size +
                LogUInt32Value.ADAPTER.encodedSizeWithTag(1, value.stop_counter) +
                LogUInt32Value.ADAPTER.encodedSizeWithTag(2, value.deactivation_counter) +
                LogUInt32Value.ADAPTER.encodedSizeWithTag(3, value.five_second_counter) +
                LogUInt32Value.ADAPTER.encodedSizeWithTag(4, value.ten_second_counter) +
                LogUInt32Value.ADAPTER.encodedSizeWithTag(5, value.thirty_second_counter) +
                LogUInt32Value.ADAPTER.encodedSizeWithTag(6, value.late_counter) +
                LogUInt32Value.ADAPTER.encodedSizeWithTag(7, value.selftest_counter) +
                LogUInt32Value.ADAPTER.encodedSizeWithTag(8, value.selftest_success_counter) +
                LogUInt32Value.ADAPTER.encodedSizeWithTag(9, value.leaver_counter) +
                LogUInt32Value.ADAPTER.encodedSizeWithTag(10, value.motor_current) +
                LogUInt32Value.ADAPTER.encodedSizeWithTag(11, value.selftest_result) +
                LogUInt32Value.ADAPTER.encodedSizeWithTag(12, value.overcurrent_counter)

            // Writes fields in ascending tag order from 1 to 12 and appends the preserved unknown
            // bytes last.
            public override fun encode(writer: ProtoWriter, value: LogKickback) {
                LogUInt32Value.ADAPTER.encodeWithTag(writer, 1, value.stop_counter)
                LogUInt32Value.ADAPTER.encodeWithTag(writer, 2, value.deactivation_counter)
                LogUInt32Value.ADAPTER.encodeWithTag(writer, 3, value.five_second_counter)
                LogUInt32Value.ADAPTER.encodeWithTag(writer, 4, value.ten_second_counter)
                LogUInt32Value.ADAPTER.encodeWithTag(writer, 5, value.thirty_second_counter)
                LogUInt32Value.ADAPTER.encodeWithTag(writer, 6, value.late_counter)
                LogUInt32Value.ADAPTER.encodeWithTag(writer, 7, value.selftest_counter)
                LogUInt32Value.ADAPTER.encodeWithTag(writer, 8, value.selftest_success_counter)
                LogUInt32Value.ADAPTER.encodeWithTag(writer, 9, value.leaver_counter)
                LogUInt32Value.ADAPTER.encodeWithTag(writer, 10, value.motor_current)
                LogUInt32Value.ADAPTER.encodeWithTag(writer, 11, value.selftest_result)
                LogUInt32Value.ADAPTER.encodeWithTag(writer, 12, value.overcurrent_counter)
                // Writing unknownFields after the known fields keeps bytes from an unrecognised
                // tag in the output instead of losing them on re-encode.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards, so steps run in the
            // opposite order to the forward encoder: unknown bytes first, then tag 12 down to 1.
            // The finished bytes come out in the same order as the forward path, fields 1 to 12
            // then unknown bytes.
            public override fun encode(writer: ReverseProtoWriter, value: LogKickback) {
                writer.writeBytes(value.unknownFields)
                LogUInt32Value.ADAPTER.encodeWithTag(writer, 12, value.overcurrent_counter)
                LogUInt32Value.ADAPTER.encodeWithTag(writer, 11, value.selftest_result)
                LogUInt32Value.ADAPTER.encodeWithTag(writer, 10, value.motor_current)
                LogUInt32Value.ADAPTER.encodeWithTag(writer, 9, value.leaver_counter)
                LogUInt32Value.ADAPTER.encodeWithTag(writer, 8, value.selftest_success_counter)
                LogUInt32Value.ADAPTER.encodeWithTag(writer, 7, value.selftest_counter)
                LogUInt32Value.ADAPTER.encodeWithTag(writer, 6, value.late_counter)
                LogUInt32Value.ADAPTER.encodeWithTag(writer, 5, value.thirty_second_counter)
                LogUInt32Value.ADAPTER.encodeWithTag(writer, 4, value.ten_second_counter)
                LogUInt32Value.ADAPTER.encodeWithTag(writer, 3, value.five_second_counter)
                LogUInt32Value.ADAPTER.encodeWithTag(writer, 2, value.deactivation_counter)
                LogUInt32Value.ADAPTER.encodeWithTag(writer, 1, value.stop_counter)
            }

            // Every field starts as null so a tag missing from the input stays absent in the
            // result, and an empty input yields a message with no fields set and empty
            // unknownFields.
            public override fun decode(reader: ProtoReader): LogKickback {
                var stop_counter: LogUInt32Value? = null
                var deactivation_counter: LogUInt32Value? = null
                var five_second_counter: LogUInt32Value? = null
                var ten_second_counter: LogUInt32Value? = null
                var thirty_second_counter: LogUInt32Value? = null
                var late_counter: LogUInt32Value? = null
                var selftest_counter: LogUInt32Value? = null
                var selftest_success_counter: LogUInt32Value? = null
                var leaver_counter: LogUInt32Value? = null
                var motor_current: LogUInt32Value? = null
                var selftest_result: LogUInt32Value? = null
                var overcurrent_counter: LogUInt32Value? = null
                // forEachTag calls the block once per field tag until the end of this message and
                // returns the bytes gathered by readUnknownField as a ByteString.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each known tag hands the reader to LogUInt32Value's adapter to read the
                        // nested message; if a tag occurs twice the later value replaces the
                        // earlier one, because the variable is simply reassigned.
                        1 -> stop_counter = LogUInt32Value.ADAPTER.decode(reader)
                        2 -> deactivation_counter = LogUInt32Value.ADAPTER.decode(reader)
                        3 -> five_second_counter = LogUInt32Value.ADAPTER.decode(reader)
                        4 -> ten_second_counter = LogUInt32Value.ADAPTER.decode(reader)
                        5 -> thirty_second_counter = LogUInt32Value.ADAPTER.decode(reader)
                        6 -> late_counter = LogUInt32Value.ADAPTER.decode(reader)
                        7 -> selftest_counter = LogUInt32Value.ADAPTER.decode(reader)
                        8 -> selftest_success_counter = LogUInt32Value.ADAPTER.decode(reader)
                        9 -> leaver_counter = LogUInt32Value.ADAPTER.decode(reader)
                        10 -> motor_current = LogUInt32Value.ADAPTER.decode(reader)
                        11 -> selftest_result = LogUInt32Value.ADAPTER.decode(reader)
                        12 -> overcurrent_counter = LogUInt32Value.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments pass each decoded local to the matching property, so the
                // constructor's parameter order does not have to line up with the list of locals.
                return LogKickback(
                    stop_counter = stop_counter,
                    deactivation_counter = deactivation_counter,
                    five_second_counter = five_second_counter,
                    ten_second_counter = ten_second_counter,
                    thirty_second_counter = thirty_second_counter,
                    late_counter = late_counter,
                    selftest_counter = selftest_counter,
                    selftest_success_counter = selftest_success_counter,
                    leaver_counter = leaver_counter,
                    motor_current = motor_current,
                    selftest_result = selftest_result,
                    overcurrent_counter = overcurrent_counter,
                    unknownFields = unknownFields
                )
            }

            // Each present field is passed through LogUInt32Value's redact, and absent fields stay
            // null because let runs only on non-null values.
            public override fun redact(value: LogKickback): LogKickback = value.copy(
                stop_counter = value.stop_counter?.let(LogUInt32Value.ADAPTER::redact),
                deactivation_counter = value.deactivation_counter?.let(LogUInt32Value.ADAPTER::redact),
                five_second_counter = value.five_second_counter?.let(LogUInt32Value.ADAPTER::redact),
                ten_second_counter = value.ten_second_counter?.let(LogUInt32Value.ADAPTER::redact),
                thirty_second_counter = value.thirty_second_counter?.let(LogUInt32Value.ADAPTER::redact),
                late_counter = value.late_counter?.let(LogUInt32Value.ADAPTER::redact),
                selftest_counter = value.selftest_counter?.let(LogUInt32Value.ADAPTER::redact),
                selftest_success_counter = value.selftest_success_counter?.let(LogUInt32Value.ADAPTER::redact),
                leaver_counter = value.leaver_counter?.let(LogUInt32Value.ADAPTER::redact),
                motor_current = value.motor_current?.let(LogUInt32Value.ADAPTER::redact),
                selftest_result = value.selftest_result?.let(LogUInt32Value.ADAPTER::redact),
                overcurrent_counter = value.overcurrent_counter?.let(LogUInt32Value.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixes the Java serialization version at 0 so a serialized form does not depend on a
        // computed class hash.
        private const val serialVersionUID: Long = 0L
    }
}
