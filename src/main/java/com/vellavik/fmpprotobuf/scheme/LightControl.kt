/*
 * LightControl is a proto3 message made of five optional sub-messages: on/off and automatic-mode
 * flags, plus brightness and two persistence settings held as UInt32ConfigValue. A null field is
 * simply not written, so the receiver sees it as absent; this is unlike a scalar's zero default.
 * The companion ADAPTER sizes, encodes and decodes the message by handing each present field to
 * the adapter of that field's own type. Any tags it does not recognise travel along as
 * unknown-field bytes. equals, hashCode and toString all treat null as "not set", and redact walks
 * down into each present sub-message.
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
 * Every field is nullable and defaults to null, so an instance built with no arguments encodes to
 * zero bytes.
 */
class LightControl(
  @field:WireField(
    tag = 1,
    adapter = "com.vellavik.fmpprotobuf.scheme.BoolValue#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val on: BoolValue? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32ConfigValue#ADAPTER",
    jsonName = "brightnessPercent",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val brightness_percent: UInt32ConfigValue? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.vellavik.fmpprotobuf.scheme.BoolValue#ADAPTER",
    jsonName = "autoModeEnabled",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val auto_mode_enabled: BoolValue? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32ConfigValue#ADAPTER",
    jsonName = "persistenceS",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val persistence_s: UInt32ConfigValue? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32ConfigValue#ADAPTER",
    jsonName = "persistenceLongS",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val persistence_long_s: UInt32ConfigValue? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LightControl, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Nested values are compared through their own equals, and the unknown bytes are part of
   * equality.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LightControl) return false
    if (unknownFields != other.unknownFields) return false
    if (on != other.on) return false
    if (brightness_percent != other.brightness_percent) return false
    if (auto_mode_enabled != other.auto_mode_enabled) return false
    if (persistence_s != other.persistence_s) return false
    if (persistence_long_s != other.persistence_long_s) return false
    return true
  }

  /**
   * The hash is built over unknownFields and then the five fields in tag order, with a null field
   * contributing 0. It is cached in the base class, and a stored 0 counts as "not cached".
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (on?.hashCode() ?: 0)
      result = result * 37 + (brightness_percent?.hashCode() ?: 0)
      result = result * 37 + (auto_mode_enabled?.hashCode() ?: 0)
      result = result * 37 + (persistence_s?.hashCode() ?: 0)
      result = result * 37 + (persistence_long_s?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only fields that are set are listed, so an empty message prints as LightControl{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (on != null) result += """on=$on"""
    if (brightness_percent != null) result += """brightness_percent=$brightness_percent"""
    if (auto_mode_enabled != null) result += """auto_mode_enabled=$auto_mode_enabled"""
    if (persistence_s != null) result += """persistence_s=$persistence_s"""
    if (persistence_long_s != null) result += """persistence_long_s=$persistence_long_s"""
    return result.joinToString(prefix = "LightControl{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments left out keep their current values. Passing null explicitly clears a field, which
   * removes it from the encoding.
   */
  fun copy(
    on: BoolValue? = this.on,
    brightness_percent: UInt32ConfigValue? = this.brightness_percent,
    auto_mode_enabled: BoolValue? = this.auto_mode_enabled,
    persistence_s: UInt32ConfigValue? = this.persistence_s,
    persistence_long_s: UInt32ConfigValue? = this.persistence_long_s,
    unknownFields: ByteString = this.unknownFields,
  ): LightControl = LightControl(on, brightness_percent, auto_mode_enabled, persistence_s,
      persistence_long_s, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LightControl> = object : ProtoAdapter<LightControl>(
      FieldEncoding.LENGTH_DELIMITED, 
      LightControl::class, 
      "type.googleapis.com/FMP.LightControl", 
      Syntax.PROTO_3, 
      null, 
      "_fmp_msg.proto"
    ) {
      // Each present field adds its tag, its length prefix and the size of its nested body, all as
      // computed by its own adapter. This total must match what encode writes, so a new field has
      // to be added here and in both encode methods.
      override fun encodedSize(value: LightControl): Int {
        var size = value.unknownFields.size
        if (value.on != null) size += BoolValue.ADAPTER.encodedSizeWithTag(1, value.on)
        if (value.brightness_percent != null) size +=
            UInt32ConfigValue.ADAPTER.encodedSizeWithTag(2, value.brightness_percent)
        if (value.auto_mode_enabled != null) size +=
            BoolValue.ADAPTER.encodedSizeWithTag(3, value.auto_mode_enabled)
        if (value.persistence_s != null) size +=
            UInt32ConfigValue.ADAPTER.encodedSizeWithTag(4, value.persistence_s)
        if (value.persistence_long_s != null) size +=
            UInt32ConfigValue.ADAPTER.encodedSizeWithTag(5, value.persistence_long_s)
        return size
      }

      // Fields are written in ascending tag order, with the unknown bytes appended after them.
      override fun encode(writer: ProtoWriter, value: LightControl) {
        if (value.on != null) BoolValue.ADAPTER.encodeWithTag(writer, 1, value.on)
        if (value.brightness_percent != null) UInt32ConfigValue.ADAPTER.encodeWithTag(writer, 2,
            value.brightness_percent)
        if (value.auto_mode_enabled != null) BoolValue.ADAPTER.encodeWithTag(writer, 3,
            value.auto_mode_enabled)
        if (value.persistence_s != null) UInt32ConfigValue.ADAPTER.encodeWithTag(writer, 4,
            value.persistence_s)
        if (value.persistence_long_s != null) UInt32ConfigValue.ADAPTER.encodeWithTag(writer, 5,
            value.persistence_long_s)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end backwards, so the steps run in the opposite
      // order: unknown bytes first, then tags 5 down to 1. The finished bytes end up in the same
      // order as the forward encode produces.
      override fun encode(writer: ReverseProtoWriter, value: LightControl) {
        writer.writeBytes(value.unknownFields)
        if (value.persistence_long_s != null) UInt32ConfigValue.ADAPTER.encodeWithTag(writer, 5,
            value.persistence_long_s)
        if (value.persistence_s != null) UInt32ConfigValue.ADAPTER.encodeWithTag(writer, 4,
            value.persistence_s)
        if (value.auto_mode_enabled != null) BoolValue.ADAPTER.encodeWithTag(writer, 3,
            value.auto_mode_enabled)
        if (value.brightness_percent != null) UInt32ConfigValue.ADAPTER.encodeWithTag(writer, 2,
            value.brightness_percent)
        if (value.on != null) BoolValue.ADAPTER.encodeWithTag(writer, 1, value.on)
      }

      override fun decode(reader: ProtoReader): LightControl {
        var on: BoolValue? = null
        var brightness_percent: UInt32ConfigValue? = null
        var auto_mode_enabled: BoolValue? = null
        var persistence_s: UInt32ConfigValue? = null
        var persistence_long_s: UInt32ConfigValue? = null
        // Each recognised tag assigns its local variable. If a tag repeats, the later sub-message
        // replaces the earlier one instead of being merged with it. Unrecognised tags are
        // collected and returned as the unknownFields bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> on = BoolValue.ADAPTER.decode(reader)
            2 -> brightness_percent = UInt32ConfigValue.ADAPTER.decode(reader)
            3 -> auto_mode_enabled = BoolValue.ADAPTER.decode(reader)
            4 -> persistence_s = UInt32ConfigValue.ADAPTER.decode(reader)
            5 -> persistence_long_s = UInt32ConfigValue.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LightControl(
          on = on,
          brightness_percent = brightness_percent,
          auto_mode_enabled = auto_mode_enabled,
          persistence_s = persistence_s,
          persistence_long_s = persistence_long_s,
          unknownFields = unknownFields
        )
      }

      // Each present sub-message is passed through its own adapter's redact, nulls stay null, and
      // this message's unknown bytes are dropped.
      override fun redact(value: LightControl): LightControl = value.copy(
        on = value.on?.let(BoolValue.ADAPTER::redact),
        brightness_percent = value.brightness_percent?.let(UInt32ConfigValue.ADAPTER::redact),
        auto_mode_enabled = value.auto_mode_enabled?.let(BoolValue.ADAPTER::redact),
        persistence_s = value.persistence_s?.let(UInt32ConfigValue.ADAPTER::redact),
        persistence_long_s = value.persistence_long_s?.let(UInt32ConfigValue.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
