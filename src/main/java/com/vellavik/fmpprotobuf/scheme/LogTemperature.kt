/*
 * Holds one proto3 temperature log message: four optional single readings and two repeated lists,
 * each a LogSInt32Value, plus the raw bytes of any fields it does not recognise. The companion
 * ADAPTER moves instances to and from the protobuf wire format. The size and both encode methods
 * walk tags 1 to 6 and the unknown bytes. Decode collects fields into locals before building one
 * instance, and redact rebuilds through copy. Equality, hashing and text output cover every field,
 * and the hash is cached after the first call.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * The four single fields carry OMIT_IDENTITY, so a null value writes nothing. The two battery
 * lists are plain constructor parameters that the body turns into properties.
 */
class LogTemperature(
  @field:WireField(
    tag = 1,
    adapter = "com.vellavik.fmpprotobuf.scheme.LogSInt32Value#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "motorMaxC"
  )
  public val motor_max_c: LogSInt32Value? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.vellavik.fmpprotobuf.scheme.LogSInt32Value#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "motorMinC"
  )
  public val motor_min_c: LogSInt32Value? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.vellavik.fmpprotobuf.scheme.LogSInt32Value#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "powerstageMaxC"
  )
  public val powerstage_max_c: LogSInt32Value? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.vellavik.fmpprotobuf.scheme.LogSInt32Value#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "powerstageMinC"
  )
  public val powerstage_min_c: LogSInt32Value? = null,
  battery_max_c: List<LogSInt32Value> = emptyList(),
  battery_min_c: List<LogSInt32Value> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LogTemperature, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 5,
    adapter = "com.vellavik.fmpprotobuf.scheme.LogSInt32Value#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "batteryMaxC"
  )
  /**
   * The constructor argument goes through immutableCopyOf. Every reader of battery_max_c in this
   * class (equals, hashCode, toString, copy and the adapter) sees this property, not the
   * parameter.
   */
  public val battery_max_c: List<LogSInt32Value> = immutableCopyOf("battery_max_c", battery_max_c)

  @field:WireField(
    tag = 6,
    adapter = "com.vellavik.fmpprotobuf.scheme.LogSInt32Value#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "batteryMinC"
  )
  /**
   * Same handling as battery_max_c. Tag 6 holds the minimum readings in the order they were added
   * or decoded.
   */
  public val battery_min_c: List<LogSInt32Value> = immutableCopyOf("battery_min_c", battery_min_c)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, and it is hidden from Kotlin callers. To change a field, use copy.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * Compares unknownFields first, then each field. The lists compare element by element in order,
   * so the same readings in a different order are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LogTemperature) return false
    if (unknownFields != other.unknownFields) return false
    if (motor_max_c != other.motor_max_c) return false
    if (motor_min_c != other.motor_min_c) return false
    if (powerstage_max_c != other.powerstage_max_c) return false
    if (powerstage_min_c != other.powerstage_min_c) return false
    if (battery_max_c != other.battery_max_c) return false
    if (battery_min_c != other.battery_min_c) return false
    return true
  }

  /**
   * Zero in the inherited hashCode field means not yet computed. A message whose real hash is 0
   * therefore recomputes on every call. Each step is result * 37 + next, with 0 for a null field.
   * For example, unknown hash u and only motor_max_c set with hash a gives
   * ((((u*37+a)*37)*37)*37)*37*37, and Int overflow wraps silently.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (motor_max_c?.hashCode() ?: 0)
      result = result * 37 + (motor_min_c?.hashCode() ?: 0)
      result = result * 37 + (powerstage_max_c?.hashCode() ?: 0)
      result = result * 37 + (powerstage_min_c?.hashCode() ?: 0)
      result = result * 37 + battery_max_c.hashCode()
      result = result * 37 + battery_min_c.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null single fields and empty lists are left out. A message with nothing set prints
   * LogTemperature{}. One with only battery_min_c set prints LogTemperature{battery_min_c=[...]}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (motor_max_c != null) result += """motor_max_c=$motor_max_c"""
    if (motor_min_c != null) result += """motor_min_c=$motor_min_c"""
    if (powerstage_max_c != null) result += """powerstage_max_c=$powerstage_max_c"""
    if (powerstage_min_c != null) result += """powerstage_min_c=$powerstage_min_c"""
    if (battery_max_c.isNotEmpty()) result += """battery_max_c=$battery_max_c"""
    if (battery_min_c.isNotEmpty()) result += """battery_min_c=$battery_min_c"""
    return result.joinToString(prefix = "LogTemperature{", separator = ", ", postfix = "}")
  }

  /**
   * Every argument defaults to this message's value, and the result is a new instance built by the
   * constructor. Its lists pass through immutableCopyOf again.
   */
  public fun copy(
    motor_max_c: LogSInt32Value? = this.motor_max_c,
    motor_min_c: LogSInt32Value? = this.motor_min_c,
    powerstage_max_c: LogSInt32Value? = this.powerstage_max_c,
    powerstage_min_c: LogSInt32Value? = this.powerstage_min_c,
    battery_max_c: List<LogSInt32Value> = this.battery_max_c,
    battery_min_c: List<LogSInt32Value> = this.battery_min_c,
    unknownFields: ByteString = this.unknownFields,
  ): LogTemperature = LogTemperature(motor_max_c, motor_min_c, powerstage_max_c, powerstage_min_c,
      battery_max_c, battery_min_c, unknownFields)

  public companion object {
    // Encodes as a length-delimited proto3 message under the given type URL and source file name.
    // Other messages reach this class only through this adapter.
    @JvmField
    public val ADAPTER: ProtoAdapter<LogTemperature> =
        object : ProtoAdapter<LogTemperature>(
      FieldEncoding.LENGTH_DELIMITED, 
      LogTemperature::class, 
      
      "type.googleapis.com/FMP.LogTemperature", 
      Syntax.PROTO_3, 
      null, 
      "_fmp_msg.proto"
    ) {
      // Adds the unknown byte count to each field's tagged size. The asRepeated adapter sizes the
      // lists, writing one tagged entry per element, so an empty list adds nothing.
      public override fun encodedSize(`value`: LogTemperature): Int {
        var size = value.unknownFields.size
        size += LogSInt32Value.ADAPTER.encodedSizeWithTag(1, value.motor_max_c)
        size += LogSInt32Value.ADAPTER.encodedSizeWithTag(2, value.motor_min_c)
        size += LogSInt32Value.ADAPTER.encodedSizeWithTag(3, value.powerstage_max_c)
        size += LogSInt32Value.ADAPTER.encodedSizeWithTag(4, value.powerstage_min_c)
        size += LogSInt32Value.ADAPTER.asRepeated().encodedSizeWithTag(5, value.battery_max_c)
        size += LogSInt32Value.ADAPTER.asRepeated().encodedSizeWithTag(6, value.battery_min_c)
        return size
      }

      // Writes tags in ascending order and appends the preserved unknown bytes last. The total
      // must agree with encodedSize.
      public override fun encode(writer: ProtoWriter, `value`: LogTemperature): Unit {
        LogSInt32Value.ADAPTER.encodeWithTag(writer, 1, value.motor_max_c)
        LogSInt32Value.ADAPTER.encodeWithTag(writer, 2, value.motor_min_c)
        LogSInt32Value.ADAPTER.encodeWithTag(writer, 3, value.powerstage_max_c)
        LogSInt32Value.ADAPTER.encodeWithTag(writer, 4, value.powerstage_min_c)
        LogSInt32Value.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.battery_max_c)
        LogSInt32Value.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.battery_min_c)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer builds its output from the end backward. Writing unknown bytes first and
      // then tags 6 down to 1 gives the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: LogTemperature): Unit {
        writer.writeBytes(value.unknownFields)
        LogSInt32Value.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.battery_min_c)
        LogSInt32Value.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.battery_max_c)
        LogSInt32Value.ADAPTER.encodeWithTag(writer, 4, value.powerstage_min_c)
        LogSInt32Value.ADAPTER.encodeWithTag(writer, 3, value.powerstage_max_c)
        LogSInt32Value.ADAPTER.encodeWithTag(writer, 2, value.motor_min_c)
        LogSInt32Value.ADAPTER.encodeWithTag(writer, 1, value.motor_max_c)
      }

      // Single fields start null, so an absent tag stays null. If a tag repeats, the last value
      // read wins.
      public override fun decode(reader: ProtoReader): LogTemperature {
        var motor_max_c: LogSInt32Value? = null
        var motor_min_c: LogSInt32Value? = null
        var powerstage_max_c: LogSInt32Value? = null
        var powerstage_min_c: LogSInt32Value? = null
        val battery_max_c = mutableListOf<LogSInt32Value>()
        val battery_min_c = mutableListOf<LogSInt32Value>()
        // forEachTag returns the bytes that readUnknownField kept for unmatched tags. Fields from
        // a newer schema therefore survive a decode and re-encode.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> motor_max_c = LogSInt32Value.ADAPTER.decode(reader)
            2 -> motor_min_c = LogSInt32Value.ADAPTER.decode(reader)
            3 -> powerstage_max_c = LogSInt32Value.ADAPTER.decode(reader)
            4 -> powerstage_min_c = LogSInt32Value.ADAPTER.decode(reader)
            // Each tag 5 or 6 entry appends one element. Wire order is preserved, so two tag 5
            // entries give a two-element list.
            5 -> battery_max_c.add(LogSInt32Value.ADAPTER.decode(reader))
            6 -> battery_min_c.add(LogSInt32Value.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return LogTemperature(
          motor_max_c = motor_max_c,
          motor_min_c = motor_min_c,
          powerstage_max_c = powerstage_max_c,
          powerstage_min_c = powerstage_min_c,
          battery_max_c = battery_max_c,
          battery_min_c = battery_min_c,
          unknownFields = unknownFields
        )
      }

      // Redacts each present nested value and each list element through the LogSInt32Value
      // adapter. Null fields stay null and unknownFields are cleared, so unrecognised data never
      // passes through redaction.
      public override fun redact(`value`: LogTemperature): LogTemperature = value.copy(
        motor_max_c = value.motor_max_c?.let(LogSInt32Value.ADAPTER::redact),
        motor_min_c = value.motor_min_c?.let(LogSInt32Value.ADAPTER::redact),
        powerstage_max_c = value.powerstage_max_c?.let(LogSInt32Value.ADAPTER::redact),
        powerstage_min_c = value.powerstage_min_c?.let(LogSInt32Value.ADAPTER::redact),
        battery_max_c = value.battery_max_c.redactElements(LogSInt32Value.ADAPTER),
        battery_min_c = value.battery_min_c.redactElements(LogSInt32Value.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed at 0 so the serialized form of this Message subclass has a stable version number.
    private const val serialVersionUID: Long = 0
  }
}
