/*
 * Wraps a single Int as a one-field proto3 message so it can be carried where a message is
 * expected, with a companion ADAPTER for sizing, writing, reading and redaction. Under proto3
 * rules a value_ of 0 is never written. As a result, a message that held 0 and one with no tag 1
 * decode the same way, to 0. Unrecognised tags are kept in unknownFields and written back on
 * encode.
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
 * The Kotlin property is value_, but declaredName maps it to the proto field named value.
 */
public class Int32Value(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    declaredName = "value",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val value_: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Int32Value, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Int32Value) return false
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

  /**
   * value_ is printed even when 0, for example Int32Value{value_=0}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """value_=$value_"""
    return result.joinToString(prefix = "Int32Value{", separator = ", ", postfix = "}")
  }

  public fun copy(value_: Int = this.value_, unknownFields: ByteString = this.unknownFields):
      Int32Value = Int32Value(value_, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Int32Value> = object : ProtoAdapter<Int32Value>(
      FieldEncoding.LENGTH_DELIMITED,
      Int32Value::class,
      "type.googleapis.com/FMP.Int32Value",
      Syntax.PROTO_3,
      null,
      "_fmp_wrappers.proto"
    ) {
      // For example, value_ 300 costs one tag byte plus a two-byte varint, 3 bytes in all. Any
      // negative value is sign-extended to a ten-byte varint, 11 bytes with the tag.
      override fun encodedSize(`value`: Int32Value): Int {
        var size = value.unknownFields.size
        if (value.value_ != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.value_)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Int32Value) {
        if (value.value_ != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.value_)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter prepends, so this order still places tag 1 ahead of the unknown fields,
      // as the forward encode does.
      override fun encode(writer: ReverseProtoWriter, `value`: Int32Value) {
        writer.writeBytes(value.unknownFields)
        if (value.value_ != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.value_)
      }

      // value_ starts at 0 so an absent tag 1 reads back as 0. A repeated tag 1 keeps the last
      // value read.
      override fun decode(reader: ProtoReader): Int32Value {
        var value_: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> value_ = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Int32Value(
          value_ = value_,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are cleared; value_ is kept unchanged.
      override fun redact(`value`: Int32Value): Int32Value = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
