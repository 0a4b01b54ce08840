/*
 * Wraps one protobuf bytes field, tag 1, as an immutable proto3 Wire message. Fields it does not
 * recognize are kept as raw bytes, so they survive a decode-then-encode round trip. The companion
 * ADAPTER does all the wire work: encodedSize and both encode methods skip the field when it is
 * empty, and decode builds a new instance from a reader. Equality, hashing and copy all cover both
 * the value and the unknown fields.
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

class ByteValue(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    declaredName = "value",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val value_: ByteString = ByteString.EMPTY,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ByteValue, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Kotlin code makes new instances with the constructor or copy instead of a builder, so calling
   * this always throws.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ByteValue) return false
    if (unknownFields != other.unknownFields) return false
    if (value_ != other.value_) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is the cache field inherited from Message, where zero means not yet computed, so a
    // value whose real hash is zero is recomputed on each call.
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
    return result.joinToString(prefix = "ByteValue{", separator = ", ", postfix = "}")
  }

  fun copy(value_: ByteString = this.value_, unknownFields: ByteString = this.unknownFields):
      ByteValue = ByteValue(value_, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ByteValue> = object : ProtoAdapter<ByteValue>(
      FieldEncoding.LENGTH_DELIMITED, 
      ByteValue::class, 
      "type.googleapis.com/FMP.ByteValue", 
      Syntax.PROTO_3, 
      null, 
      "_fmp_wrappers.proto"
    ) {
      override fun encodedSize(value: ByteValue): Int {
        var size = value.unknownFields.size
        // Proto3 omits a default value, so an empty value adds nothing. For example, three bytes
        // cost one tag byte, one length byte and three data bytes, five in all.
        if (value.value_ != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.value_)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ByteValue) {
        if (value.value_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.value_)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so unknown fields are written first to
      // land after field 1, which matches the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ByteValue) {
        writer.writeBytes(value.unknownFields)
        if (value.value_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.value_)
      }

      override fun decode(reader: ProtoReader): ByteValue {
        var value_: ByteString = ByteString.EMPTY
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last occurrence wins.
            1 -> value_ = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ByteValue(
          value_ = value_,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown fields and keeps the bytes value.
      override fun redact(value: ByteValue): ByteValue = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
