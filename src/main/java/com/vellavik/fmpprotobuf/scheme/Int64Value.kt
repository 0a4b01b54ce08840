/*
 * Int64Value is a proto3 message that holds one signed 64-bit number under tag 1, and it keeps any
 * tags it does not recognise as raw unknown-field bytes. The companion ADAPTER does all the wire
 * work. Its encodedSize and both encode overloads leave the field out when the value is zero, and
 * decode falls back to zero when tag 1 is absent, so zero and "not sent" cannot be told apart.
 * Instances are immutable, so changing a value means calling copy. equals and hashCode take both
 * the number and the unknown bytes into account.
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

class Int64Value(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    declaredName = "value",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val value_: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Int64Value, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws, so code built against this class must construct instances directly or use
   * copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two instances holding the same number but different preserved unknown bytes are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Int64Value) return false
    if (unknownFields != other.unknownFields) return false
    if (value_ != other.value_) return false
    return true
  }

  override fun hashCode(): Int {
    // A stored hash of zero means "not yet computed", so a genuine hash of zero is recomputed on
    // every call. For example, with value_ = 5L the result is unknownFieldsHash * 37 + 5.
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
    return result.joinToString(prefix = "Int64Value{", separator = ", ", postfix = "}")
  }

  fun copy(value_: Long = this.value_, unknownFields: ByteString = this.unknownFields):
      Int64Value = Int64Value(value_, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Int64Value> = object : ProtoAdapter<Int64Value>(
      FieldEncoding.LENGTH_DELIMITED, 
      Int64Value::class, 
      "type.googleapis.com/FMP.Int64Value", 
      Syntax.PROTO_3, 
      null, 
      "_fmp_wrappers.proto"
    ) {
      override fun encodedSize(value: Int64Value): Int {
        var size = value.unknownFields.size
        // A zero value_ adds nothing, so a default instance with no unknown fields has an encoded
        // size of 0. This check must stay in step with the ones in both encode methods.
        if (value.value_ != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.value_)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Int64Value) {
        if (value.value_ != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.value_)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its output from the back, so writing the unknown bytes first puts
      // them after tag 1, which gives the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: Int64Value) {
        writer.writeBytes(value.unknownFields)
        if (value.value_ != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.value_)
      }

      override fun decode(reader: ProtoReader): Int64Value {
        var value_: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last occurrence wins.
            1 -> value_ = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Int64Value(
          value_ = value_,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps the number and drops only the preserved unknown bytes.
      override fun redact(value: Int64Value): Int64Value = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
