/*
 * Holds one proto3 message of three unsigned 32-bit counters and converts it to and from protobuf
 * bytes through the companion ADAPTER. Tags 1, 2 and 3 map to the constructor fields. decode fills
 * those fields, and encodedSize and both encode methods write back only the nonzero fields plus
 * any unknownFields kept from decoding. equals, hashCode and toString work on the field values,
 * and copy produces changed instances because newBuilder is unusable.
 */
package com.vellavik.fmpprotobuf.scheme

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import kotlin.DeprecationLevel
import kotlin.collections.joinToString
import okio.ByteString

/**
 * Fields are read-only vals that default to 0, which proto3 treats as absent, so a message lacking
 * a tag equals one carrying 0. The uint32 wire values are held in a signed Int, so a value above
 * 2147483647 reads as negative.
 */
public class LogUInt32Value(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "value"
  )
  val value_: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "lastOccurenceTotalUptimeS"
  )
  val last_occurence_total_uptime_s: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "lastOccurenceMotorTotalTimeS"
  )
  val last_occurence_motor_total_time_s: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LogUInt32Value, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws; the HIDDEN deprecation keeps it out of Kotlin source, where copy is used
   * instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown fields take part in equality, so equal counters with different retained unknown bytes
   * compare unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LogUInt32Value) return false
    if (unknownFields != other.unknownFields) return false
    if (value_ != other.value_) return false
    if (last_occurence_total_uptime_s != other.last_occurence_total_uptime_s) return false
    if (last_occurence_motor_total_time_s != other.last_occurence_motor_total_time_s) return false
    return true
  }

  /**
   * Caches the hash in the base-class field, where 0 means not yet computed, so a hash that comes
   * out as 0 is recomputed on every call; starts from unknownFields and mixes in each counter with
   * factor 37.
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
   * Lists the three counters only; unknownFields are left out of the text.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """value_=$value_"""
    result += """last_occurence_total_uptime_s=$last_occurence_total_uptime_s"""
    result += """last_occurence_motor_total_time_s=$last_occurence_motor_total_time_s"""
    return result.joinToString(prefix = "LogUInt32Value{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(value_ = 5) keeps the other two counters
   * and the unknown bytes.
   */
  public fun copy(
    value_: Int = this.value_,
    last_occurence_total_uptime_s: Int = this.last_occurence_total_uptime_s,
    last_occurence_motor_total_time_s: Int = this.last_occurence_motor_total_time_s,
    unknownFields: ByteString = this.unknownFields
  ): LogUInt32Value = LogUInt32Value(value_, last_occurence_total_uptime_s,
      last_occurence_motor_total_time_s, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LogUInt32Value> = object : ProtoAdapter<LogUInt32Value>(
      FieldEncoding.LENGTH_DELIMITED, 
      LogUInt32Value::class, 
      "type.googleapis.com/FMP.LogUInt32Value", 
      PROTO_3, 
      null, 
      "_fmp_msg.proto"
    ) {
      // Must match what encode writes: a zero field costs nothing, otherwise one tag byte plus its
      // varint, so value_ = 300 adds 1 + 2 = 3 bytes; a negative Int takes a 5-byte varint as
      // uint32.
      public override fun encodedSize(`value`: LogUInt32Value): Int {
        var size = value.unknownFields.size
        if (value.value_ != 0) size += UINT32.encodedSizeWithTag(1, value.value_)
        if (value.last_occurence_total_uptime_s != 0) size +=
            UINT32.encodedSizeWithTag(2, value.last_occurence_total_uptime_s)
        if (value.last_occurence_motor_total_time_s != 0) size +=
            UINT32.encodedSizeWithTag(3, value.last_occurence_motor_total_time_s)
        return size
      }

      // Writes tags in ascending order, then appends the unknown bytes unchanged.
      public override fun encode(writer: ProtoWriter, `value`: LogUInt32Value) {
        if (value.value_ != 0) UINT32.encodeWithTag(writer, 1, value.value_)
        if (value.last_occurence_total_uptime_s != 0) UINT32.encodeWithTag(writer, 2,
            value.last_occurence_total_uptime_s)
        if (value.last_occurence_motor_total_time_s != 0) UINT32.encodeWithTag(writer, 3,
            value.last_occurence_motor_total_time_s)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so the steps run backwards (unknown bytes, then 3, 2, 1) to
      // give the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: LogUInt32Value) {
        writer.writeBytes(value.unknownFields)
        if (value.last_occurence_motor_total_time_s != 0) UINT32.encodeWithTag(writer, 3,
            value.last_occurence_motor_total_time_s)
        if (value.last_occurence_total_uptime_s != 0) UINT32.encodeWithTag(writer, 2,
            value.last_occurence_total_uptime_s)
        if (value.value_ != 0) UINT32.encodeWithTag(writer, 1, value.value_)
      }

      // Each field starts at 0 so a missing tag decodes to the proto3 default; a tag seen twice
      // keeps its last value.
      public override fun decode(reader: ProtoReader): LogUInt32Value {
        var value_ = 0
        var last_occurence_total_uptime_s = 0
        var last_occurence_motor_total_time_s = 0
        // forEachTag returns the bytes of every tag passed to readUnknownField, and keeping them
        // lets re-encoding carry them through unchanged.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> value_ = UINT32.decode(reader)
            2 -> last_occurence_total_uptime_s = UINT32.decode(reader)
            3 -> last_occurence_motor_total_time_s = UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LogUInt32Value(
          value_ = value_,
          last_occurence_total_uptime_s = last_occurence_total_uptime_s,
          last_occurence_motor_total_time_s = last_occurence_motor_total_time_s,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so only the unknown bytes are cleared and all three
      // counters remain.
      public override fun redact(`value`: LogUInt32Value): LogUInt32Value = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
