/*
 * Holds a proto3 config description made of a current value, min, max, step size and an optional
 * list of allowed values, all unsigned 32-bit, and converts it to and from protobuf bytes.
 * Instances are read-only, and changes go through copy, which builds a new instance. The companion
 * ADAPTER does the binary work: encodedSize predicts the length, the two encode overloads produce
 * the same bytes, and decode turns tags back into constructor arguments. Zero scalars are never
 * written, so a zero and an absent field decode alike, and unrecognised tags survive in
 * unknownFields.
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
import com.squareup.wire.`internal`.immutableCopyOf
import okio.ByteString

/**
 * Meta Information about config values
 */
public class UInt32ConfigValue(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    declaredName = "value",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val value_: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val min: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val max: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "stepSize",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val step_size: Int = 0,
  allowed_values: List<Int> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UInt32ConfigValue, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 5 is packed, so all elements go into one length-delimited block instead of one tag per
   * element.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "allowedValues",
    label = WireField.Label.PACKED
  )
  public val allowed_values: List<Int> = immutableCopyOf("allowed_values", allowed_values)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; new variants come from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields take part in equality, so two messages with the same known values but different
   * extra tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UInt32ConfigValue) return false
    if (unknownFields != other.unknownFields) return false
    if (value_ != other.value_) return false
    if (min != other.min) return false
    if (max != other.max) return false
    if (step_size != other.step_size) return false
    if (allowed_values != other.allowed_values) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, where 0 means not yet computed; a hash
   * that comes out as 0 is simply recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + value_.hashCode()
      result = result * 37 + min.hashCode()
      result = result * 37 + max.hashCode()
      result = result * 37 + step_size.hashCode()
      result = result * 37 + allowed_values.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Scalars are always listed, even at 0, while allowed_values appears only when non-empty, e.g.
   * UInt32ConfigValue{value_=5, min=0, max=10, step_size=1}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """value_=$value_"""
    result += """min=$min"""
    result += """max=$max"""
    result += """step_size=$step_size"""
    if (allowed_values.isNotEmpty()) result += """allowed_values=$allowed_values"""
    return result.joinToString(prefix = "UInt32ConfigValue{", separator = ", ", postfix = "}")
  }

  /**
   * Example: copy(max = 20) keeps the other fields and the unknown bytes and changes only max.
   */
  public fun copy(
    value_: Int = this.value_,
    min: Int = this.min,
    max: Int = this.max,
    step_size: Int = this.step_size,
    allowed_values: List<Int> = this.allowed_values,
    unknownFields: ByteString = this.unknownFields,
  ): UInt32ConfigValue = UInt32ConfigValue(value_, min, max, step_size, allowed_values, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<UInt32ConfigValue> = object : ProtoAdapter<UInt32ConfigValue>(
      FieldEncoding.LENGTH_DELIMITED, 
      UInt32ConfigValue::class, 
      "type.googleapis.com/FMP.UInt32ConfigValue", 
      Syntax.PROTO_3, 
      null, 
      "_fmp_msg.proto"
    ) {
      // Example: value_ = 5 alone costs 2 bytes (a key byte for tag 1 plus a one-byte varint);
      // allowed_values = [1, 2, 300] adds a key byte, a length byte and 4 payload bytes, 6 in all,
      // while an empty list adds nothing.
      override fun encodedSize(`value`: UInt32ConfigValue): Int {
        var size = value.unknownFields.size
        if (value.value_ != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.value_)
        if (value.min != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.min)
        if (value.max != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.max)
        if (value.step_size != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.step_size)
        size += ProtoAdapter.UINT32.asPacked().encodedSizeWithTag(5, value.allowed_values)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UInt32ConfigValue) {
        if (value.value_ != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.value_)
        if (value.min != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.min)
        if (value.max != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.max)
        if (value.step_size != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.step_size)
        ProtoAdapter.UINT32.asPacked().encodeWithTag(writer, 5, value.allowed_values)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields are written in the opposite
      // order to get the same final bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: UInt32ConfigValue) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.UINT32.asPacked().encodeWithTag(writer, 5, value.allowed_values)
        if (value.step_size != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.step_size)
        if (value.max != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.max)
        if (value.min != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.min)
        if (value.value_ != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.value_)
      }

      override fun decode(reader: ProtoReader): UInt32ConfigValue {
        var value_: Int = 0
        var min: Int = 0
        var max: Int = 0
        var step_size: Int = 0
        val allowed_values = mutableListOf<Int>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated scalar tag overwrites the earlier value, so the last occurrence wins.
            1 -> value_ = ProtoAdapter.UINT32.decode(reader)
            2 -> min = ProtoAdapter.UINT32.decode(reader)
            3 -> max = ProtoAdapter.UINT32.decode(reader)
            4 -> step_size = ProtoAdapter.UINT32.decode(reader)
            // Each decode appends one element, so several tag-5 entries accumulate in wire order
            // instead of replacing each other.
            5 -> allowed_values.add(ProtoAdapter.UINT32.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return UInt32ConfigValue(
          value_ = value_,
          min = min,
          max = max,
          step_size = step_size,
          allowed_values = allowed_values,
          unknownFields = unknownFields
        )
      }

      // No field is marked as redacted, so only unknown fields are dropped and every known value
      // stays.
      override fun redact(`value`: UInt32ConfigValue): UInt32ConfigValue = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
