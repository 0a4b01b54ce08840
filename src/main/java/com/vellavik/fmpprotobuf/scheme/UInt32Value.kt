/*
 * Wraps one unsigned 32-bit value in a proto3 message and converts it to and from protobuf bytes
 * through the companion ADAPTER. A zero value is never written, so an empty message decodes to
 * value_ = 0, and unrecognised tags are kept in unknownFields and written back on encode.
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
 * Wrapper message for UInt32
 */
public class UInt32Value(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    declaredName = "value",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val value_: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UInt32Value, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields are compared as well, so equal values that carry different extra tags are not
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UInt32Value) return false
    if (unknownFields != other.unknownFields) return false
    if (value_ != other.value_) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field; 0 means not computed, so a hash of 0 is recomputed
   * each time.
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

  /**
   * value_ is shown even when it is 0, e.g. UInt32Value{value_=0}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """value_=$value_"""
    return result.joinToString(prefix = "UInt32Value{", separator = ", ", postfix = "}")
  }

  public fun copy(value_: Int = this.value_, unknownFields: ByteString = this.unknownFields):
      UInt32Value = UInt32Value(value_, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<UInt32Value> = object : ProtoAdapter<UInt32Value>(
      FieldEncoding.LENGTH_DELIMITED, 
      UInt32Value::class, 
      "type.googleapis.com/FMP.UInt32Value", 
      Syntax.PROTO_3, 
      null, 
      "_fmp_wrappers.proto"
    ) {
      // Example: value_ = 1 gives 2 bytes, a key byte for tag 1 and a one-byte varint; value_ = 0
      // counts only the unknown-field bytes.
      override fun encodedSize(`value`: UInt32Value): Int {
        var size = value.unknownFields.size
        if (value.value_ != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.value_)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UInt32Value) {
        if (value.value_ != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.value_)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds from the end, so unknown fields are written first here in order
      // to land after tag 1 in the output.
      override fun encode(writer: ReverseProtoWriter, `value`: UInt32Value) {
        writer.writeBytes(value.unknownFields)
        if (value.value_ != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.value_)
      }

      override fun decode(reader: ProtoReader): UInt32Value {
        var value_: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value wins.
            1 -> value_ = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UInt32Value(
          value_ = value_,
          unknownFields = unknownFields
        )
      }

      // Drops only unknown fields; value_ is kept.
      override fun redact(`value`: UInt32Value): UInt32Value = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
