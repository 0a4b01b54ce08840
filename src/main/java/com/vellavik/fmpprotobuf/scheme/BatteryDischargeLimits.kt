/*
 * Defines an immutable proto3 message holding four integer discharge limits and a repeated list of
 * BatteryDischargeProfile entries, along with the Wire ProtoAdapter that converts it to and from
 * protobuf bytes. The constructor copies the profile list into an immutable list, and equals,
 * hashCode and copy all cover the four scalars, the profiles and the kept unknown-field bytes. The
 * companion ADAPTER handles the wire side: encodedSize and both encode paths skip zero scalars,
 * decode gathers values tag by tag into locals and builds one instance at the end, and redact
 * drops unknown fields while redacting each profile.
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

import kotlin.DeprecationLevel

import okio.ByteString

/**
 * Each scalar defaults to 0, and OMIT_IDENTITY means a 0 is never written, so a message that
 * carried 0 and one that left the tag out decode the same. The temperatures use SINT32 zigzag
 * encoding, which keeps small negatives such as -20 short on the wire. Voltage and current use
 * UINT32, which is held in a signed Int.
 */
class BatteryDischargeLimits(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "temperatureMaxC"
  )
  val temperature_max_c: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "packVoltageMinMv"
  )
  val pack_voltage_min_mv: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "packCurrentMaxMa"
  )
  val pack_current_max_ma: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "temperatureMinC"
  )
  val temperature_min_c: Int = 0,
  profiles: List<BatteryDischargeProfile> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BatteryDischargeLimits, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 10,
    adapter = "com.vellavik.fmpprotobuf.scheme.BatteryDischargeProfile#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * The constructor parameter shadows this property, so the right-hand side reads the argument and
   * stores an immutable copy of it under the name "profiles".
   */
  val profiles: List<BatteryDischargeProfile> = immutableCopyOf("profiles", profiles)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Kotlin callers should use copy, because calling this always throws AssertionError.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatteryDischargeLimits) return false
    // Unknown fields take part in equality, so two messages with equal known fields but different
    // kept unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (temperature_max_c != other.temperature_max_c) return false
    if (pack_voltage_min_mv != other.pack_voltage_min_mv) return false
    if (pack_current_max_ma != other.pack_current_max_ma) return false
    if (temperature_min_c != other.temperature_min_c) return false
    if (profiles != other.profiles) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, and 0 marks it as not yet computed. A
    // message whose real hash is 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + temperature_max_c.hashCode()
      result = result * 37 + pack_voltage_min_mv.hashCode()
      result = result * 37 + pack_current_max_ma.hashCode()
      result = result * 37 + temperature_min_c.hashCode()
      result = result * 37 + profiles.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """temperature_max_c=$temperature_max_c"""
    result += """pack_voltage_min_mv=$pack_voltage_min_mv"""
    result += """pack_current_max_ma=$pack_current_max_ma"""
    result += """temperature_min_c=$temperature_min_c"""
    // The scalars are always printed, even when they are 0, while profiles appear only when the
    // list is non-empty, for example BatteryDischargeLimits{temperature_max_c=0,
    // pack_voltage_min_mv=3000, pack_current_max_ma=0, temperature_min_c=-10}.
    if (profiles.isNotEmpty()) result += """profiles=$profiles"""
    return result.joinToString(prefix = "BatteryDischargeLimits{", separator = ", ", postfix = "}")
  }

  /**
   * The profiles argument goes back through the constructor, so the new instance makes its own
   * immutable copy of it.
   */
  fun copy(
    temperature_max_c: Int = this.temperature_max_c,
    pack_voltage_min_mv: Int = this.pack_voltage_min_mv,
    pack_current_max_ma: Int = this.pack_current_max_ma,
    temperature_min_c: Int = this.temperature_min_c,
    profiles: List<BatteryDischargeProfile> = this.profiles,
    unknownFields: ByteString = this.unknownFields
  ): BatteryDischargeLimits = BatteryDischargeLimits(temperature_max_c, pack_voltage_min_mv, pack_current_max_ma, temperature_min_c, profiles, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<BatteryDischargeLimits> = object : ProtoAdapter<BatteryDischargeLimits>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatteryDischargeLimits::class, 
      "type.googleapis.com/FMP.BatteryDischargeLimits", 
      Syntax.PROTO_3, 
      null, 
      "_fmp_msg.proto"
    ) {
      // This must equal the number of bytes encode writes. For temperature_max_c=-1, zigzag gives
      // 1, so a one-byte key plus a one-byte varint adds 2, while any zero scalar adds nothing.
      override fun encodedSize(value: BatteryDischargeLimits): Int {
        var size = value.unknownFields.size
        if (value.temperature_max_c != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(1, value.temperature_max_c)
        if (value.pack_voltage_min_mv != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.pack_voltage_min_mv)
        if (value.pack_current_max_ma != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.pack_current_max_ma)
        if (value.temperature_min_c != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(4, value.temperature_min_c)
        size += BatteryDischargeProfile.ADAPTER.asRepeated().encodedSizeWithTag(10, value.profiles)
        return size
      }

      // The forward writer emits fields in ascending tag order and appends the unknown bytes last.
      override fun encode(writer: ProtoWriter, value: BatteryDischargeLimits) {
        if (value.temperature_max_c != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 1, value.temperature_max_c)
        if (value.pack_voltage_min_mv != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.pack_voltage_min_mv)
        if (value.pack_current_max_ma != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.pack_current_max_ma)
        if (value.temperature_min_c != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 4, value.temperature_min_c)
        BatteryDischargeProfile.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.profiles)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite order
      // to produce the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: BatteryDischargeLimits) {
        writer.writeBytes(value.unknownFields)
        BatteryDischargeProfile.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.profiles)
        if (value.temperature_min_c != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 4, value.temperature_min_c)
        if (value.pack_current_max_ma != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.pack_current_max_ma)
        if (value.pack_voltage_min_mv != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.pack_voltage_min_mv)
        if (value.temperature_max_c != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 1, value.temperature_max_c)
      }

      override fun decode(reader: ProtoReader): BatteryDischargeLimits {
        var temperature_max_c: Int = 0
        var pack_voltage_min_mv: Int = 0
        var pack_current_max_ma: Int = 0
        var temperature_min_c: Int = 0
        val profiles = mutableListOf<BatteryDischargeProfile>()
        // forEachTag reads until the message ends and returns the bytes of every unrecognised tag
        // that readUnknownField kept. If a scalar tag repeats, the last value wins, while each tag
        // 10 appends a profile, so the order of profiles is kept.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> temperature_max_c = ProtoAdapter.SINT32.decode(reader)
            2 -> pack_voltage_min_mv = ProtoAdapter.UINT32.decode(reader)
            3 -> pack_current_max_ma = ProtoAdapter.UINT32.decode(reader)
            4 -> temperature_min_c = ProtoAdapter.SINT32.decode(reader)
            10-> profiles.add(BatteryDischargeProfile.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return BatteryDischargeLimits(
          temperature_max_c = temperature_max_c,
          pack_voltage_min_mv = pack_voltage_min_mv,
          pack_current_max_ma = pack_current_max_ma,
          temperature_min_c = temperature_min_c,
          profiles = profiles,
          unknownFields = unknownFields
        )
      }

      // Profiles are redacted element by element through their own adapter, and the unknown bytes
      // are cleared because their content cannot be inspected.
      override fun redact(value: BatteryDischargeLimits): BatteryDischargeLimits = value.copy(
        profiles = value.profiles.redactElements(com.vellavik.fmpprotobuf.scheme.BatteryDischargeProfile.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
