/*
 * Collects fourteen optional counters, each a LogUInt32Value message, at tags 1 through 14, plus
 * unknown fields. Every field follows the same pattern: null means absent, so it is skipped by the
 * size, both encoders, toString and redaction, and decode leaves it null unless its tag appears.
 * The nested values are sized, written, read and redacted by LogUInt32Value.ADAPTER, so this class
 * only pairs each value with its tag. A field appears in the constructor, equals, hashCode,
 * toString, copy, encodedSize, both encoders, decode and redact, and all of these must change
 * together with the same tag number.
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
 * Counters a device logs.
 */
class LogCounter(
  @field:WireField(
    tag = 1,
    adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
  )
  val charge_t30: LogUInt32Value? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
  )
  val charge_t3040: LogUInt32Value? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
  )
  val charge_t4050: LogUInt32Value? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
  )
  val charge_t5060: LogUInt32Value? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
  )
  val charge_t6070: LogUInt32Value? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
  )
  val charge_t70: LogUInt32Value? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
  )
  val ble_poweron: LogUInt32Value? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
  )
  val battery_over_temperature_error: LogUInt32Value? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
  )
  val motor_over_temperature_error: LogUInt32Value? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
  )
  val water_shutdown: LogUInt32Value? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
  )
  val kickback_triggered: LogUInt32Value? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
  )
  val motor_on: LogUInt32Value? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
  )
  val power_on: LogUInt32Value? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
  )
  val power_smiley_fast: LogUInt32Value? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LogCounter, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws AssertionError; it is hidden from Kotlin callers, so a changed LogCounter is
  // built with copy instead.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LogCounter) return false
    // Unknown fields are compared first, then each of the fourteen fields in tag order;
    // LogUInt32Value's own equals decides each one, and two nulls count as equal.
    if (unknownFields != other.unknownFields) return false
    if (charge_t30 != other.charge_t30) return false
    if (charge_t3040 != other.charge_t3040) return false
    if (charge_t4050 != other.charge_t4050) return false
    if (charge_t5060 != other.charge_t5060) return false
    if (charge_t6070 != other.charge_t6070) return false
    if (charge_t70 != other.charge_t70) return false
    if (ble_poweron != other.ble_poweron) return false
    if (battery_over_temperature_error != other.battery_over_temperature_error) return false
    if (motor_over_temperature_error != other.motor_over_temperature_error) return false
    if (water_shutdown != other.water_shutdown) return false
    if (kickback_triggered != other.kickback_triggered) return false
    if (motor_on != other.motor_on) return false
    if (power_on != other.power_on) return false
    if (power_smiley_fast != other.power_smiley_fast) return false
    return true
  }

  override fun hashCode(): Int {
    // The cache lives in the inherited hashCode field; 0 means not computed, so a message that
    // hashes to exactly 0 repeats this work on every call.
    var result = hashCode
    if (result == 0) {
      // Each step multiplies by 37 and adds the next field's hash, with 0 for null, and Int
      // overflow wraps, so the order of these lines is part of the result. Example: with only
      // charge_t30 set to a value hashing to 3 and unknownFields hashing to h, the result is
      // h*37^14 + 3*37^13, wrapped to 32 bits.
      result = unknownFields.hashCode()
      result = result * 37 + (charge_t30?.hashCode() ?: 0)
      result = result * 37 + (charge_t3040?.hashCode() ?: 0)
      result = result * 37 + (charge_t4050?.hashCode() ?: 0)
      result = result * 37 + (charge_t5060?.hashCode() ?: 0)
      result = result * 37 + (charge_t6070?.hashCode() ?: 0)
      result = result * 37 + (charge_t70?.hashCode() ?: 0)
      result = result * 37 + (ble_poweron?.hashCode() ?: 0)
      result = result * 37 + (battery_over_temperature_error?.hashCode() ?: 0)
      result = result * 37 + (motor_over_temperature_error?.hashCode() ?: 0)
      result = result * 37 + (water_shutdown?.hashCode() ?: 0)
      result = result * 37 + (kickback_triggered?.hashCode() ?: 0)
      result = result * 37 + (motor_on?.hashCode() ?: 0)
      result = result * 37 + (power_on?.hashCode() ?: 0)
      result = result * 37 + (power_smiley_fast?.hashCode() ?: 0)
      // Later calls return this stored value without recomputing.
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a LogCounter with nothing set prints as LogCounter{}; nested
    // values show through LogUInt32Value's toString.
    if (charge_t30 != null) result += """charge_t30=$charge_t30"""
    if (charge_t3040 != null) result += """charge_t3040=$charge_t3040"""
    if (charge_t4050 != null) result += """charge_t4050=$charge_t4050"""
    if (charge_t5060 != null) result += """charge_t5060=$charge_t5060"""
    if (charge_t6070 != null) result += """charge_t6070=$charge_t6070"""
    if (charge_t70 != null) result += """charge_t70=$charge_t70"""
    if (ble_poweron != null) result += """ble_poweron=$ble_poweron"""
    if (battery_over_temperature_error != null) result += """battery_over_temperature_error=$battery_over_temperature_error"""
    if (motor_over_temperature_error != null) result += """motor_over_temperature_error=$motor_over_temperature_error"""
    if (water_shutdown != null) result += """water_shutdown=$water_shutdown"""
    if (kickback_triggered != null) result += """kickback_triggered=$kickback_triggered"""
    if (motor_on != null) result += """motor_on=$motor_on"""
    if (power_on != null) result += """power_on=$power_on"""
    if (power_smiley_fast != null) result += """power_smiley_fast=$power_smiley_fast"""
    return result.joinToString(prefix = "LogCounter{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, so copy(motor_on = null) gives the same message
  // with field 12 removed and everything else, including unknown fields, kept.
  fun copy(
    charge_t30: LogUInt32Value? = this.charge_t30,
    charge_t3040: LogUInt32Value? = this.charge_t3040,
    charge_t4050: LogUInt32Value? = this.charge_t4050,
    charge_t5060: LogUInt32Value? = this.charge_t5060,
    charge_t6070: LogUInt32Value? = this.charge_t6070,
    charge_t70: LogUInt32Value? = this.charge_t70,
    ble_poweron: LogUInt32Value? = this.ble_poweron,
    battery_over_temperature_error: LogUInt32Value? = this.battery_over_temperature_error,
    motor_over_temperature_error: LogUInt32Value? = this.motor_over_temperature_error,
    water_shutdown: LogUInt32Value? = this.water_shutdown,
    kickback_triggered: LogUInt32Value? = this.kickback_triggered,
    motor_on: LogUInt32Value? = this.motor_on,
    power_on: LogUInt32Value? = this.power_on,
    power_smiley_fast: LogUInt32Value? = this.power_smiley_fast,
    unknownFields: ByteString = this.unknownFields,
  ): LogCounter = LogCounter(charge_t30, charge_t3040, charge_t4050, charge_t5060, charge_t6070, charge_t70, ble_poweron, battery_over_temperature_error, motor_over_temperature_error, water_shutdown, kickback_triggered, motor_on, power_on, power_smiley_fast, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LogCounter> = object : ProtoAdapter<LogCounter>(
      FieldEncoding.LENGTH_DELIMITED,
      LogCounter::class,
      "type.googleapis.com/FMP.LogCounter",
      Syntax.PROTO_3,
      null,
      "fmp.proto"
    ) {
      override fun encodedSize(value: LogCounter): Int {
        // Starts from the raw unknown bytes and adds each present field's tagged size; the sum
        // must match exactly what encode writes, because Wire uses it as this message's length
        // prefix when it is nested in another.
        var size = value.unknownFields.size
        // Tags 1 to 14 with the length-delimited wire type make keys from 10 to 114, all below
        // 128, so each key is one byte; a field costs that byte, a length varint and the nested
        // size.
        if (value.charge_t30 != null) size += LogUInt32Value.ADAPTER.encodedSizeWithTag(1, value.charge_t30)
        if (value.charge_t3040 != null) size += LogUInt32Value.ADAPTER.encodedSizeWithTag(2, value.charge_t3040)
        if (value.charge_t4050 != null) size += LogUInt32Value.ADAPTER.encodedSizeWithTag(3, value.charge_t4050)
        if (value.charge_t5060 != null) size += LogUInt32Value.ADAPTER.encodedSizeWithTag(4, value.charge_t5060)
        if (value.charge_t6070 != null) size += LogUInt32Value.ADAPTER.encodedSizeWithTag(5, value.charge_t6070)
        if (value.charge_t70 != null) size += LogUInt32Value.ADAPTER.encodedSizeWithTag(6, value.charge_t70)
        if (value.ble_poweron != null) size += LogUInt32Value.ADAPTER.encodedSizeWithTag(7, value.ble_poweron)
        if (value.battery_over_temperature_error != null) size += LogUInt32Value.ADAPTER.encodedSizeWithTag(8, value.battery_over_temperature_error)
        if (value.motor_over_temperature_error != null) size += LogUInt32Value.ADAPTER.encodedSizeWithTag(9, value.motor_over_temperature_error)
        if (value.water_shutdown != null) size += LogUInt32Value.ADAPTER.encodedSizeWithTag(10, value.water_shutdown)
        if (value.kickback_triggered != null) size += LogUInt32Value.ADAPTER.encodedSizeWithTag(11, value.kickback_triggered)
        if (value.motor_on != null) size += LogUInt32Value.ADAPTER.encodedSizeWithTag(12, value.motor_on)
        if (value.power_on != null) size += LogUInt32Value.ADAPTER.encodedSizeWithTag(13, value.power_on)
        // A tag of 16 or more would need a 2-byte key, so any new field past this range costs one
        // more byte each time it is present.
        if (value.power_smiley_fast != null) size += LogUInt32Value.ADAPTER.encodedSizeWithTag(14, value.power_smiley_fast)
        // Example: with only motor_on set and a nested size of 2, the total is 1 key byte + 1
        // length byte + 2 = 4, plus the unknown bytes.
        return size
      }

      // Fields go out in ascending tag order with the unknown bytes trailing, so fields this class
      // does not know are passed on unchanged; presence is tested only by null, so a non-null
      // value is written even if it encodes to zero bytes.
      override fun encode(writer: ProtoWriter, value: LogCounter) {
        if (value.charge_t30 != null) LogUInt32Value.ADAPTER.encodeWithTag(writer, 1, value.charge_t30)
        if (value.charge_t3040 != null) LogUInt32Value.ADAPTER.encodeWithTag(writer, 2, value.charge_t3040)
        if (value.charge_t4050 != null) LogUInt32Value.ADAPTER.encodeWithTag(writer, 3, value.charge_t4050)
        if (value.charge_t5060 != null) LogUInt32Value.ADAPTER.encodeWithTag(writer, 4, value.charge_t5060)
        if (value.charge_t6070 != null) LogUInt32Value.ADAPTER.encodeWithTag(writer, 5, value.charge_t6070)
        if (value.charge_t70 != null) LogUInt32Value.ADAPTER.encodeWithTag(writer, 6, value.charge_t70)
        if (value.ble_poweron != null) LogUInt32Value.ADAPTER.encodeWithTag(writer, 7, value.ble_poweron)
        if (value.battery_over_temperature_error != null) LogUInt32Value.ADAPTER.encodeWithTag(writer, 8, value.battery_over_temperature_error)
        if (value.motor_over_temperature_error != null) LogUInt32Value.ADAPTER.encodeWithTag(writer, 9, value.motor_over_temperature_error)
        if (value.water_shutdown != null) LogUInt32Value.ADAPTER.encodeWithTag(writer, 10, value.water_shutdown)
        if (value.kickback_triggered != null) LogUInt32Value.ADAPTER.encodeWithTag(writer, 11, value.kickback_triggered)
        if (value.motor_on != null) LogUInt32Value.ADAPTER.encodeWithTag(writer, 12, value.motor_on)
        if (value.power_on != null) LogUInt32Value.ADAPTER.encodeWithTag(writer, 13, value.power_on)
        if (value.power_smiley_fast != null) LogUInt32Value.ADAPTER.encodeWithTag(writer, 14, value.power_smiley_fast)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: LogCounter) {
        // The reverse writer builds the message back to front, so unknown bytes are written first
        // and tags run from 14 down to 1; the finished bytes match the forward encode.
        writer.writeBytes(value.unknownFields)
        // power_smiley_fast has the highest tag, 14, so it goes into the reverse buffer first and
        // lands last among the known fields.
        if (value.power_smiley_fast != null) LogUInt32Value.ADAPTER.encodeWithTag(writer, 14, value.power_smiley_fast)
        if (value.power_on != null) LogUInt32Value.ADAPTER.encodeWithTag(writer, 13, value.power_on)
        if (value.motor_on != null) LogUInt32Value.ADAPTER.encodeWithTag(writer, 12, value.motor_on)
        if (value.kickback_triggered != null) LogUInt32Value.ADAPTER.encodeWithTag(writer, 11, value.kickback_triggered)
        if (value.water_shutdown != null) LogUInt32Value.ADAPTER.encodeWithTag(writer, 10, value.water_shutdown)
        if (value.motor_over_temperature_error != null) LogUInt32Value.ADAPTER.encodeWithTag(writer, 9, value.motor_over_temperature_error)
        if (value.battery_over_temperature_error != null) LogUInt32Value.ADAPTER.encodeWithTag(writer, 8, value.battery_over_temperature_error)
        if (value.ble_poweron != null) LogUInt32Value.ADAPTER.encodeWithTag(writer, 7, value.ble_poweron)
        if (value.charge_t70 != null) LogUInt32Value.ADAPTER.encodeWithTag(writer, 6, value.charge_t70)
        if (value.charge_t6070 != null) LogUInt32Value.ADAPTER.encodeWithTag(writer, 5, value.charge_t6070)
        if (value.charge_t5060 != null) LogUInt32Value.ADAPTER.encodeWithTag(writer, 4, value.charge_t5060)
        if (value.charge_t4050 != null) LogUInt32Value.ADAPTER.encodeWithTag(writer, 3, value.charge_t4050)
        if (value.charge_t3040 != null) LogUInt32Value.ADAPTER.encodeWithTag(writer, 2, value.charge_t3040)
        // Tag 1 is written last here and therefore ends up first in the output.
        if (value.charge_t30 != null) LogUInt32Value.ADAPTER.encodeWithTag(writer, 1, value.charge_t30)
      }

      override fun decode(reader: ProtoReader): LogCounter {
        // Every field starts as null, so a tag that never appears leaves its field absent rather
        // than set to an empty value.
        var charge_t30: LogUInt32Value? = null
        var charge_t3040: LogUInt32Value? = null
        var charge_t4050: LogUInt32Value? = null
        var charge_t5060: LogUInt32Value? = null
        var charge_t6070: LogUInt32Value? = null
        var charge_t70: LogUInt32Value? = null
        var ble_poweron: LogUInt32Value? = null
        var battery_over_temperature_error: LogUInt32Value? = null
        var motor_over_temperature_error: LogUInt32Value? = null
        var water_shutdown: LogUInt32Value? = null
        var kickback_triggered: LogUInt32Value? = null
        var motor_on: LogUInt32Value? = null
        var power_on: LogUInt32Value? = null
        var power_smiley_fast: LogUInt32Value? = null
        // forEachTag reads tags to the end of this message and returns what readUnknownField
        // collected, so tags outside 1 to 14 are kept as raw bytes instead of being dropped.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A tag seen twice is decoded twice, and the later value replaces the earlier one; the
            // two are not merged.
            1 -> charge_t30 = LogUInt32Value.ADAPTER.decode(reader)
            // Tags 2 through 14 follow the same rule; the order of branches in this when does not
            // matter because each tag selects exactly one branch.
            2 -> charge_t3040 = LogUInt32Value.ADAPTER.decode(reader)
            3 -> charge_t4050 = LogUInt32Value.ADAPTER.decode(reader)
            4 -> charge_t5060 = LogUInt32Value.ADAPTER.decode(reader)
            5 -> charge_t6070 = LogUInt32Value.ADAPTER.decode(reader)
            6 -> charge_t70 = LogUInt32Value.ADAPTER.decode(reader)
            7 -> ble_poweron = LogUInt32Value.ADAPTER.decode(reader)
            8 -> battery_over_temperature_error = LogUInt32Value.ADAPTER.decode(reader)
            9 -> motor_over_temperature_error = LogUInt32Value.ADAPTER.decode(reader)
            10 -> water_shutdown = LogUInt32Value.ADAPTER.decode(reader)
            11 -> kickback_triggered = LogUInt32Value.ADAPTER.decode(reader)
            12 -> motor_on = LogUInt32Value.ADAPTER.decode(reader)
            13 -> power_on = LogUInt32Value.ADAPTER.decode(reader)
            // Each branch hands the reader to LogUInt32Value.ADAPTER, which reads just that
            // field's length-delimited bytes before control returns to this loop.
            14 -> power_smiley_fast = LogUInt32Value.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments pass each local to the matching parameter, so the order here does not
        // have to follow the constructor.
        return LogCounter(
          charge_t30 = charge_t30,
          charge_t3040 = charge_t3040,
          charge_t4050 = charge_t4050,
          charge_t5060 = charge_t5060,
          charge_t6070 = charge_t6070,
          charge_t70 = charge_t70,
          ble_poweron = ble_poweron,
          battery_over_temperature_error = battery_over_temperature_error,
          motor_over_temperature_error = motor_over_temperature_error,
          water_shutdown = water_shutdown,
          kickback_triggered = kickback_triggered,
          motor_on = motor_on,
          power_on = power_on,
          power_smiley_fast = power_smiley_fast,
          unknownFields = unknownFields
        )
      }

      // Recurses into every present field through LogUInt32Value.ADAPTER.redact, keeps nulls as
      // null and clears this level's unknown fields; what the nested redact removes is decided by
      // LogUInt32Value.
      override fun redact(value: LogCounter): LogCounter = value.copy(
        charge_t30 = value.charge_t30?.let(LogUInt32Value.ADAPTER::redact),
        charge_t3040 = value.charge_t3040?.let(LogUInt32Value.ADAPTER::redact),
        charge_t4050 = value.charge_t4050?.let(LogUInt32Value.ADAPTER::redact),
        charge_t5060 = value.charge_t5060?.let(LogUInt32Value.ADAPTER::redact),
        charge_t6070 = value.charge_t6070?.let(LogUInt32Value.ADAPTER::redact),
        charge_t70 = value.charge_t70?.let(LogUInt32Value.ADAPTER::redact),
        ble_poweron = value.ble_poweron?.let(LogUInt32Value.ADAPTER::redact),
        battery_over_temperature_error = value.battery_over_temperature_error?.let(LogUInt32Value.ADAPTER::redact),
        motor_over_temperature_error = value.motor_over_temperature_error?.let(LogUInt32Value.ADAPTER::redact),
        water_shutdown = value.water_shutdown?.let(LogUInt32Value.ADAPTER::redact),
        kickback_triggered = value.kickback_triggered?.let(LogUInt32Value.ADAPTER::redact),
        motor_on = value.motor_on?.let(LogUInt32Value.ADAPTER::redact),
        power_on = value.power_on?.let(LogUInt32Value.ADAPTER::redact),
        power_smiley_fast = value.power_smiley_fast?.let(LogUInt32Value.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the Java serialization id at 0, so it is not derived from the shape of the class.
    private const val serialVersionUID: Long = 0L
  }
}
