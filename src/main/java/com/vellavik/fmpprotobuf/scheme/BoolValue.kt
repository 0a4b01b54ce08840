/*
 * Wraps one proto3 bool in its own message, encoded as field 1. ADAPTER writes the field only when
 * it is true and then adds any unknown bytes kept from decoding. Because of that, equals, hashCode
 * and the encoded size all depend on both value_ and those bytes. Instances are immutable, and
 * copy makes changed ones.
 */
package com.vellavik.fmpprotobuf.scheme

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.redactElements
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import java.time.Instant
import okio.ByteString

/**
 * Wrapper of one bool, so that an unset value can be told from false.
 */
class BoolValue(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    declaredName = "value",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val value_: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BoolValue, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BoolValue) return false
    if (unknownFields != other.unknownFields) return false
    // Two messages with the same value_ still differ if the unknown bytes they kept are different.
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

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """value_=$value_"""
    return result.joinToString(prefix = "BoolValue{", separator = ", ", postfix = "}")
  }

  fun copy(
    value_: Boolean = this.value_,
    unknownFields: ByteString = this.unknownFields,
  ): BoolValue = BoolValue(value_, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BoolValue> = object : ProtoAdapter<BoolValue>(
      FieldEncoding.LENGTH_DELIMITED,
      BoolValue::class,
      "type.googleapis.com/FMP.BoolValue",
      Syntax.PROTO_3,
      null,
      "fmp.proto"
    ) {
      override fun encodedSize(value: BoolValue): Int {
        var size = value.unknownFields.size
        // False is the proto3 default and adds no bytes. True adds a one-byte tag and a one-byte
        // varint, so a message holding only true has a size of 2.
        if (value.value_ != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.value_)
        return size
      }

      override fun encode(writer: ProtoWriter, value: BoolValue) {
        if (value.value_ != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.value_)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: BoolValue) {
        writer.writeBytes(value.unknownFields)
        // The reverse writer fills its buffer from the end, so writing the unknown bytes first
        // puts field 1 ahead of them, in the same order as the forward encode.
        if (value.value_ != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.value_)
      }

      override fun decode(reader: ProtoReader): BoolValue {
        var value_: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value wins.
            1 -> value_ = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Empty input gives value_ false, the same result as an encoded false.
        return BoolValue(
          value_ = value_,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped, and value_ is kept.
      override fun redact(value: BoolValue): BoolValue = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
