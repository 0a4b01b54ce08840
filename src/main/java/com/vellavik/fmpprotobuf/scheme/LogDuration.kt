/*
 * Holds up to eleven optional uint32 wrapper values, each read, sized and written through
 * UInt32Value.ADAPTER under tags 1 to 11. A null field means the tag was absent and is skipped
 * everywhere. Decoding fills local variables tag by tag and then builds one immutable instance;
 * unrecognised tags are kept as raw bytes and written out after the known fields. encodedSize must
 * match what both encode overloads write, because a length-delimited parent writes that size as
 * the prefix. equals, hashCode, toString, copy and redact each visit the same eleven fields, so a
 * new field must be added to all of them.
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
 * Durations a device logs, in seconds.
 */
class LogDuration(
  @field:WireField(
    tag = 1,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
  )
  val time_charge_s: UInt32Value? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
  )
  val time_discharge_s: UInt32Value? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
  )
  val time_standby_s: UInt32Value? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
  )
  val time_manmode_s: UInt32Value? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
  )
  val time_automode_s: UInt32Value? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
  )
  val time_max_motor_on_s: UInt32Value? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
  )
  val time_total_s: UInt32Value? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
  )
  val uptime_s: UInt32Value? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
  )
  val motor_s: UInt32Value? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
  )
  val motor_left_s: UInt32Value? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
  )
  val motor_right_s: UInt32Value? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LogDuration, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Hidden from Kotlin and always throws AssertionError, so changed values are made with copy.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    // Any other type is unequal, even one carrying the same bytes. After this, the unknown bytes
    // and all eleven wrappers must match, and a null matches only a null.
    if (other !is LogDuration) return false
    if (unknownFields != other.unknownFields) return false
    if (time_charge_s != other.time_charge_s) return false
    if (time_discharge_s != other.time_discharge_s) return false
    if (time_standby_s != other.time_standby_s) return false
    if (time_manmode_s != other.time_manmode_s) return false
    if (time_automode_s != other.time_automode_s) return false
    if (time_max_motor_on_s != other.time_max_motor_on_s) return false
    if (time_total_s != other.time_total_s) return false
    if (uptime_s != other.uptime_s) return false
    if (motor_s != other.motor_s) return false
    if (motor_left_s != other.motor_left_s) return false
    if (motor_right_s != other.motor_right_s) return false
    return true
  }

  override fun hashCode(): Int {
    // Reuses the hash cached in the Message base, where 0 marks it as not yet computed.
    var result = hashCode
    // Fields and unknown bytes are fixed at construction, so once the hash is cached it stays
    // valid.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the field's hash, or 0 for null, in Int arithmetic
      // that wraps on overflow. Example: with unknown-byte hash u and only time_charge_s set to
      // hash h, the result is (u*37 + h) * 37^10, because each of the ten remaining nulls only
      // multiplies by 37.
      result = result * 37 + (time_charge_s?.hashCode() ?: 0)
      result = result * 37 + (time_discharge_s?.hashCode() ?: 0)
      result = result * 37 + (time_standby_s?.hashCode() ?: 0)
      result = result * 37 + (time_manmode_s?.hashCode() ?: 0)
      result = result * 37 + (time_automode_s?.hashCode() ?: 0)
      result = result * 37 + (time_max_motor_on_s?.hashCode() ?: 0)
      result = result * 37 + (time_total_s?.hashCode() ?: 0)
      result = result * 37 + (uptime_s?.hashCode() ?: 0)
      result = result * 37 + (motor_s?.hashCode() ?: 0)
      result = result * 37 + (motor_left_s?.hashCode() ?: 0)
      result = result * 37 + (motor_right_s?.hashCode() ?: 0)
      // Stored so later calls skip the eleven steps. A result of exactly 0 is recomputed each
      // time.
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed, in tag order. Unknown bytes are left out, so an empty
    // instance prints LogDuration{}.
    if (time_charge_s != null) result += """time_charge_s=$time_charge_s"""
    if (time_discharge_s != null) result += """time_discharge_s=$time_discharge_s"""
    if (time_standby_s != null) result += """time_standby_s=$time_standby_s"""
    if (time_manmode_s != null) result += """time_manmode_s=$time_manmode_s"""
    if (time_automode_s != null) result += """time_automode_s=$time_automode_s"""
    if (time_max_motor_on_s != null) result += """time_max_motor_on_s=$time_max_motor_on_s"""
    if (time_total_s != null) result += """time_total_s=$time_total_s"""
    if (uptime_s != null) result += """uptime_s=$uptime_s"""
    if (motor_s != null) result += """motor_s=$motor_s"""
    if (motor_left_s != null) result += """motor_left_s=$motor_left_s"""
    if (motor_right_s != null) result += """motor_right_s=$motor_right_s"""
    // With only time_charge_s and uptime_s set, the output is LogDuration{time_charge_s=...,
    // uptime_s=...}, each value shown in its own toString form.
    return result.joinToString(prefix = "LogDuration{", separator = ", ", postfix = "}")
  }

  // Every argument defaults to the current value, including the unknown bytes. Naming one field
  // therefore changes only that field, in a new instance.
  fun copy(
    time_charge_s: UInt32Value? = this.time_charge_s,
    time_discharge_s: UInt32Value? = this.time_discharge_s,
    time_standby_s: UInt32Value? = this.time_standby_s,
    time_manmode_s: UInt32Value? = this.time_manmode_s,
    time_automode_s: UInt32Value? = this.time_automode_s,
    time_max_motor_on_s: UInt32Value? = this.time_max_motor_on_s,
    time_total_s: UInt32Value? = this.time_total_s,
    uptime_s: UInt32Value? = this.uptime_s,
    motor_s: UInt32Value? = this.motor_s,
    motor_left_s: UInt32Value? = this.motor_left_s,
    motor_right_s: UInt32Value? = this.motor_right_s,
    unknownFields: ByteString = this.unknownFields,
  ): LogDuration = LogDuration(time_charge_s, time_discharge_s, time_standby_s, time_manmode_s, time_automode_s, time_max_motor_on_s, time_total_s, uptime_s, motor_s, motor_left_s, motor_right_s, unknownFields)

  companion object {
    // The one codec for this type, handed to the Message base at construction. It uses
    // LENGTH_DELIMITED encoding because any field of this type is framed by a length prefix.
    @JvmField
    val ADAPTER: ProtoAdapter<LogDuration> = object : ProtoAdapter<LogDuration>(
      FieldEncoding.LENGTH_DELIMITED,
      LogDuration::class,
      "type.googleapis.com/FMP.LogDuration",
      Syntax.PROTO_3,
      null,
      "fmp.proto"
    ) {
      // Starts from the unknown-byte count and adds each present field's full record size; a null
      // field adds nothing.
      override fun encodedSize(value: LogDuration): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag counts key, length prefix and body. Tags 1 to 11 fit in a one-byte
        // key (tag 11 gives 11*8+2 = 90), so a wrapper with a 3-byte body adds 1 + 1 + 3 = 5.
        if (value.time_charge_s != null) size += UInt32Value.ADAPTER.encodedSizeWithTag(1, value.time_charge_s)
        if (value.time_discharge_s != null) size += UInt32Value.ADAPTER.encodedSizeWithTag(2, value.time_discharge_s)
        if (value.time_standby_s != null) size += UInt32Value.ADAPTER.encodedSizeWithTag(3, value.time_standby_s)
        if (value.time_manmode_s != null) size += UInt32Value.ADAPTER.encodedSizeWithTag(4, value.time_manmode_s)
        if (value.time_automode_s != null) size += UInt32Value.ADAPTER.encodedSizeWithTag(5, value.time_automode_s)
        if (value.time_max_motor_on_s != null) size += UInt32Value.ADAPTER.encodedSizeWithTag(6, value.time_max_motor_on_s)
        if (value.time_total_s != null) size += UInt32Value.ADAPTER.encodedSizeWithTag(7, value.time_total_s)
        if (value.uptime_s != null) size += UInt32Value.ADAPTER.encodedSizeWithTag(8, value.uptime_s)
        if (value.motor_s != null) size += UInt32Value.ADAPTER.encodedSizeWithTag(9, value.motor_s)
        if (value.motor_left_s != null) size += UInt32Value.ADAPTER.encodedSizeWithTag(10, value.motor_left_s)
        if (value.motor_right_s != null) size += UInt32Value.ADAPTER.encodedSizeWithTag(11, value.motor_right_s)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LogDuration) {
        // Writes present fields in ascending tag order, each as a key, a length and the wrapper
        // body.
        if (value.time_charge_s != null) UInt32Value.ADAPTER.encodeWithTag(writer, 1, value.time_charge_s)
        if (value.time_discharge_s != null) UInt32Value.ADAPTER.encodeWithTag(writer, 2, value.time_discharge_s)
        if (value.time_standby_s != null) UInt32Value.ADAPTER.encodeWithTag(writer, 3, value.time_standby_s)
        if (value.time_manmode_s != null) UInt32Value.ADAPTER.encodeWithTag(writer, 4, value.time_manmode_s)
        if (value.time_automode_s != null) UInt32Value.ADAPTER.encodeWithTag(writer, 5, value.time_automode_s)
        if (value.time_max_motor_on_s != null) UInt32Value.ADAPTER.encodeWithTag(writer, 6, value.time_max_motor_on_s)
        if (value.time_total_s != null) UInt32Value.ADAPTER.encodeWithTag(writer, 7, value.time_total_s)
        if (value.uptime_s != null) UInt32Value.ADAPTER.encodeWithTag(writer, 8, value.uptime_s)
        if (value.motor_s != null) UInt32Value.ADAPTER.encodeWithTag(writer, 9, value.motor_s)
        if (value.motor_left_s != null) UInt32Value.ADAPTER.encodeWithTag(writer, 10, value.motor_left_s)
        if (value.motor_right_s != null) UInt32Value.ADAPTER.encodeWithTag(writer, 11, value.motor_right_s)
        // Unknown bytes go last, after all known fields, which matches the byte order the reverse
        // overload produces.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: LogDuration) {
        // ReverseProtoWriter builds its output back to front, so the steps run in the opposite
        // order: unknown bytes first, then tags 11 down to 1. The resulting byte sequence is the
        // same as the forward overload's.
        writer.writeBytes(value.unknownFields)
        if (value.motor_right_s != null) UInt32Value.ADAPTER.encodeWithTag(writer, 11, value.motor_right_s)
        if (value.motor_left_s != null) UInt32Value.ADAPTER.encodeWithTag(writer, 10, value.motor_left_s)
        if (value.motor_s != null) UInt32Value.ADAPTER.encodeWithTag(writer, 9, value.motor_s)
        if (value.uptime_s != null) UInt32Value.ADAPTER.encodeWithTag(writer, 8, value.uptime_s)
        if (value.time_total_s != null) UInt32Value.ADAPTER.encodeWithTag(writer, 7, value.time_total_s)
        if (value.time_max_motor_on_s != null) UInt32Value.ADAPTER.encodeWithTag(writer, 6, value.time_max_motor_on_s)
        if (value.time_automode_s != null) UInt32Value.ADAPTER.encodeWithTag(writer, 5, value.time_automode_s)
        if (value.time_manmode_s != null) UInt32Value.ADAPTER.encodeWithTag(writer, 4, value.time_manmode_s)
        if (value.time_standby_s != null) UInt32Value.ADAPTER.encodeWithTag(writer, 3, value.time_standby_s)
        if (value.time_discharge_s != null) UInt32Value.ADAPTER.encodeWithTag(writer, 2, value.time_discharge_s)
        if (value.time_charge_s != null) UInt32Value.ADAPTER.encodeWithTag(writer, 1, value.time_charge_s)
      }

      override fun decode(reader: ProtoReader): LogDuration {
        // Each field starts as null, so a tag absent from the input stays null in the result.
        var time_charge_s: UInt32Value? = null
        var time_discharge_s: UInt32Value? = null
        var time_standby_s: UInt32Value? = null
        var time_manmode_s: UInt32Value? = null
        var time_automode_s: UInt32Value? = null
        var time_max_motor_on_s: UInt32Value? = null
        var time_total_s: UInt32Value? = null
        var uptime_s: UInt32Value? = null
        var motor_s: UInt32Value? = null
        var motor_left_s: UInt32Value? = null
        var motor_right_s: UInt32Value? = null
        // forEachTag loops until the end of this message body and returns the bytes that
        // readUnknownField kept for any tag other than 1 to 11.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag repeats, the later value overwrites the earlier one, so the last occurrence
            // wins.
            1 -> time_charge_s = UInt32Value.ADAPTER.decode(reader)
            2 -> time_discharge_s = UInt32Value.ADAPTER.decode(reader)
            3 -> time_standby_s = UInt32Value.ADAPTER.decode(reader)
            4 -> time_manmode_s = UInt32Value.ADAPTER.decode(reader)
            5 -> time_automode_s = UInt32Value.ADAPTER.decode(reader)
            6 -> time_max_motor_on_s = UInt32Value.ADAPTER.decode(reader)
            7 -> time_total_s = UInt32Value.ADAPTER.decode(reader)
            8 -> uptime_s = UInt32Value.ADAPTER.decode(reader)
            9 -> motor_s = UInt32Value.ADAPTER.decode(reader)
            10 -> motor_left_s = UInt32Value.ADAPTER.decode(reader)
            11 -> motor_right_s = UInt32Value.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The instance is built only after the whole body has been read, so a decode that throws
        // partway produces no instance.
        return LogDuration(
          time_charge_s = time_charge_s,
          time_discharge_s = time_discharge_s,
          time_standby_s = time_standby_s,
          time_manmode_s = time_manmode_s,
          time_automode_s = time_automode_s,
          time_max_motor_on_s = time_max_motor_on_s,
          time_total_s = time_total_s,
          uptime_s = uptime_s,
          motor_s = motor_s,
          motor_left_s = motor_left_s,
          motor_right_s = motor_right_s,
          unknownFields = unknownFields
        )
      }

      // Redacts each present wrapper through its own adapter, keeps nulls as null and drops the
      // unknown bytes, so the result carries only declared data.
      override fun redact(value: LogDuration): LogDuration = value.copy(
        time_charge_s = value.time_charge_s?.let(UInt32Value.ADAPTER::redact),
        time_discharge_s = value.time_discharge_s?.let(UInt32Value.ADAPTER::redact),
        time_standby_s = value.time_standby_s?.let(UInt32Value.ADAPTER::redact),
        time_manmode_s = value.time_manmode_s?.let(UInt32Value.ADAPTER::redact),
        time_automode_s = value.time_automode_s?.let(UInt32Value.ADAPTER::redact),
        time_max_motor_on_s = value.time_max_motor_on_s?.let(UInt32Value.ADAPTER::redact),
        time_total_s = value.time_total_s?.let(UInt32Value.ADAPTER::redact),
        uptime_s = value.uptime_s?.let(UInt32Value.ADAPTER::redact),
        motor_s = value.motor_s?.let(UInt32Value.ADAPTER::redact),
        motor_left_s = value.motor_left_s?.let(UInt32Value.ADAPTER::redact),
        motor_right_s = value.motor_right_s?.let(UInt32Value.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed Java serialization id for this message class.
    private const val serialVersionUID: Long = 0L
  }
}
