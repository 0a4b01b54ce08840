/*
 * Wraps a single BaudRate choice for a UART as an immutable proto3 message and serialises it
 * through the companion ADAPTER, which hands the enum's own wire form to BaudRate.ADAPTER.
 * BAUDRATE_NOT_SPECIFIED is the default: a new message holds it, a decoded message keeps it when
 * tag 1 is absent, and it is never written out. If the input carries a rate number that BaudRate
 * does not know, decode keeps it as an unknown varint field instead of failing. Re-encoding then
 * passes that value through unchanged.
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

class ComParameter(
    @field:WireField(
        tag = 1,
        adapter = "com.vellavik.fmpprotobuf.scheme.BaudRate#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "uartBaudrate"
    )
    val uart_baudrate: BaudRate = BaudRate.BAUDRATE_NOT_SPECIFIED,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ComParameter, Nothing>(ADAPTER, unknownFields) {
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
        if (other !is ComParameter) return false
        // Unknown bytes take part in equality, including any unrecognised rate kept by decode.
        if (unknownFields != other.unknownFields) return false
        if (uart_baudrate != other.uart_baudrate) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // result that really is 0 is recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uart_baudrate.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """uart_baudrate=$uart_baudrate"""
        return result.joinToString(prefix = "ComParameter{", separator = ", ", postfix = "}")
    }

    public fun copy(
        uart_baudrate: BaudRate = this.uart_baudrate,
        unknownFields: ByteString = this.unknownFields
    ): ComParameter = ComParameter(uart_baudrate, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ComParameter> = object :
                ProtoAdapter<ComParameter>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    ComParameter::class, 
                    "type.googleapis.com/FMP.ComParameter", 
                    Syntax.PROTO_3, 
                    null, 
                    "_fmp_msg.proto"
                ) {
            override fun encodedSize(`value`: ComParameter): Int {
                var size = value.unknownFields.size
                // The size count must skip the default exactly as both encode overloads do.
                // Otherwise the length written for this message, when it is embedded elsewhere,
                // would not match its bytes.
                if (value.uart_baudrate != BaudRate.BAUDRATE_NOT_SPECIFIED) size +=
                        BaudRate.ADAPTER.encodedSizeWithTag(1, value.uart_baudrate)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ComParameter) {
                if (value.uart_baudrate != BaudRate.BAUDRATE_NOT_SPECIFIED)
                        BaudRate.ADAPTER.encodeWithTag(writer, 1, value.uart_baudrate)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: ComParameter) {
                // The reverse writer builds from the end, so writing the unknown bytes before tag
                // 1 leaves tag 1 first in the final output, as in the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.uart_baudrate != BaudRate.BAUDRATE_NOT_SPECIFIED)
                        BaudRate.ADAPTER.encodeWithTag(writer, 1, value.uart_baudrate)
            }

            override fun decode(reader: ProtoReader): ComParameter {
                var uart_baudrate: BaudRate = BaudRate.BAUDRATE_NOT_SPECIFIED
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  // An unrecognised number throws EnumConstantNotFoundException. Catching it
                  // stores the value as a raw varint under tag 1 and leaves uart_baudrate at its
                  // earlier value, which is BAUDRATE_NOT_SPECIFIED unless a valid tag 1 came
                  // before.
                  1 -> try {
                    uart_baudrate = BaudRate.ADAPTER.decode(reader)
                  } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }
                  else -> reader.readUnknownField(tag)
                } }
                return ComParameter(
                    uart_baudrate = uart_baudrate,
                    unknownFields = unknownFields
                )
            }
            // Redaction keeps the rate but drops the unknown bytes, which also throws away any
            // unrecognised rate value kept by decode.
            override fun redact(`value`: ComParameter): ComParameter =
                    value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
