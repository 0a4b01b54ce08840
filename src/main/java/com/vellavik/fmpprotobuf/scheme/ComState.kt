/*
 * Carries one readiness flag as an immutable proto3 message and serialises it through the
 * companion ADAPTER, using the BOOL adapter for tag 1. False is the default and is never written,
 * so a message with the flag false encodes to just its unknown bytes, which may be none at all.
 * decode starts from false, sets the flag only when tag 1 appears, and keeps every other tag as
 * unknown bytes. equals, hashCode and both encoders carry those bytes along.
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

class ComState(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "comReady"
    )
    val com_ready: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ComState, Nothing>(ADAPTER, unknownFields) {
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
        if (other !is ComState) return false
        if (unknownFields != other.unknownFields) return false
        if (com_ready != other.com_ready) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // result that really is 0 is recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + com_ready.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The flag is printed whether true or false, but the unknown bytes are left out.
        result += """com_ready=$com_ready"""
        return result.joinToString(prefix = "ComState{", separator = ", ", postfix = "}")
    }

    public fun copy(
        com_ready: Boolean = this.com_ready,
        unknownFields: ByteString = this.unknownFields
    ): ComState = ComState(com_ready, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ComState> = object :
                ProtoAdapter<ComState>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    ComState::class, 
                    "type.googleapis.com/FMP.ComState", 
                    Syntax.PROTO_3, 
                    null, 
                    "_fmp_msg.proto"
                ) {
            override fun encodedSize(`value`: ComState): Int {
                var size = value.unknownFields.size
                // A true flag costs 2 bytes, one for the tag and one for the value, while false
                // adds nothing. This matches the skip in both encode overloads.
                if (value.com_ready) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
                        value.com_ready)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ComState) {
                if (value.com_ready) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.com_ready)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: ComState) {
                // The unknown bytes are written first because the reverse writer builds from the
                // end, which puts tag 1 ahead of them in the final output.
                writer.writeBytes(value.unknownFields)
                if (value.com_ready) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.com_ready)
            }

            override fun decode(reader: ProtoReader): ComState {
                var com_ready: Boolean = false
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  // If tag 1 appears more than once, each decode overwrites the earlier value, so
                  // the last one wins.
                  1 -> com_ready = ProtoAdapter.BOOL.decode(reader)
                  else -> reader.readUnknownField(tag)
                } }
                return ComState(
                    com_ready = com_ready,
                    unknownFields = unknownFields
                )
            }
            // Redaction keeps the flag and only drops the unknown bytes.
            override fun redact(`value`: ComState): ComState = value.copy(unknownFields
                    = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
