/*
 * Holds one preset message of ten optional fields and converts it to and from the protobuf wire
 * format. The ExoPreset class keeps the values as immutable properties plus any unrecognised
 * bytes, and its equals, hashCode, toString and copy all go through the same ten fields in tag
 * order. The companion ADAPTER does the wire work: encodedSize sizes a value, the two encode
 * overloads write it forward or back to front, decode rebuilds it tag by tag, and redact clears
 * nested values and unknown bytes. The nested angle and flag fields go through the UInt32Value and
 * BoolValue adapters, and null there means the field is absent.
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
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Immutable message with ten tagged fields; preset_level is a plain enum whose NOT_SET constant
 * counts as "unset", while the nine wrapper fields use null for "unset". Bytes for tags this class
 * does not know are kept in unknownFields, so a decode and re-encode round trip keeps them.
 */
class ExoPreset(
  @field:WireField(
    tag = 1,
    adapter = "com.vellavik.fmpprotobuf.scheme.ExoPresetLevel#ADAPTER",
    jsonName = "presetLevel",
    label = WireField.Label.OMIT_IDENTITY
  )
  val preset_level: ExoPresetLevel = ExoPresetLevel.EXO_PRESET_LEVEL_NOT_SET,
  @field:WireField(
    tag = 2,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
    jsonName = "rightArmAngleStart",
    label = WireField.Label.OMIT_IDENTITY
  )
  val right_arm_angle_start: UInt32Value? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
    jsonName = "rightArmAngleRest",
    label = WireField.Label.OMIT_IDENTITY
  )
  val right_arm_angle_rest: UInt32Value? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
    jsonName = "rightArmAngleDynamic",
    label = WireField.Label.OMIT_IDENTITY
  )
  val right_arm_angle_dynamic: UInt32Value? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
    jsonName = "leftArmAngleStart",
    label = WireField.Label.OMIT_IDENTITY
  )
  val left_arm_angle_start: UInt32Value? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
    jsonName = "leftArmAngleRest",
    label = WireField.Label.OMIT_IDENTITY
  )
  val left_arm_angle_rest: UInt32Value? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
    jsonName = "leftArmAngleDynamic",
    label = WireField.Label.OMIT_IDENTITY
  )
  val left_arm_angle_dynamic: UInt32Value? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.vellavik.fmpprotobuf.scheme.BoolValue#ADAPTER",
    jsonName = "restModeActive",
    label = WireField.Label.OMIT_IDENTITY
  )
  val rest_mode_active: BoolValue? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.vellavik.fmpprotobuf.scheme.BoolValue#ADAPTER",
    jsonName = "rightArmDisable",
    label = WireField.Label.OMIT_IDENTITY
  )
  val right_arm_disable: BoolValue? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.vellavik.fmpprotobuf.scheme.BoolValue#ADAPTER",
    jsonName = "leftArmDisable",
    label = WireField.Label.OMIT_IDENTITY
  )
  val left_arm_disable: BoolValue? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ExoPreset, Nothing>(ADAPTER, unknownFields) {
  // Hidden from Kotlin callers, so Kotlin code cannot call newBuilder at all and must use copy to
  // derive changed instances.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  // Always throws, because this class has no builder; Java callers that reach it get an
  // AssertionError at run time.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Two presets are equal only if their unknown bytes and all ten fields match, so messages with
  // the same known fields but different unrecognised data are unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExoPreset) return false
    if (unknownFields != other.unknownFields) return false
    if (preset_level != other.preset_level) return false
    if (right_arm_angle_start != other.right_arm_angle_start) return false
    if (right_arm_angle_rest != other.right_arm_angle_rest) return false
    if (right_arm_angle_dynamic != other.right_arm_angle_dynamic) return false
    if (left_arm_angle_start != other.left_arm_angle_start) return false
    if (left_arm_angle_rest != other.left_arm_angle_rest) return false
    if (left_arm_angle_dynamic != other.left_arm_angle_dynamic) return false
    if (rest_mode_active != other.rest_mode_active) return false
    if (right_arm_disable != other.right_arm_disable) return false
    if (left_arm_disable != other.left_arm_disable) return false
    return true
  }

  // Uses a hash stored in the Message base class, where 0 means "not computed yet"; a message
  // whose hash really comes out as 0 is recomputed on every call, which is correct but not cached.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      // Starts from the unknown bytes and folds in each field with a multiplier of 37 in tag
      // order, with 0 for an absent wrapper; fields are immutable, so the stored value never goes
      // stale.
      result = unknownFields.hashCode()
      result = result * 37 + preset_level.hashCode()
      result = result * 37 + (right_arm_angle_start?.hashCode() ?: 0)
      result = result * 37 + (right_arm_angle_rest?.hashCode() ?: 0)
      result = result * 37 + (right_arm_angle_dynamic?.hashCode() ?: 0)
      result = result * 37 + (left_arm_angle_start?.hashCode() ?: 0)
      result = result * 37 + (left_arm_angle_rest?.hashCode() ?: 0)
      result = result * 37 + (left_arm_angle_dynamic?.hashCode() ?: 0)
      result = result * 37 + (rest_mode_active?.hashCode() ?: 0)
      result = result * 37 + (right_arm_disable?.hashCode() ?: 0)
      result = result * 37 + (left_arm_disable?.hashCode() ?: 0)
      // Stores the hash so later calls return at once.
      super.hashCode = result
    }
    return result
  }

  // Prints preset_level every time, even when it is NOT_SET, but skips null wrappers. For example,
  // a preset with only rest_mode_active set prints
  // "ExoPreset{preset_level=EXO_PRESET_LEVEL_NOT_SET, rest_mode_active=...}". unknownFields are
  // never printed.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """preset_level=$preset_level"""
    if (right_arm_angle_start != null) result += """right_arm_angle_start=$right_arm_angle_start"""
    if (right_arm_angle_rest != null) result += """right_arm_angle_rest=$right_arm_angle_rest"""
    if (right_arm_angle_dynamic != null)
        result += """right_arm_angle_dynamic=$right_arm_angle_dynamic"""
    if (left_arm_angle_start != null) result += """left_arm_angle_start=$left_arm_angle_start"""
    if (left_arm_angle_rest != null) result += """left_arm_angle_rest=$left_arm_angle_rest"""
    if (left_arm_angle_dynamic != null)
        result += """left_arm_angle_dynamic=$left_arm_angle_dynamic"""
    if (rest_mode_active != null) result += """rest_mode_active=$rest_mode_active"""
    if (right_arm_disable != null) result += """right_arm_disable=$right_arm_disable"""
    if (left_arm_disable != null) result += """left_arm_disable=$left_arm_disable"""
    return result.joinToString(prefix = "ExoPreset{", separator = ", ", postfix = "}")
  }

  // Returns a new instance with any named fields replaced and the rest taken from this one; redact
  // relies on it, and because newBuilder throws, Kotlin code has no other way to derive a changed
  // preset.
  fun copy(
    preset_level: ExoPresetLevel = this.preset_level,
    right_arm_angle_start: UInt32Value? = this.right_arm_angle_start,
    right_arm_angle_rest: UInt32Value? = this.right_arm_angle_rest,
    right_arm_angle_dynamic: UInt32Value? = this.right_arm_angle_dynamic,
    left_arm_angle_start: UInt32Value? = this.left_arm_angle_start,
    left_arm_angle_rest: UInt32Value? = this.left_arm_angle_rest,
    left_arm_angle_dynamic: UInt32Value? = this.left_arm_angle_dynamic,
    rest_mode_active: BoolValue? = this.rest_mode_active,
    right_arm_disable: BoolValue? = this.right_arm_disable,
    left_arm_disable: BoolValue? = this.left_arm_disable,
    unknownFields: ByteString = this.unknownFields
  ): ExoPreset = ExoPreset(preset_level, right_arm_angle_start, right_arm_angle_rest,
      right_arm_angle_dynamic, left_arm_angle_start, left_arm_angle_rest, left_arm_angle_dynamic,
      rest_mode_active, right_arm_disable, left_arm_disable, unknownFields)

  companion object {
    // Shared adapter used by the Wire runtime and by other messages that nest ExoPreset; the type
    // URL string identifies it when packed into an Any, and it is declared as proto3 syntax.
    @JvmField
    val ADAPTER: ProtoAdapter<ExoPreset> = object : ProtoAdapter<ExoPreset>(
      FieldEncoding.LENGTH_DELIMITED,
      ExoPreset::class,
      "type.googleapis.com/FMP.ExoPreset",
      Syntax.PROTO_3,
      null,
      "_fmp_msg.proto"
    ) {
      // Must count exactly the bytes encode writes, since enclosing messages use it to write a
      // length prefix before the body. For example, with 3 unknown bytes, an enum number under 128
      // in tag 1 (one key byte plus one value byte) and a nested message of n bytes under 128 in
      // tag 2 (key, one-byte length, body), the size is 3 + 2 + (n + 2).
      override fun encodedSize(value: ExoPreset): Int {
        var size = value.unknownFields.size
        if (value.preset_level != ExoPresetLevel.EXO_PRESET_LEVEL_NOT_SET) size +=
            ExoPresetLevel.ADAPTER.encodedSizeWithTag(1, value.preset_level)
        if (value.right_arm_angle_start != null) size += UInt32Value.ADAPTER.encodedSizeWithTag(2,
            value.right_arm_angle_start)
        if (value.right_arm_angle_rest != null) size += UInt32Value.ADAPTER.encodedSizeWithTag(3,
            value.right_arm_angle_rest)
        if (value.right_arm_angle_dynamic != null) size +=
            UInt32Value.ADAPTER.encodedSizeWithTag(4, value.right_arm_angle_dynamic)
        if (value.left_arm_angle_start != null) size += UInt32Value.ADAPTER.encodedSizeWithTag(5,
            value.left_arm_angle_start)
        if (value.left_arm_angle_rest != null) size += UInt32Value.ADAPTER.encodedSizeWithTag(6,
            value.left_arm_angle_rest)
        if (value.left_arm_angle_dynamic != null) size +=
            UInt32Value.ADAPTER.encodedSizeWithTag(7, value.left_arm_angle_dynamic)
        if (value.rest_mode_active != null) size += BoolValue.ADAPTER.encodedSizeWithTag(8,
            value.rest_mode_active)
        if (value.right_arm_disable != null) size += BoolValue.ADAPTER.encodedSizeWithTag(9,
            value.right_arm_disable)
        if (value.left_arm_disable != null) size += BoolValue.ADAPTER.encodedSizeWithTag(10,
            value.left_arm_disable)
        return size
      }

      // Writes the fields in ascending tag order and then the unknown bytes, so unknown data
      // always follows the known fields.
      override fun encode(writer: ProtoWriter, value: ExoPreset) {
        if (value.preset_level != ExoPresetLevel.EXO_PRESET_LEVEL_NOT_SET)
            ExoPresetLevel.ADAPTER.encodeWithTag(writer, 1, value.preset_level)
        if (value.right_arm_angle_start != null) UInt32Value.ADAPTER.encodeWithTag(writer, 2,
            value.right_arm_angle_start)
        if (value.right_arm_angle_rest != null) UInt32Value.ADAPTER.encodeWithTag(writer, 3,
            value.right_arm_angle_rest)
        if (value.right_arm_angle_dynamic != null) UInt32Value.ADAPTER.encodeWithTag(writer, 4,
            value.right_arm_angle_dynamic)
        if (value.left_arm_angle_start != null) UInt32Value.ADAPTER.encodeWithTag(writer, 5,
            value.left_arm_angle_start)
        if (value.left_arm_angle_rest != null) UInt32Value.ADAPTER.encodeWithTag(writer, 6,
            value.left_arm_angle_rest)
        if (value.left_arm_angle_dynamic != null) UInt32Value.ADAPTER.encodeWithTag(writer, 7,
            value.left_arm_angle_dynamic)
        if (value.rest_mode_active != null) BoolValue.ADAPTER.encodeWithTag(writer, 8,
            value.rest_mode_active)
        if (value.right_arm_disable != null) BoolValue.ADAPTER.encodeWithTag(writer, 9,
            value.right_arm_disable)
        if (value.left_arm_disable != null) BoolValue.ADAPTER.encodeWithTag(writer, 10,
            value.left_arm_disable)
        // Appends the kept unrecognised bytes unchanged, which preserves them for a reader that
        // understands them.
        writer.writeBytes(value.unknownFields)
      }

      // Writes into a buffer that grows from the end, so every step runs in the exact reverse of
      // the forward encode: unknown bytes first, then tag 10 down to tag 1. The final byte order
      // matches the forward overload, and any change to one must be mirrored in the other.
      override fun encode(writer: ReverseProtoWriter, value: ExoPreset) {
        writer.writeBytes(value.unknownFields)
        if (value.left_arm_disable != null) BoolValue.ADAPTER.encodeWithTag(writer, 10,
            value.left_arm_disable)
        if (value.right_arm_disable != null) BoolValue.ADAPTER.encodeWithTag(writer, 9,
            value.right_arm_disable)
        if (value.rest_mode_active != null) BoolValue.ADAPTER.encodeWithTag(writer, 8,
            value.rest_mode_active)
        if (value.left_arm_angle_dynamic != null) UInt32Value.ADAPTER.encodeWithTag(writer, 7,
            value.left_arm_angle_dynamic)
        if (value.left_arm_angle_rest != null) UInt32Value.ADAPTER.encodeWithTag(writer, 6,
            value.left_arm_angle_rest)
        if (value.left_arm_angle_start != null) UInt32Value.ADAPTER.encodeWithTag(writer, 5,
            value.left_arm_angle_start)
        if (value.right_arm_angle_dynamic != null) UInt32Value.ADAPTER.encodeWithTag(writer, 4,
            value.right_arm_angle_dynamic)
        if (value.right_arm_angle_rest != null) UInt32Value.ADAPTER.encodeWithTag(writer, 3,
            value.right_arm_angle_rest)
        if (value.right_arm_angle_start != null) UInt32Value.ADAPTER.encodeWithTag(writer, 2,
            value.right_arm_angle_start)
        if (value.preset_level != ExoPresetLevel.EXO_PRESET_LEVEL_NOT_SET)
            ExoPresetLevel.ADAPTER.encodeWithTag(writer, 1, value.preset_level)
      }

      // Starts every field at its unset value, so a tag missing from the input stays NOT_SET or
      // null. If a tag occurs more than once, the later value replaces the earlier one; nested
      // messages are not merged.
      override fun decode(reader: ProtoReader): ExoPreset {
        var preset_level: ExoPresetLevel = ExoPresetLevel.EXO_PRESET_LEVEL_NOT_SET
        var right_arm_angle_start: UInt32Value? = null
        var right_arm_angle_rest: UInt32Value? = null
        var right_arm_angle_dynamic: UInt32Value? = null
        var left_arm_angle_start: UInt32Value? = null
        var left_arm_angle_rest: UInt32Value? = null
        var left_arm_angle_dynamic: UInt32Value? = null
        var rest_mode_active: BoolValue? = null
        var right_arm_disable: BoolValue? = null
        var left_arm_disable: BoolValue? = null
        // forEachTag reads each tag until the end of the message and returns the bytes that the
        // else branch and addUnknownField collected.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number that ExoPresetLevel does not define throws here; preset_level keeps
            // its previous value, and the raw number is stored as an unknown varint under tag 1,
            // so re-encoding writes it back.
            1 -> try {
              preset_level = ExoPresetLevel.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Each nested wrapper is read through its own adapter, which consumes that field's
            // length-delimited body.
            2 -> right_arm_angle_start = UInt32Value.ADAPTER.decode(reader)
            3 -> right_arm_angle_rest = UInt32Value.ADAPTER.decode(reader)
            4 -> right_arm_angle_dynamic = UInt32Value.ADAPTER.decode(reader)
            5 -> left_arm_angle_start = UInt32Value.ADAPTER.decode(reader)
            6 -> left_arm_angle_rest = UInt32Value.ADAPTER.decode(reader)
            7 -> left_arm_angle_dynamic = UInt32Value.ADAPTER.decode(reader)
            8 -> rest_mode_active = BoolValue.ADAPTER.decode(reader)
            9 -> right_arm_disable = BoolValue.ADAPTER.decode(reader)
            10 -> left_arm_disable = BoolValue.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ExoPreset(
          preset_level = preset_level,
          right_arm_angle_start = right_arm_angle_start,
          right_arm_angle_rest = right_arm_angle_rest,
          right_arm_angle_dynamic = right_arm_angle_dynamic,
          left_arm_angle_start = left_arm_angle_start,
          left_arm_angle_rest = left_arm_angle_rest,
          left_arm_angle_dynamic = left_arm_angle_dynamic,
          rest_mode_active = rest_mode_active,
          right_arm_disable = right_arm_disable,
          left_arm_disable = left_arm_disable,
          unknownFields = unknownFields
        )
      }

      // Produces a copy for logging or display: each present wrapper is passed to its own
      // adapter's redact, null ones stay null, and all unknown bytes are dropped. preset_level is
      // not in the argument list, so it is copied unchanged.
      override fun redact(value: ExoPreset): ExoPreset = value.copy(
        right_arm_angle_start = value.right_arm_angle_start?.let(UInt32Value.ADAPTER::redact),
        right_arm_angle_rest = value.right_arm_angle_rest?.let(UInt32Value.ADAPTER::redact),
        right_arm_angle_dynamic = value.right_arm_angle_dynamic?.let(UInt32Value.ADAPTER::redact),
        left_arm_angle_start = value.left_arm_angle_start?.let(UInt32Value.ADAPTER::redact),
        left_arm_angle_rest = value.left_arm_angle_rest?.let(UInt32Value.ADAPTER::redact),
        left_arm_angle_dynamic = value.left_arm_angle_dynamic?.let(UInt32Value.ADAPTER::redact),
        rest_mode_active = value.rest_mode_active?.let(BoolValue.ADAPTER::redact),
        right_arm_disable = value.right_arm_disable?.let(BoolValue.ADAPTER::redact),
        left_arm_disable = value.left_arm_disable?.let(BoolValue.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed Java serialization version for ExoPreset instances.
    private const val serialVersionUID: Long = 0L
  }
}
