/*
 * Defines an immutable proto3 message of nine optional device settings, together with the Wire
 * ProtoAdapter that converts it to and from protobuf bytes. Eight fields are nested messages left
 * null when absent. log_mode is an enum whose default, LOG_MODE_UNSPECIFIED, is never written.
 * encodedSize, both encode methods and decode must use the same tag numbers 1 to 9. A field added
 * to the constructor must therefore be handled in each of them, and also in equals, hashCode,
 * toString, copy and redact. Tags that decode does not recognise are kept as raw bytes in
 * unknownFields and written back on encode, so they survive a round trip.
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
 * Each nullable property is left off the wire when it is null, and a default-constructed instance
 * with empty unknownFields encodes to zero bytes. ADAPTER is passed to the Message superclass,
 * which uses it for the generic encode and decode entry points.
 */
class DeviceConfig(
    @field:WireField(
        tag = 1,
        adapter = "com.vellavik.fmpprotobuf.scheme.BoolValue#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "leftHandedModeEnabled"
    )
    val left_handed_mode_enabled: BoolValue? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.vellavik.fmpprotobuf.scheme.BoolValue#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "slowAccelerationModeEnabled"
    )
    val slow_acceleration_mode_enabled: BoolValue? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.vellavik.fmpprotobuf.scheme.IdleSuctionPower#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "idleSuctionPower"
    )
    val idle_suction_power: IdleSuctionPower? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.vellavik.fmpprotobuf.scheme.IdlePowerOff#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "idlePowerOff"
    )
    val idle_power_off: IdlePowerOff? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.vellavik.fmpprotobuf.scheme.UInt32ConfigValue#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "ctAutocleanIntervalS"
    )
    val ct_autoclean_interval_s: UInt32ConfigValue? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.vellavik.fmpprotobuf.scheme.UInt32ConfigValue#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "outputRpm"
    )
    val output_rpm: UInt32ConfigValue? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.vellavik.fmpprotobuf.scheme.BoolValue#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "socketAutomode"
    )
    val socket_automode: BoolValue? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.vellavik.fmpprotobuf.scheme.BoolValue#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "allowAcOnTurbineStop"
    )
    val allow_ac_on_turbine_stop: BoolValue? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.vellavik.fmpprotobuf.scheme.LogMode#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "logMode"
    )
    val log_mode: LogMode = LogMode.LOG_MODE_UNSPECIFIED,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceConfig, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws, and is hidden from Kotlin callers; to change a value, build a modified instance
  // with copy instead.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields takes part in the comparison, so two configs with identical known fields but
  // different unrecognised bytes are not equal. Every field is compared by value, including the
  // nested messages.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (left_handed_mode_enabled != other.left_handed_mode_enabled) return false
    if (slow_acceleration_mode_enabled != other.slow_acceleration_mode_enabled) return false
    if (idle_suction_power != other.idle_suction_power) return false
    if (idle_power_off != other.idle_power_off) return false
    if (ct_autoclean_interval_s != other.ct_autoclean_interval_s) return false
    if (output_rpm != other.output_rpm) return false
    if (socket_automode != other.socket_automode) return false
    if (allow_ac_on_turbine_stop != other.allow_ac_on_turbine_stop) return false
    if (log_mode != other.log_mode) return false
    return true
  }

  // The result is cached in the inherited hashCode field, with 0 meaning "not yet computed"; a
  // message whose real hash is 0 therefore recomputes on every call. Each step multiplies the
  // running value by 37 and adds the next field's hash, with a null field adding 0. As a result
  // the field order matters: swapping the values of two BoolValue fields usually changes the hash.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (left_handed_mode_enabled?.hashCode() ?: 0)
      result = result * 37 + (slow_acceleration_mode_enabled?.hashCode() ?: 0)
      result = result * 37 + (idle_suction_power?.hashCode() ?: 0)
      result = result * 37 + (idle_power_off?.hashCode() ?: 0)
      result = result * 37 + (ct_autoclean_interval_s?.hashCode() ?: 0)
      result = result * 37 + (output_rpm?.hashCode() ?: 0)
      result = result * 37 + (socket_automode?.hashCode() ?: 0)
      result = result * 37 + (allow_ac_on_turbine_stop?.hashCode() ?: 0)
      result = result * 37 + log_mode.hashCode()
      hashCode = result
    }
    return result
  }

  // Null fields are skipped, but log_mode is always printed and unknownFields never is. A default
  // instance therefore prints as DeviceConfig{log_mode=LOG_MODE_UNSPECIFIED}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (left_handed_mode_enabled != null) result += """left_handed_mode_enabled=$left_handed_mode_enabled"""
    if (slow_acceleration_mode_enabled != null) result +=
        """slow_acceleration_mode_enabled=$slow_acceleration_mode_enabled"""
    if (idle_suction_power != null) result += """idle_suction_power=$idle_suction_power"""
    if (idle_power_off != null) result += """idle_power_off=$idle_power_off"""
    if (ct_autoclean_interval_s != null) result += """ct_autoclean_interval_s=$ct_autoclean_interval_s"""
    if (output_rpm != null) result += """output_rpm=$output_rpm"""
    if (socket_automode != null) result += """socket_automode=$socket_automode"""
    if (allow_ac_on_turbine_stop != null) result += """allow_ac_on_turbine_stop=$allow_ac_on_turbine_stop"""
    result += """log_mode=$log_mode"""
    return result.joinToString(prefix = "DeviceConfig{", separator = ", ", postfix = "}")
  }

  // Every parameter defaults to the current value, so copy(output_rpm = x) changes only that field
  // and keeps the existing unknownFields. The other nested values are passed to the new instance
  // as the same references.
  fun copy(
    left_handed_mode_enabled: BoolValue? = this.left_handed_mode_enabled,
    slow_acceleration_mode_enabled: BoolValue? = this.slow_acceleration_mode_enabled,
    idle_suction_power: IdleSuctionPower? = this.idle_suction_power,
    idle_power_off: IdlePowerOff? = this.idle_power_off,
    ct_autoclean_interval_s: UInt32ConfigValue? = this.ct_autoclean_interval_s,
    output_rpm: UInt32ConfigValue? = this.output_rpm,
    socket_automode: BoolValue? = this.socket_automode,
    allow_ac_on_turbine_stop: BoolValue? = this.allow_ac_on_turbine_stop,
    log_mode: LogMode = this.log_mode,
    unknownFields: ByteString = this.unknownFields,
  ): DeviceConfig = DeviceConfig(
    left_handed_mode_enabled,
    slow_acceleration_mode_enabled,
    idle_suction_power,
    idle_power_off,
    ct_autoclean_interval_s,
    output_rpm,
    socket_automode,
    allow_ac_on_turbine_stop,
    log_mode,
    unknownFields
  )

  companion object {
    // Exposed as a static JVM field so that Java code, and the "Class#ADAPTER" strings in
    // WireField annotations, can reach it.
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceConfig> = object : ProtoAdapter<DeviceConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceConfig::class, 
      "type.googleapis.com/FMP.DeviceConfig", 
      Syntax.PROTO_3, 
      null, 
      "_fmp_msg.proto"
    ) {
      // Must return exactly the byte count that encode writes, because an enclosing message uses
      // it as this message's length prefix. For a default instance with no unknown fields the size
      // is 0, since every guard below fails.
      override fun encodedSize(value: DeviceConfig): Int {
        var size = value.unknownFields.size
        if (value.left_handed_mode_enabled != null) size += BoolValue.ADAPTER.encodedSizeWithTag(1, value.left_handed_mode_enabled)
        if (value.slow_acceleration_mode_enabled != null) size += BoolValue.ADAPTER.encodedSizeWithTag(2, value.slow_acceleration_mode_enabled)
        if (value.idle_suction_power != null) size += IdleSuctionPower.ADAPTER.encodedSizeWithTag(3, value.idle_suction_power)
        if (value.idle_power_off != null) size += IdlePowerOff.ADAPTER.encodedSizeWithTag(4, value.idle_power_off)
        if (value.ct_autoclean_interval_s != null) size += UInt32ConfigValue.ADAPTER.encodedSizeWithTag(5, value.ct_autoclean_interval_s)
        if (value.output_rpm != null) size += UInt32ConfigValue.ADAPTER.encodedSizeWithTag(6, value.output_rpm)
        if (value.socket_automode != null) size += BoolValue.ADAPTER.encodedSizeWithTag(7, value.socket_automode)
        if (value.allow_ac_on_turbine_stop != null) size += BoolValue.ADAPTER.encodedSizeWithTag(8, value.allow_ac_on_turbine_stop)
        // The same UNSPECIFIED check as in both encode methods; if only one side skipped the
        // default, the size and the bytes would disagree.
        if (value.log_mode != LogMode.LOG_MODE_UNSPECIFIED) size += LogMode.ADAPTER.encodedSizeWithTag(9, value.log_mode)
        return size
      }

      // Writes the present fields in ascending tag order and then appends the preserved unknown
      // bytes, so an unknown tag always comes after field 9 in the output.
      override fun encode(writer: ProtoWriter, `value`: DeviceConfig) {
        if (value.left_handed_mode_enabled != null) BoolValue.ADAPTER.encodeWithTag(writer, 1, value.left_handed_mode_enabled)
        if (value.slow_acceleration_mode_enabled != null) BoolValue.ADAPTER.encodeWithTag(writer, 2, value.slow_acceleration_mode_enabled)
        if (value.idle_suction_power != null) IdleSuctionPower.ADAPTER.encodeWithTag(writer, 3, value.idle_suction_power)
        if (value.idle_power_off != null) IdlePowerOff.ADAPTER.encodeWithTag(writer, 4, value.idle_power_off)
        if (value.ct_autoclean_interval_s != null) UInt32ConfigValue.ADAPTER.encodeWithTag(writer, 5, value.ct_autoclean_interval_s)
        if (value.output_rpm != null) UInt32ConfigValue.ADAPTER.encodeWithTag(writer, 6, value.output_rpm)
        if (value.socket_automode != null) BoolValue.ADAPTER.encodeWithTag(writer, 7, value.socket_automode)
        if (value.allow_ac_on_turbine_stop != null) BoolValue.ADAPTER.encodeWithTag(writer, 8, value.allow_ac_on_turbine_stop)
        if (value.log_mode != LogMode.LOG_MODE_UNSPECIFIED) LogMode.ADAPTER.encodeWithTag(writer, 9, value.log_mode)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the end backwards, so the steps run in the
      // opposite order. That way the final bytes match the forward encode: fields 1 to 9 first,
      // unknown bytes last.
      override fun encode(writer: ReverseProtoWriter, `value`: DeviceConfig) {
        writer.writeBytes(value.unknownFields)
        if (value.log_mode != LogMode.LOG_MODE_UNSPECIFIED) LogMode.ADAPTER.encodeWithTag(writer, 9, value.log_mode)
        if (value.allow_ac_on_turbine_stop != null) BoolValue.ADAPTER.encodeWithTag(writer, 8, value.allow_ac_on_turbine_stop)
        if (value.socket_automode != null) BoolValue.ADAPTER.encodeWithTag(writer, 7, value.socket_automode)
        if (value.output_rpm != null) UInt32ConfigValue.ADAPTER.encodeWithTag(writer, 6, value.output_rpm)
        if (value.ct_autoclean_interval_s != null) UInt32ConfigValue.ADAPTER.encodeWithTag(writer, 5, value.ct_autoclean_interval_s)
        if (value.idle_power_off != null) IdlePowerOff.ADAPTER.encodeWithTag(writer, 4, value.idle_power_off)
        if (value.idle_suction_power != null) IdleSuctionPower.ADAPTER.encodeWithTag(writer, 3, value.idle_suction_power)
        if (value.slow_acceleration_mode_enabled != null) BoolValue.ADAPTER.encodeWithTag(writer, 2, value.slow_acceleration_mode_enabled)
        if (value.left_handed_mode_enabled != null) BoolValue.ADAPTER.encodeWithTag(writer, 1, value.left_handed_mode_enabled)
      }

      // Each local starts at the value the constructor treats as absent, so a field missing from
      // the input decodes the same as one that was never set.
      override fun decode(reader: ProtoReader): DeviceConfig {
        var left_handed_mode_enabled: BoolValue? = null
        var slow_acceleration_mode_enabled: BoolValue? = null
        var idle_suction_power: IdleSuctionPower? = null
        var idle_power_off: IdlePowerOff? = null
        var ct_autoclean_interval_s: UInt32ConfigValue? = null
        var output_rpm: UInt32ConfigValue? = null
        var socket_automode: BoolValue? = null
        var allow_ac_on_turbine_stop: BoolValue? = null
        // A missing tag 9 leaves the UNSPECIFIED default, which encode omits again, so decode
        // followed by encode gives the same bytes for this field.
        var log_mode: LogMode = LogMode.LOG_MODE_UNSPECIFIED
        // forEachTag calls the lambda once per field in the input, in wire order, and returns the
        // bytes collected for unrecognised tags. If a tag appears twice, the assignment below
        // keeps only the later occurrence. Tags outside 1 to 9 go through readUnknownField, which
        // records them for unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> left_handed_mode_enabled = BoolValue.ADAPTER.decode(reader)
            2 -> slow_acceleration_mode_enabled = BoolValue.ADAPTER.decode(reader)
            3 -> idle_suction_power = IdleSuctionPower.ADAPTER.decode(reader)
            4 -> idle_power_off = IdlePowerOff.ADAPTER.decode(reader)
            5 -> ct_autoclean_interval_s = UInt32ConfigValue.ADAPTER.decode(reader)
            6 -> output_rpm = UInt32ConfigValue.ADAPTER.decode(reader)
            7 -> socket_automode = BoolValue.ADAPTER.decode(reader)
            8 -> allow_ac_on_turbine_stop = BoolValue.ADAPTER.decode(reader)
            // An enum number with no LogMode constant is not dropped. For example, the value 42 on
            // tag 9 is stored as an unknown varint under tag 9, while log_mode keeps its previous
            // value, and encode writes the 42 back out unchanged.
            9 -> try {
              log_mode = LogMode.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // The constructor is called with named arguments, so reordering the constructor parameters
        // cannot silently swap fields here.
        return DeviceConfig(
          left_handed_mode_enabled = left_handed_mode_enabled,
          slow_acceleration_mode_enabled = slow_acceleration_mode_enabled,
          idle_suction_power = idle_suction_power,
          idle_power_off = idle_power_off,
          ct_autoclean_interval_s = ct_autoclean_interval_s,
          output_rpm = output_rpm,
          socket_automode = socket_automode,
          allow_ac_on_turbine_stop = allow_ac_on_turbine_stop,
          log_mode = log_mode,
          unknownFields = unknownFields
        )
      }

      // Each present nested message is passed through its own adapter's redact, and unknownFields
      // is cleared. log_mode is not passed and so keeps its current value; null fields stay null.
      override fun redact(`value`: DeviceConfig): DeviceConfig = value.copy(
        left_handed_mode_enabled = value.left_handed_mode_enabled?.let(BoolValue.ADAPTER::redact),
        slow_acceleration_mode_enabled = value.slow_acceleration_mode_enabled?.let(BoolValue.ADAPTER::redact),
        idle_suction_power = value.idle_suction_power?.let(IdleSuctionPower.ADAPTER::redact),
        idle_power_off = value.idle_power_off?.let(IdlePowerOff.ADAPTER::redact),
        ct_autoclean_interval_s = value.ct_autoclean_interval_s?.let(UInt32ConfigValue.ADAPTER::redact),
        output_rpm = value.output_rpm?.let(UInt32ConfigValue.ADAPTER::redact),
        socket_automode = value.socket_automode?.let(BoolValue.ADAPTER::redact),
        allow_ac_on_turbine_stop = value.allow_ac_on_turbine_stop?.let(BoolValue.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // A fixed serial version for Java serialization, so serialized forms stay compatible as long
    // as the class shape is unchanged.
    private const val serialVersionUID: Long = 0L
  }
}
