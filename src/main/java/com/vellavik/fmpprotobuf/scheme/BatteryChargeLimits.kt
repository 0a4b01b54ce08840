/*
 * Holds one immutable proto3 message made of a charge-mode enum and eleven integer limits, and
 * converts it to and from protobuf bytes through its companion ADAPTER. Decoding reads tags in any
 * order into locals that start at their defaults, then builds the instance. The size method and
 * both encoders skip every field still at its default, so a maintainer must keep their skip rules
 * identical. Tags the code does not recognise are gathered into unknownFields and written back on
 * encode, so bytes survive a round trip. hashCode caches its result in the base Message, which is
 * why every field must also appear there.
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
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Every property defaults to its proto3 identity value (0 or CHARGE_MODE_UNKNOWN). Because of
 * OMIT_IDENTITY those values are never written, so after decoding an explicit 0 looks the same as
 * an absent field. UINT32 fields live in a signed Int, so a wire value above Int.MAX_VALUE shows
 * up negative in Kotlin. SINT32 fields use zigzag encoding, so small negative numbers stay short
 * on the wire.
 */
public class BatteryChargeLimits(
  @WireField(
    tag = 1,
    adapter = "com.vellavik.fmpprotobuf.scheme.ChargeMode#ADAPTER",
    label = OMIT_IDENTITY,
    jsonName = "chargeMode",
  )
  public val charge_mode: ChargeMode = ChargeMode.CHARGE_MODE_UNKNOWN,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = OMIT_IDENTITY,
    jsonName = "chargeModePackCapacityMah",
  )
  public val charge_mode_pack_capacity_mah: Int = 0,
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32",
    label = OMIT_IDENTITY,
    jsonName = "temperatureMinC",
  )
  public val temperature_min_c: Int = 0,
  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32",
    label = OMIT_IDENTITY,
    jsonName = "temperatureColdBelowC",
  )
  public val temperature_cold_below_c: Int = 0,
  @WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32",
    label = OMIT_IDENTITY,
    jsonName = "temperatureWarmAboveC",
  )
  public val temperature_warm_above_c: Int = 0,
  @WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32",
    label = OMIT_IDENTITY,
    jsonName = "temperatureMaxC",
  )
  public val temperature_max_c: Int = 0,
  @WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = OMIT_IDENTITY,
    jsonName = "packVoltageMaxColdMv",
  )
  public val pack_voltage_max_cold_mv: Int = 0,
  @WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = OMIT_IDENTITY,
    jsonName = "packVoltageMaxNormalMv",
  )
  public val pack_voltage_max_normal_mv: Int = 0,
  @WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = OMIT_IDENTITY,
    jsonName = "packVoltageMaxWarmMv",
  )
  public val pack_voltage_max_warm_mv: Int = 0,
  @WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = OMIT_IDENTITY,
    jsonName = "packCurrentMaxColdMa",
  )
  public val pack_current_max_cold_ma: Int = 0,
  @WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = OMIT_IDENTITY,
    jsonName = "packCurrentMaxNormalMa",
  )
  public val pack_current_max_normal_ma: Int = 0,
  @WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = OMIT_IDENTITY,
    jsonName = "packCurrentMaxWarmMa",
  )
  public val pack_current_max_warm_ma: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BatteryChargeLimits, Nothing>(ADAPTER, unknownFields) {
  // The builder is hidden from Kotlin callers, who should use copy instead. The return type
  // Nothing means any call that still reaches this method, for example from Java, can only end in
  // the AssertionError.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields is compared before the named fields. Two messages with the same known values but
  // different preserved unknown bytes are therefore not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatteryChargeLimits) return false
    if (unknownFields != other.unknownFields) return false
    if (charge_mode != other.charge_mode) return false
    if (charge_mode_pack_capacity_mah != other.charge_mode_pack_capacity_mah) return false
    if (temperature_min_c != other.temperature_min_c) return false
    if (temperature_cold_below_c != other.temperature_cold_below_c) return false
    if (temperature_warm_above_c != other.temperature_warm_above_c) return false
    if (temperature_max_c != other.temperature_max_c) return false
    if (pack_voltage_max_cold_mv != other.pack_voltage_max_cold_mv) return false
    if (pack_voltage_max_normal_mv != other.pack_voltage_max_normal_mv) return false
    if (pack_voltage_max_warm_mv != other.pack_voltage_max_warm_mv) return false
    if (pack_current_max_cold_ma != other.pack_current_max_cold_ma) return false
    if (pack_current_max_normal_ma != other.pack_current_max_normal_ma) return false
    if (pack_current_max_warm_ma != other.pack_current_max_warm_ma) return false
    return true
  }

  // The hash is cached in the base Message's hashCode slot, and 0 marks it as not yet computed. A
  // message whose real hash is 0 just recomputes the same value on every call. Any field added to
  // equals must be added here too, otherwise equal objects could hash differently.
  public override fun hashCode(): Int {
    var result = super.hashCode
    // The cache is only written once the full 37-multiplier fold has finished. Each step folds in
    // the fields in declaration order, after unknownFields.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + charge_mode.hashCode()
      result = result * 37 + charge_mode_pack_capacity_mah.hashCode()
      result = result * 37 + temperature_min_c.hashCode()
      result = result * 37 + temperature_cold_below_c.hashCode()
      result = result * 37 + temperature_warm_above_c.hashCode()
      result = result * 37 + temperature_max_c.hashCode()
      result = result * 37 + pack_voltage_max_cold_mv.hashCode()
      result = result * 37 + pack_voltage_max_normal_mv.hashCode()
      result = result * 37 + pack_voltage_max_warm_mv.hashCode()
      result = result * 37 + pack_current_max_cold_ma.hashCode()
      result = result * 37 + pack_current_max_normal_ma.hashCode()
      result = result * 37 + pack_current_max_warm_ma.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Prints every named field, including defaults, in declaration order but leaves out
  // unknownFields. An example output is BatteryChargeLimits{..., temperature_min_c=-20, ...},
  // wrapped in the prefix and postfix below.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """charge_mode=$charge_mode"""
    result += """charge_mode_pack_capacity_mah=$charge_mode_pack_capacity_mah"""
    result += """temperature_min_c=$temperature_min_c"""
    result += """temperature_cold_below_c=$temperature_cold_below_c"""
    result += """temperature_warm_above_c=$temperature_warm_above_c"""
    result += """temperature_max_c=$temperature_max_c"""
    result += """pack_voltage_max_cold_mv=$pack_voltage_max_cold_mv"""
    result += """pack_voltage_max_normal_mv=$pack_voltage_max_normal_mv"""
    result += """pack_voltage_max_warm_mv=$pack_voltage_max_warm_mv"""
    result += """pack_current_max_cold_ma=$pack_current_max_cold_ma"""
    result += """pack_current_max_normal_ma=$pack_current_max_normal_ma"""
    result += """pack_current_max_warm_ma=$pack_current_max_warm_ma"""
    return result.joinToString(prefix = "BatteryChargeLimits{", separator = ", ", postfix = "}")
  }

  // Builds a new instance in which any parameter not passed keeps this object's value.
  // unknownFields is carried over unless it is replaced, and redact relies on that one override.
  public fun copy(
    charge_mode: ChargeMode = this.charge_mode,
    charge_mode_pack_capacity_mah: Int = this.charge_mode_pack_capacity_mah,
    temperature_min_c: Int = this.temperature_min_c,
    temperature_cold_below_c: Int = this.temperature_cold_below_c,
    temperature_warm_above_c: Int = this.temperature_warm_above_c,
    temperature_max_c: Int = this.temperature_max_c,
    pack_voltage_max_cold_mv: Int = this.pack_voltage_max_cold_mv,
    pack_voltage_max_normal_mv: Int = this.pack_voltage_max_normal_mv,
    pack_voltage_max_warm_mv: Int = this.pack_voltage_max_warm_mv,
    pack_current_max_cold_ma: Int = this.pack_current_max_cold_ma,
    pack_current_max_normal_ma: Int = this.pack_current_max_normal_ma,
    pack_current_max_warm_ma: Int = this.pack_current_max_warm_ma,
    unknownFields: ByteString = this.unknownFields,
  ): BatteryChargeLimits = BatteryChargeLimits(charge_mode, charge_mode_pack_capacity_mah,
      temperature_min_c, temperature_cold_below_c, temperature_warm_above_c, temperature_max_c,
      pack_voltage_max_cold_mv, pack_voltage_max_normal_mv, pack_voltage_max_warm_mv,
      pack_current_max_cold_ma, pack_current_max_normal_ma, pack_current_max_warm_ma, unknownFields)

  public companion object {
    // JvmField exposes this as a plain static field for Java. The Message constructor above
    // receives it, so every instance uses this adapter. LENGTH_DELIMITED applies when the message
    // is nested as a field elsewhere, because its bytes then carry a length prefix.
    @JvmField
    public val ADAPTER: ProtoAdapter<BatteryChargeLimits> = object :
        ProtoAdapter<BatteryChargeLimits>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatteryChargeLimits::class, 
      "type.googleapis.com/FMP.BatteryChargeLimits", 
      Syntax.PROTO_3, 
      null, 
      "_fmp_msg.proto"
    ) {
      // Starts from the raw size of the preserved unknown bytes and adds key plus value for each
      // non-default field. For example, temperature_min_c = -20 zigzags to 39, giving a one-byte
      // key (3 << 3 = 24) and a one-byte value, 2 bytes in all. pack_voltage_max_normal_mv = 4200
      // needs a 1-byte key plus a 2-byte varint, since 4200 is below 16384, giving 3. If this ever
      // disagreed with encode, an enclosing length prefix would be wrong.
      public override fun encodedSize(value: BatteryChargeLimits): Int {
        var size = value.unknownFields.size
        if (value.charge_mode != ChargeMode.CHARGE_MODE_UNKNOWN) size +=
            ChargeMode.ADAPTER.encodedSizeWithTag(1, value.charge_mode)
        if (value.charge_mode_pack_capacity_mah != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(2, value.charge_mode_pack_capacity_mah)
        if (value.temperature_min_c != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(3,
            value.temperature_min_c)
        if (value.temperature_cold_below_c != 0) size +=
            ProtoAdapter.SINT32.encodedSizeWithTag(4, value.temperature_cold_below_c)
        if (value.temperature_warm_above_c != 0) size +=
            ProtoAdapter.SINT32.encodedSizeWithTag(5, value.temperature_warm_above_c)
        if (value.temperature_max_c != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(6,
            value.temperature_max_c)
        if (value.pack_voltage_max_cold_mv != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(7, value.pack_voltage_max_cold_mv)
        if (value.pack_voltage_max_normal_mv != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(8, value.pack_voltage_max_normal_mv)
        if (value.pack_voltage_max_warm_mv != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(9, value.pack_voltage_max_warm_mv)
        if (value.pack_current_max_cold_ma != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(10, value.pack_current_max_cold_ma)
        if (value.pack_current_max_normal_ma != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(11, value.pack_current_max_normal_ma)
        if (value.pack_current_max_warm_ma != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(12, value.pack_current_max_warm_ma)
        return size
      }

      // The forward writer emits tags in ascending order. The preserved unknown bytes are appended
      // last.
      public override fun encode(writer: ProtoWriter, value: BatteryChargeLimits) {
        if (value.charge_mode != ChargeMode.CHARGE_MODE_UNKNOWN)
            ChargeMode.ADAPTER.encodeWithTag(writer, 1, value.charge_mode)
        if (value.charge_mode_pack_capacity_mah != 0)
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.charge_mode_pack_capacity_mah)
        if (value.temperature_min_c != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 3,
            value.temperature_min_c)
        if (value.temperature_cold_below_c != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 4,
            value.temperature_cold_below_c)
        if (value.temperature_warm_above_c != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 5,
            value.temperature_warm_above_c)
        if (value.temperature_max_c != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 6,
            value.temperature_max_c)
        if (value.pack_voltage_max_cold_mv != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 7,
            value.pack_voltage_max_cold_mv)
        if (value.pack_voltage_max_normal_mv != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 8,
            value.pack_voltage_max_normal_mv)
        if (value.pack_voltage_max_warm_mv != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 9,
            value.pack_voltage_max_warm_mv)
        if (value.pack_current_max_cold_ma != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 10,
            value.pack_current_max_cold_ma)
        if (value.pack_current_max_normal_ma != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 11,
            value.pack_current_max_normal_ma)
        if (value.pack_current_max_warm_ma != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 12,
            value.pack_current_max_warm_ma)
        // Unknown bytes are copied back verbatim, so fields only another reader understands are
        // passed along unchanged.
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the end toward the start. The steps therefore
      // run in exactly the reverse order of the forward encode: unknown bytes first, then tags 12
      // down to 1. The final bytes match the forward encoder's output.
      public override fun encode(writer: ReverseProtoWriter, value: BatteryChargeLimits) {
        writer.writeBytes(value.unknownFields)
        if (value.pack_current_max_warm_ma != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 12,
            value.pack_current_max_warm_ma)
        if (value.pack_current_max_normal_ma != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 11,
            value.pack_current_max_normal_ma)
        if (value.pack_current_max_cold_ma != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 10,
            value.pack_current_max_cold_ma)
        if (value.pack_voltage_max_warm_mv != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 9,
            value.pack_voltage_max_warm_mv)
        if (value.pack_voltage_max_normal_mv != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 8,
            value.pack_voltage_max_normal_mv)
        if (value.pack_voltage_max_cold_mv != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 7,
            value.pack_voltage_max_cold_mv)
        if (value.temperature_max_c != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 6,
            value.temperature_max_c)
        if (value.temperature_warm_above_c != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 5,
            value.temperature_warm_above_c)
        if (value.temperature_cold_below_c != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 4,
            value.temperature_cold_below_c)
        if (value.temperature_min_c != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 3,
            value.temperature_min_c)
        if (value.charge_mode_pack_capacity_mah != 0)
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.charge_mode_pack_capacity_mah)
        // Tag 1 comes last here so that it ends up first in the finished buffer.
        if (value.charge_mode != ChargeMode.CHARGE_MODE_UNKNOWN)
            ChargeMode.ADAPTER.encodeWithTag(writer, 1, value.charge_mode)
      }

      // Each local starts at the default that the encoders omit, so a missing tag decodes to the
      // same value that was skipped. If a tag appears more than once, the last value read wins.
      public override fun decode(reader: ProtoReader): BatteryChargeLimits {
        var charge_mode: ChargeMode = ChargeMode.CHARGE_MODE_UNKNOWN
        var charge_mode_pack_capacity_mah: Int = 0
        var temperature_min_c: Int = 0
        var temperature_cold_below_c: Int = 0
        var temperature_warm_above_c: Int = 0
        var temperature_max_c: Int = 0
        var pack_voltage_max_cold_mv: Int = 0
        var pack_voltage_max_normal_mv: Int = 0
        var pack_voltage_max_warm_mv: Int = 0
        var pack_current_max_cold_ma: Int = 0
        var pack_current_max_normal_ma: Int = 0
        var pack_current_max_warm_ma: Int = 0
        // forEachTag runs the block once per field key and returns the bytes that were recorded as
        // unknown along the way.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A number that has no ChargeMode constant is not an error. It is stored as an unknown
            // varint under tag 1, while charge_mode keeps its previous value. A later encode
            // writes that raw number back through unknownFields.
            1 -> try {
              charge_mode = ChargeMode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // UINT32 decodes a varint into Int. Values from 2^31 up wrap to negative, and that
            // negative Int encodes back to the same unsigned number.
            2 -> charge_mode_pack_capacity_mah = ProtoAdapter.UINT32.decode(reader)
            // SINT32 undoes zigzag: a wire value of 39 becomes -20.
            3 -> temperature_min_c = ProtoAdapter.SINT32.decode(reader)
            4 -> temperature_cold_below_c = ProtoAdapter.SINT32.decode(reader)
            5 -> temperature_warm_above_c = ProtoAdapter.SINT32.decode(reader)
            6 -> temperature_max_c = ProtoAdapter.SINT32.decode(reader)
            7 -> pack_voltage_max_cold_mv = ProtoAdapter.UINT32.decode(reader)
            8 -> pack_voltage_max_normal_mv = ProtoAdapter.UINT32.decode(reader)
            9 -> pack_voltage_max_warm_mv = ProtoAdapter.UINT32.decode(reader)
            10 -> pack_current_max_cold_ma = ProtoAdapter.UINT32.decode(reader)
            11 -> pack_current_max_normal_ma = ProtoAdapter.UINT32.decode(reader)
            12 -> pack_current_max_warm_ma = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments pin each local to its property. This means the call does not depend on
        // constructor parameter order.
        return BatteryChargeLimits(
          charge_mode = charge_mode,
          charge_mode_pack_capacity_mah = charge_mode_pack_capacity_mah,
          temperature_min_c = temperature_min_c,
          temperature_cold_below_c = temperature_cold_below_c,
          temperature_warm_above_c = temperature_warm_above_c,
          temperature_max_c = temperature_max_c,
          pack_voltage_max_cold_mv = pack_voltage_max_cold_mv,
          pack_voltage_max_normal_mv = pack_voltage_max_normal_mv,
          pack_voltage_max_warm_mv = pack_voltage_max_warm_mv,
          pack_current_max_cold_ma = pack_current_max_cold_ma,
          pack_current_max_normal_ma = pack_current_max_normal_ma,
          pack_current_max_warm_ma = pack_current_max_warm_ma,
          unknownFields = unknownFields
        )
      }

      // Only the preserved unknown bytes are cleared. No named field here is treated as sensitive,
      // so all twelve values stay as they are.
      public override fun redact(value: BatteryChargeLimits): BatteryChargeLimits = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the Java serialization version identifier for this class at 0.
    private const val serialVersionUID: Long = 0L
  }
}
