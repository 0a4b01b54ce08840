/*
 * Holds a proto3 message with a boolean at tag 1 and two unsigned 32-bit counters at tags 2 and 3,
 * plus unrecognised fields, and converts it to and from protobuf bytes through the companion's
 * ADAPTER. Each field is left out of the output while it holds its default of false or 0, so
 * encodedSize and both encode methods test the same conditions. Decoding starts from those
 * defaults, so a missing field reads back as false or 0 and cannot be told apart from one sent
 * with that value. equals, hashCode and copy include unknownFields, so they survive a
 * decode-encode round trip.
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
 * Binary value type.
 */
public class LogBoolValue(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "value",
  )
  public val value_: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "lastOccurenceTotalUptimeS",
  )
  public val last_occurence_total_uptime_s: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "lastOccurenceMotorTotalTimeS",
  )
  public val last_occurence_motor_total_time_s: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LogBoolValue, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and always throws; instances come from the constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LogBoolValue) return false
    if (unknownFields != other.unknownFields) return false
    if (value_ != other.value_) return false
    if (last_occurence_total_uptime_s != other.last_occurence_total_uptime_s) return false
    if (last_occurence_motor_total_time_s != other.last_occurence_motor_total_time_s) return false
    return true
  }

  /**
   * Cached in the base class's hashCode field, where 0 means not yet computed; the result folds in
   * unknownFields and then the three fields in declaration order, multiplying by 37 at each step.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + value_.hashCode()
      result = result * 37 + last_occurence_total_uptime_s.hashCode()
      result = result * 37 + last_occurence_motor_total_time_s.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists the three fields but leaves out unknownFields.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """value_=$value_"""
    result += """last_occurence_total_uptime_s=$last_occurence_total_uptime_s"""
    result += """last_occurence_motor_total_time_s=$last_occurence_motor_total_time_s"""
    return result.joinToString(prefix = "LogBoolValue{", separator = ", ", postfix = "}")
  }

  /**
   * Every parameter defaults to the current value, so copy(value_ = true) changes only the flag
   * and keeps the counters and unknown fields.
   */
  public fun copy(
    value_: Boolean = this.value_,
    last_occurence_total_uptime_s: Int = this.last_occurence_total_uptime_s,
    last_occurence_motor_total_time_s: Int = this.last_occurence_motor_total_time_s,
    unknownFields: ByteString = this.unknownFields,
  ): LogBoolValue = LogBoolValue(value_, last_occurence_total_uptime_s, last_occurence_motor_total_time_s,
      unknownFields)

  public companion object {
    private const val serialVersionUID: kotlin.Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<LogBoolValue> = object : ProtoAdapter<LogBoolValue>(
      FieldEncoding.LENGTH_DELIMITED, 
      LogBoolValue::class, 
      "type.googleapis.com/FMP.LogBoolValue", 
      Syntax.PROTO_3, 
      null, 
      "_fmp_msg.proto"
    ) {
      // Worked example: value_ = true and last_occurence_total_uptime_s = 300 give 2 bytes for tag
      // 1 (key plus a one-byte bool) and 3 bytes for tag 2 (key plus the two-byte varint of 300),
      // so 5 bytes before unknownFields are added.
      public override fun encodedSize(value: LogBoolValue): Int {
        var size = value.unknownFields.size
        if (value.value_) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.value_)
        // The counters are Kotlin Ints carrying uint32 values, so a count above 2147483647 is held
        // as a negative Int; it still compares != 0 and is written.
        if (value.last_occurence_total_uptime_s != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(2, value.last_occurence_total_uptime_s)
        if (value.last_occurence_motor_total_time_s != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(3, value.last_occurence_motor_total_time_s)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: LogBoolValue) {
        if (value.value_) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.value_)
        if (value.last_occurence_total_uptime_s != 0)
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.last_occurence_total_uptime_s)
        if (value.last_occurence_motor_total_time_s != 0)
            ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.last_occurence_motor_total_time_s)
        writer.writeBytes(value.unknownFields)
      }

      // Fields go in reverse tag order with unknownFields first, because this writer prepends; the
      // finished bytes match the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: LogBoolValue) {
        writer.writeBytes(value.unknownFields)
        if (value.last_occurence_motor_total_time_s != 0)
            ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.last_occurence_motor_total_time_s)
        if (value.last_occurence_total_uptime_s != 0)
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.last_occurence_total_uptime_s)
        if (value.value_) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.value_)
      }

      public override fun decode(reader: ProtoReader): LogBoolValue {
        var value_: Boolean = false
        var last_occurence_total_uptime_s: Int = 0
        var last_occurence_motor_total_time_s: Int = 0
        // Each known tag overwrites its variable, so a repeated tag keeps its last value;
        // unrecognised tags are collected into unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> value_ = ProtoAdapter.BOOL.decode(reader)
            2 -> last_occurence_total_uptime_s = ProtoAdapter.UINT32.decode(reader)
            3 -> last_occurence_motor_total_time_s = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LogBoolValue(
          value_ = value_,
          last_occurence_total_uptime_s = last_occurence_total_uptime_s,
          last_occurence_motor_total_time_s = last_occurence_motor_total_time_s,
          unknownFields = unknownFields
        )
      }

      // Keeps all three fields and clears only unknownFields.
      public override fun redact(value: LogBoolValue): LogBoolValue = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
