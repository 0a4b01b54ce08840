/*
 * Wraps one unsigned 64-bit protobuf field (tag 1), held in a signed Long, together with any
 * unrecognized wire bytes, as an immutable Wire message. The companion ADAPTER sizes, encodes,
 * decodes and redacts instances. It follows the proto3 rule that a zero value is never written, so
 * a message with no tag 1 decodes back to 0. Unknown fields read during decoding are kept, written
 * out again on encoding, and counted in equality and hashing.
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

class UInt64Value(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.OMIT_IDENTITY,
        declaredName = "value",
    )
    val value_: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UInt64Value, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws; instances are built through the constructor or copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UInt64Value) return false
        // Two messages with the same value_ but different unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (value_ != other.value_) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in super.hashCode, with 0 meaning not yet computed, so a hash that
        // really is 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + value_.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """value_=$value_"""
        return result.joinToString(prefix = "UInt64Value{", separator = ", ", postfix = "}")
    }

    fun copy(
        value_: Long = this.value_,
        unknownFields: ByteString = this.unknownFields,
    ): UInt64Value = UInt64Value(value_, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UInt64Value> =
            object : ProtoAdapter<UInt64Value>(
                FieldEncoding.LENGTH_DELIMITED,
                UInt64Value::class,
                "type.googleapis.com/FMP.UInt64Value",
                Syntax.PROTO_3,
                null,
                "_fmp_wrappers.proto",
            ) {
                override fun encodedSize(value: UInt64Value): Int {
                    var size = value.unknownFields.size
                    // The one-byte key plus the varint is counted only for nonzero values. For
                    // example, value 1 adds 2 bytes, and a negative Long adds 11 because it needs
                    // a 10-byte varint.
                    if (value.value_ != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.value_)
                    return size
                }

                override fun encode(
                    writer: ProtoWriter,
                    value: UInt64Value,
                ) {
                    if (value.value_ != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.value_)
                    // Unknown bytes go after the known field, the same order the reverse writer
                    // produces.
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(
                    writer: ReverseProtoWriter,
                    value: UInt64Value,
                ) {
                    // ReverseProtoWriter fills its buffer from the end, so writing the unknown
                    // bytes first places them after tag 1 in the output.
                    writer.writeBytes(value.unknownFields)
                    if (value.value_ != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.value_)
                }

                override fun decode(reader: ProtoReader): UInt64Value {
                    var value_ = 0L
                    val unknownFields =
                        reader.forEachTag { tag ->
                            when (tag) {
                                // If tag 1 appears more than once, each read overwrites value_, so
                                // the last occurrence wins.
                                1 -> value_ = ProtoAdapter.UINT64.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                    return UInt64Value(
                        value_ = value_,
                        unknownFields = unknownFields,
                    )
                }

                // Only the unknown fields are dropped; value_ is kept unchanged.
                override fun redact(value: UInt64Value): UInt64Value =
                    value.copy(
                        unknownFields = ByteString.EMPTY,
                    )
            }

        private const val serialVersionUID: Long = 0L
    }
}
