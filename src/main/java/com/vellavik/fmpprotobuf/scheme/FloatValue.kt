/*
 * Wraps a single float as a proto3 message and converts it to and from the wire format through the
 * companion ADAPTER. The property value_ maps to the proto field named value. It is left out of
 * the output when it equals 0.0f, and decoding restores that default. Unrecognised tags are kept
 * in unknownFields and written back after the value.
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
 * Wrapper message for `float`.
 */
class FloatValue(
    /**
     * The float value.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        declaredName = "value",
        label = WireField.Label.OMIT_IDENTITY
    )
    val value_: Float = 0.0f,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FloatValue, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * value_ is compared with the Kotlin Float operator, which follows IEEE rules: NaN held in two
     * distinct instances compares unequal, and 0.0f equals -0.0f.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FloatValue) return false
        if (unknownFields != other.unknownFields) return false
        if (value_ != other.value_) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + value_.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """value_=$value_"""
        return result.joinToString(prefix = "FloatValue{", separator = ", ", postfix = "}")
    }

    public fun copy(value_: Float = this.value_, unknownFields: ByteString = this.unknownFields):
            FloatValue = FloatValue(value_, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<FloatValue> = object : ProtoAdapter<FloatValue>(
            FieldEncoding.LENGTH_DELIMITED,
            FloatValue::class,
            "type.googleapis.com/FMP.FloatValue",
            Syntax.PROTO_3,
            null,
            "_fmp_wrappers.proto"
        ) {
            // Uses Float.equals rather than ==, which tells -0.0f apart from 0.0f, so a negative
            // zero is still written. A non-default value always costs 5 bytes (1 tag byte and 4
            // fixed32 bytes); for example, 1.5f adds 5 to the unknownFields length.
            public override fun encodedSize(value: FloatValue): Int {
                var size = value.unknownFields.size
                if (!value.value_.equals(0.0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(1,
                    value.value_)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: FloatValue) {
                if (!value.value_.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.value_)
                writer.writeBytes(value.unknownFields)
            }

            // Calls come in the reverse order of the forward encode because this writer builds its
            // output from the end, which leaves unknownFields after the value in the final bytes.
            public override fun encode(writer: ReverseProtoWriter, value: FloatValue) {
                writer.writeBytes(value.unknownFields)
                if (!value.value_.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.value_)
            }

            // Starts at 0.0f so an absent tag yields the default. A repeated tag 1 leaves the last
            // value read, and any other tag is captured into unknownFields.
            public override fun decode(reader: ProtoReader): FloatValue {
                var value_: Float = 0.0f
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> value_ = ProtoAdapter.FLOAT.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FloatValue(
                    value_ = value_,
                    unknownFields = unknownFields
                )
            }

            // Drops only unknownFields; value_ is kept unchanged.
            public override fun redact(`value`: FloatValue): FloatValue = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
