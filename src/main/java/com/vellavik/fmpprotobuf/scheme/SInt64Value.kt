/*
 * Holds one signed 64-bit integer as a protobuf message, with the companion ADAPTER sizing,
 * encoding, decoding and redacting it. The value is written as a zigzag varint under tag 1 and
 * omitted when zero. Retained unknown fields are appended after it in both encoders, so bytes from
 * unrecognised tags survive a decode and re-encode.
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
 * Wrapper message for `sint64`.
 */
public class SInt64Value(
  /**
   * The sint64 value.
   */
  value_: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SInt64Value, Nothing>(ADAPTER, unknownFields) {
  /**
   * The sint64 value.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#SINT64",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "value"
  )
  /**
   * Because zero is omitted on encode and is also the decode default, a message holding 0 encodes
   * to no bytes beyond its unknown fields.
   */
  public val value_: Long = value_

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws; the hidden deprecation keeps it out of Kotlin code, where copy is the way to
   * get a changed instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SInt64Value) return false
    if (unknownFields != other.unknownFields) return false
    if (value_ != other.value_) return false
    return true
  }

  /**
   * The result is cached after the first call; 0 stands for not computed, so a real hash of 0 is
   * simply computed again.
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
    return result.joinToString(prefix = "SInt64Value{", separator = ", ", postfix = "}")
  }

  public fun copy(
    value_: Long = this.value_,
    unknownFields: ByteString = this.unknownFields
  ): SInt64Value = SInt64Value(value_, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SInt64Value> = object : ProtoAdapter<SInt64Value>(
      FieldEncoding.LENGTH_DELIMITED, 
      SInt64Value::class, 
      "type.googleapis.com/FMP.SInt64Value", 
      Syntax.PROTO_3, 
      null, 
      "_fmp_wrappers.proto"
    ) {
      override fun encodedSize(value: SInt64Value): Int {
        var size = value.unknownFields.size
        // Zigzag maps -64 to 127 and -65 to 129, so -64 takes one varint byte and -65 takes two,
        // each plus one tag byte.
        if (value.value_ != 0L) size += ProtoAdapter.SINT64.encodedSizeWithTag(1, value.value_)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SInt64Value) {
        if (value.value_ != 0L) ProtoAdapter.SINT64.encodeWithTag(writer, 1, value.value_)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end, so writing unknown fields before the value
      // puts them after it in the final bytes.
      override fun encode(writer: ReverseProtoWriter, value: SInt64Value) {
        writer.writeBytes(value.unknownFields)
        if (value.value_ != 0L) ProtoAdapter.SINT64.encodeWithTag(writer, 1, value.value_)
      }

      override fun decode(reader: ProtoReader): SInt64Value {
        var value_: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A later tag 1 replaces an earlier one, and any other tag is kept in the
            // unknown-field bytes returned by forEachTag.
            1 -> value_ = ProtoAdapter.SINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SInt64Value(
          value_ = value_,
          unknownFields = unknownFields
        )
      }

      // Redaction removes only the unknown fields, because the value carries no redaction marker.
      override fun redact(value: SInt64Value): SInt64Value = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
