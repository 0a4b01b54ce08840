/*
 * Holds one signed 32-bit integer as a protobuf message and moves it to and from wire bytes
 * through the companion ADAPTER, which the Message base receives at construction. The value is
 * written as a zigzag varint under tag 1, and zero is left out. Unknown fields kept from decoding
 * are written back, so they survive a round trip.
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
 * Wrapper message for `sint32`.
 */
public class SInt32Value(
  /**
   * The sint32 value.
   */
  value_: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SInt32Value, Nothing>(ADAPTER, unknownFields) {
  /**
   * The sint32 value.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "value"
  )
  /**
   * Zero is the proto3 default and is never written, so 0 and an absent field both decode to 0.
   */
  public val value_: Int = value_

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SInt32Value) return false
    // Unknown fields count toward equality, so two messages with the same value but different
    // retained bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (value_ != other.value_) return false
    return true
  }

  /**
   * Caches the hash in the base class field, where 0 means not yet computed, so a hash that works
   * out to 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + value_.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """value_=$value_"""
    return result.joinToString(prefix = "SInt32Value{", separator = ", ", postfix = "}")
  }

  public fun copy(
    value_: Int = this.value_,
    unknownFields: ByteString = this.unknownFields
  ): SInt32Value = SInt32Value(value_, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SInt32Value> = object : ProtoAdapter<SInt32Value>(
      FieldEncoding.LENGTH_DELIMITED, 
      SInt32Value::class, 
      "type.googleapis.com/FMP.SInt32Value", 
      Syntax.PROTO_3, 
      null, 
      "_fmp_wrappers.proto"
    ) {
      override fun encodedSize(value: SInt32Value): Int {
        var size = value.unknownFields.size
        // Zigzag maps -1 to 1, so value -1 costs one tag byte plus one varint byte, 2 in total,
        // while zero adds nothing.
        if (value.value_ != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(1, value.value_)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SInt32Value) {
        if (value.value_ != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 1, value.value_)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer back to front, so unknown fields are written first here to
      // end up after the field, in the same byte order as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: SInt32Value) {
        writer.writeBytes(value.unknownFields)
        if (value.value_ != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 1, value.value_)
      }

      override fun decode(reader: ProtoReader): SInt32Value {
        var value_: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each read overwrites the last, so the final
            // occurrence wins.
            1 -> value_ = ProtoAdapter.SINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SInt32Value(
          value_ = value_,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped; the value is not marked redacted and is kept as is.
      override fun redact(value: SInt32Value): SInt32Value = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
