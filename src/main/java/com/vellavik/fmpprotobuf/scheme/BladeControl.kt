/*
 * Defines a proto3 message of seventeen optional fields and the Wire adapter that turns it into
 * bytes and back. The three enum fields use their NOT_SET constant as the absent value. The
 * fourteen numeric parts are nullable SInt32Value wrappers, so an absent part and a present one
 * stay distinct. The companion ADAPTER drives every path: encodedSize sizes the payload, either
 * encode writes it in ascending tag order, decode rebuilds an instance and keeps unreadable enum
 * numbers in unknownFields, and redact strips nested values. Instances are immutable, so changes
 * go through copy. equals, hashCode and toString all read the fields in tag order.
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
 * Blade position of a plunge-cut saw rail (CSC). A request names the position it asks for (target_*) and, for a specific position, the value; the device answers with the position in height_* and angle_* (mm as whole and decimal part, inch as whole number and fraction, angle in degrees and tenths).
 */
class BladeControl(
  @field:WireField(
    tag = 1,
    adapter = "com.vellavik.fmpprotobuf.scheme.BladeControl\$PositionType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val target_position_type: PositionType = PositionType.POSITION_TYPE_NOT_SET,
  @field:WireField(
    tag = 2,
    adapter = "com.vellavik.fmpprotobuf.scheme.BladeControl\$Unit#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val target_height_unit: Unit = Unit.UNIT_NOT_SET,
  @field:WireField(
    tag = 3,
    adapter = "com.vellavik.fmpprotobuf.scheme.SInt32Value#ADAPTER",
  )
  val angle_before_decimal: SInt32Value? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.vellavik.fmpprotobuf.scheme.SInt32Value#ADAPTER",
  )
  val angle_after_decimal: SInt32Value? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.vellavik.fmpprotobuf.scheme.SInt32Value#ADAPTER",
  )
  val height_before_decimal: SInt32Value? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.vellavik.fmpprotobuf.scheme.SInt32Value#ADAPTER",
  )
  val height_after_decimal: SInt32Value? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.vellavik.fmpprotobuf.scheme.SInt32Value#ADAPTER",
  )
  val height_integer: SInt32Value? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.vellavik.fmpprotobuf.scheme.SInt32Value#ADAPTER",
  )
  val height_after_numerator: SInt32Value? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.vellavik.fmpprotobuf.scheme.SInt32Value#ADAPTER",
  )
  val height_after_denominator: SInt32Value? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.vellavik.fmpprotobuf.scheme.BladeControl\$Unit#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val height_unit: Unit = Unit.UNIT_NOT_SET,
  @field:WireField(
    tag = 11,
    adapter = "com.vellavik.fmpprotobuf.scheme.SInt32Value#ADAPTER",
  )
  val height_before_dot_mm: SInt32Value? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.vellavik.fmpprotobuf.scheme.SInt32Value#ADAPTER",
  )
  val height_after_dot_mm: SInt32Value? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.vellavik.fmpprotobuf.scheme.SInt32Value#ADAPTER",
  )
  val angle_before_dot_degree: SInt32Value? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.vellavik.fmpprotobuf.scheme.SInt32Value#ADAPTER",
  )
  val angle_after_dot_degree: SInt32Value? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.vellavik.fmpprotobuf.scheme.SInt32Value#ADAPTER",
  )
  val height_integer_inch: SInt32Value? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.vellavik.fmpprotobuf.scheme.SInt32Value#ADAPTER",
  )
  val height_numerator_inch: SInt32Value? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.vellavik.fmpprotobuf.scheme.SInt32Value#ADAPTER",
  )
  val height_denominator_inch: SInt32Value? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BladeControl, Nothing>(ADAPTER, unknownFields) {
  // Hidden from Kotlin callers. No builder exists for this class, so any call that reaches this
  // method throws AssertionError instead of returning one.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Structural equality over unknownFields and all seventeen fields. The nullable SInt32Value
  // fields compare with ==, so two nulls are equal, but null never equals a present wrapper.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BladeControl) return false
    // Unknown fields count too. Two messages decoded from bytes that differ only in an
    // unrecognised enum number or a foreign tag are not equal.
    if (unknownFields != other.unknownFields) return false
    if (target_position_type != other.target_position_type) return false
    if (target_height_unit != other.target_height_unit) return false
    if (angle_before_decimal != other.angle_before_decimal) return false
    if (angle_after_decimal != other.angle_after_decimal) return false
    if (height_before_decimal != other.height_before_decimal) return false
    if (height_after_decimal != other.height_after_decimal) return false
    if (height_integer != other.height_integer) return false
    if (height_after_numerator != other.height_after_numerator) return false
    if (height_after_denominator != other.height_after_denominator) return false
    if (height_unit != other.height_unit) return false
    if (height_before_dot_mm != other.height_before_dot_mm) return false
    if (height_after_dot_mm != other.height_after_dot_mm) return false
    if (angle_before_dot_degree != other.angle_before_dot_degree) return false
    if (angle_after_dot_degree != other.angle_after_dot_degree) return false
    if (height_integer_inch != other.height_integer_inch) return false
    if (height_numerator_inch != other.height_numerator_inch) return false
    if (height_denominator_inch != other.height_denominator_inch) return false
    return true
  }

  // Computes the hash once and caches it in the inherited hashCode field. Each step is result * 37
  // plus the next field's hash, with null counting as 0. A message whose hash works out to exactly
  // 0 is recomputed on every call, since 0 marks the cache as empty.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The field order here must match equals. For example, with unknownFields hash h0,
      // target_position_type hash p and target_height_unit hash u, the value after these two lines
      // is (h0 * 37 + p) * 37 + u, wrapping on Int overflow.
      result = result * 37 + target_position_type.hashCode()
      result = result * 37 + target_height_unit.hashCode()
      result = result * 37 + (angle_before_decimal?.hashCode() ?: 0)
      result = result * 37 + (angle_after_decimal?.hashCode() ?: 0)
      result = result * 37 + (height_before_decimal?.hashCode() ?: 0)
      result = result * 37 + (height_after_decimal?.hashCode() ?: 0)
      result = result * 37 + (height_integer?.hashCode() ?: 0)
      result = result * 37 + (height_after_numerator?.hashCode() ?: 0)
      result = result * 37 + (height_after_denominator?.hashCode() ?: 0)
      result = result * 37 + height_unit.hashCode()
      result = result * 37 + (height_before_dot_mm?.hashCode() ?: 0)
      result = result * 37 + (height_after_dot_mm?.hashCode() ?: 0)
      result = result * 37 + (angle_before_dot_degree?.hashCode() ?: 0)
      result = result * 37 + (angle_after_dot_degree?.hashCode() ?: 0)
      result = result * 37 + (height_integer_inch?.hashCode() ?: 0)
      result = result * 37 + (height_numerator_inch?.hashCode() ?: 0)
      result = result * 37 + (height_denominator_inch?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Always lists the three enum fields, and each SInt32Value field only when it is non-null;
  // unknownFields never appear. A default instance therefore prints as
  // BladeControl{target_position_type=POSITION_TYPE_NOT_SET, target_height_unit=UNIT_NOT_SET,
  // height_unit=UNIT_NOT_SET}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """target_position_type=$target_position_type"""
    result += """target_height_unit=$target_height_unit"""
    if (angle_before_decimal != null) result += """angle_before_decimal=$angle_before_decimal"""
    if (angle_after_decimal != null) result += """angle_after_decimal=$angle_after_decimal"""
    if (height_before_decimal != null) result += """height_before_decimal=$height_before_decimal"""
    if (height_after_decimal != null) result += """height_after_decimal=$height_after_decimal"""
    if (height_integer != null) result += """height_integer=$height_integer"""
    if (height_after_numerator != null) result += """height_after_numerator=$height_after_numerator"""
    if (height_after_denominator != null) result += """height_after_denominator=$height_after_denominator"""
    result += """height_unit=$height_unit"""
    if (height_before_dot_mm != null) result += """height_before_dot_mm=$height_before_dot_mm"""
    if (height_after_dot_mm != null) result += """height_after_dot_mm=$height_after_dot_mm"""
    if (angle_before_dot_degree != null) result += """angle_before_dot_degree=$angle_before_dot_degree"""
    if (angle_after_dot_degree != null) result += """angle_after_dot_degree=$angle_after_dot_degree"""
    if (height_integer_inch != null) result += """height_integer_inch=$height_integer_inch"""
    if (height_numerator_inch != null) result += """height_numerator_inch=$height_numerator_inch"""
    if (height_denominator_inch != null) result += """height_denominator_inch=$height_denominator_inch"""
    return result.joinToString(prefix = "BladeControl{", separator = ", ", postfix = "}")
  }

  // Returns a new instance with any named arguments replaced and every other value, including
  // unknownFields, taken from this one. The original is unchanged, and redact relies on this to
  // swap only the nested values. The constructor call passes arguments by position, so it must
  // follow the parameter order.
  fun copy(
    target_position_type: PositionType = this.target_position_type,
    target_height_unit: Unit = this.target_height_unit,
    angle_before_decimal: SInt32Value? = this.angle_before_decimal,
    angle_after_decimal: SInt32Value? = this.angle_after_decimal,
    height_before_decimal: SInt32Value? = this.height_before_decimal,
    height_after_decimal: SInt32Value? = this.height_after_decimal,
    height_integer: SInt32Value? = this.height_integer,
    height_after_numerator: SInt32Value? = this.height_after_numerator,
    height_after_denominator: SInt32Value? = this.height_after_denominator,
    height_unit: Unit = this.height_unit,
    height_before_dot_mm: SInt32Value? = this.height_before_dot_mm,
    height_after_dot_mm: SInt32Value? = this.height_after_dot_mm,
    angle_before_dot_degree: SInt32Value? = this.angle_before_dot_degree,
    angle_after_dot_degree: SInt32Value? = this.angle_after_dot_degree,
    height_integer_inch: SInt32Value? = this.height_integer_inch,
    height_numerator_inch: SInt32Value? = this.height_numerator_inch,
    height_denominator_inch: SInt32Value? = this.height_denominator_inch,
    unknownFields: ByteString = this.unknownFields,
  ): BladeControl = BladeControl(target_position_type, target_height_unit, angle_before_decimal, angle_after_decimal, height_before_decimal, height_after_decimal, height_integer, height_after_numerator, height_after_denominator, height_unit, height_before_dot_mm, height_after_dot_mm, angle_before_dot_degree, angle_after_dot_degree, height_integer_inch, height_numerator_inch, height_denominator_inch, unknownFields)

  // Kind of position a request targets. The value 0 doubles as the proto3 default, so it is never
  // written to the wire, and a decoded message without tag 1 reads as POSITION_TYPE_NOT_SET.
  enum class PositionType(
    override val value: Int,
  ) : WireEnum {
    // The wire number comes from the value argument, not from declaration order. Reordering
    // constants changes nothing on the wire, but renumbering one does.
    POSITION_TYPE_NOT_SET(0),
    POSITION_TYPE_MOMENTARY(1),
    POSITION_TYPE_GENERAL_MIN(2),
    POSITION_TYPE_GENERAL_MAX(3),
    POSITION_TYPE_SPECIFIC_MIN(4),
    POSITION_TYPE_SPECIFIC_MAX(5);

    // Wire adapter with POSITION_TYPE_NOT_SET as its identity value. When fromValue returns null,
    // EnumAdapter throws EnumConstantNotFoundException, which the message decoder catches.
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<PositionType> = object : EnumAdapter<PositionType>(
        PositionType::class,
        Syntax.PROTO_3,
        POSITION_TYPE_NOT_SET
      ) {
        override fun fromValue(value: Int): PositionType? = PositionType.fromValue(value)
      }

      /**
       * Maps wire numbers 0 to 5 onto constants. Any other number, including a negative such as
       * -1, gives null rather than throwing.
       */
      @JvmStatic
      fun fromValue(value: Int): PositionType? = when (value) {
        0 -> POSITION_TYPE_NOT_SET
        1 -> POSITION_TYPE_MOMENTARY
        2 -> POSITION_TYPE_GENERAL_MIN
        3 -> POSITION_TYPE_GENERAL_MAX
        4 -> POSITION_TYPE_SPECIFIC_MIN
        5 -> POSITION_TYPE_SPECIFIC_MAX
        else -> null
      }
    }
  }

  // Length unit shared by target_height_unit and height_unit. UNIT_NOT_SET (0) is the identity
  // value that encode skips and that decode falls back to when the tag is absent.
  enum class Unit(
    override val value: Int,
  ) : WireEnum {
    UNIT_NOT_SET(0),
    UNIT_MM(1),
    /**
     * A new unit also needs a matching branch in fromValue, or its number will decode into
     * unknownFields instead of a constant.
     */
    UNIT_INCH(2);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Unit> = object : EnumAdapter<Unit>(
        Unit::class,
        Syntax.PROTO_3,
        UNIT_NOT_SET
      ) {
        override fun fromValue(value: Int): Unit? = Unit.fromValue(value)
      }

      /**
       * Returns null outside 0 to 2. For example, 3 yields null, and the message decoder then
       * keeps the raw 3 in unknownFields.
       */
      @JvmStatic
      fun fromValue(value: Int): Unit? = when (value) {
        0 -> UNIT_NOT_SET
        1 -> UNIT_MM
        2 -> UNIT_INCH
        else -> null
      }
    }
  }

  // The one adapter for the whole message. It is length-delimited when nested, registered under
  // its type URL with proto3 syntax and its source file name, and has no identity value, since an
  // absent message field is expressed as null.
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BladeControl> = object : ProtoAdapter<BladeControl>(
      FieldEncoding.LENGTH_DELIMITED,
      BladeControl::class,
      "type.googleapis.com/FMP.BladeControl",
      Syntax.PROTO_3,
      null,
      "fmp.proto"
    ) {
      // Sums the bytes that encode will write: each present field's key plus its value, plus the
      // raw length of unknownFields. It must skip exactly the fields encode skips, or a length
      // prefix computed from it would not match the body.
      override fun encodedSize(value: BladeControl): Int {
        var size = value.unknownFields.size
        // For example, POSITION_TYPE_SPECIFIC_MIN adds 2 bytes: one for the key (tag 1, varint
        // type) and one for the varint 4. From tag 16 on, the key itself takes two bytes, because
        // 16 shifted left by 3 is already 128.
        if (value.target_position_type != PositionType.POSITION_TYPE_NOT_SET) size += PositionType.ADAPTER.encodedSizeWithTag(1, value.target_position_type)
        if (value.target_height_unit != Unit.UNIT_NOT_SET) size += Unit.ADAPTER.encodedSizeWithTag(2, value.target_height_unit)
        if (value.angle_before_decimal != null) size += SInt32Value.ADAPTER.encodedSizeWithTag(3, value.angle_before_decimal)
        if (value.angle_after_decimal != null) size += SInt32Value.ADAPTER.encodedSizeWithTag(4, value.angle_after_decimal)
        if (value.height_before_decimal != null) size += SInt32Value.ADAPTER.encodedSizeWithTag(5, value.height_before_decimal)
        if (value.height_after_decimal != null) size += SInt32Value.ADAPTER.encodedSizeWithTag(6, value.height_after_decimal)
        if (value.height_integer != null) size += SInt32Value.ADAPTER.encodedSizeWithTag(7, value.height_integer)
        if (value.height_after_numerator != null) size += SInt32Value.ADAPTER.encodedSizeWithTag(8, value.height_after_numerator)
        if (value.height_after_denominator != null) size += SInt32Value.ADAPTER.encodedSizeWithTag(9, value.height_after_denominator)
        if (value.height_unit != Unit.UNIT_NOT_SET) size += Unit.ADAPTER.encodedSizeWithTag(10, value.height_unit)
        if (value.height_before_dot_mm != null) size += SInt32Value.ADAPTER.encodedSizeWithTag(11, value.height_before_dot_mm)
        if (value.height_after_dot_mm != null) size += SInt32Value.ADAPTER.encodedSizeWithTag(12, value.height_after_dot_mm)
        if (value.angle_before_dot_degree != null) size += SInt32Value.ADAPTER.encodedSizeWithTag(13, value.angle_before_dot_degree)
        if (value.angle_after_dot_degree != null) size += SInt32Value.ADAPTER.encodedSizeWithTag(14, value.angle_after_dot_degree)
        if (value.height_integer_inch != null) size += SInt32Value.ADAPTER.encodedSizeWithTag(15, value.height_integer_inch)
        if (value.height_numerator_inch != null) size += SInt32Value.ADAPTER.encodedSizeWithTag(16, value.height_numerator_inch)
        if (value.height_denominator_inch != null) size += SInt32Value.ADAPTER.encodedSizeWithTag(17, value.height_denominator_inch)
        return size
      }

      // Writes the present fields in ascending tag order, skipping NOT_SET enums and null
      // wrappers. A default instance therefore encodes to nothing beyond its unknownFields.
      override fun encode(writer: ProtoWriter, value: BladeControl) {
        if (value.target_position_type != PositionType.POSITION_TYPE_NOT_SET) PositionType.ADAPTER.encodeWithTag(writer, 1, value.target_position_type)
        if (value.target_height_unit != Unit.UNIT_NOT_SET) Unit.ADAPTER.encodeWithTag(writer, 2, value.target_height_unit)
        if (value.angle_before_decimal != null) SInt32Value.ADAPTER.encodeWithTag(writer, 3, value.angle_before_decimal)
        if (value.angle_after_decimal != null) SInt32Value.ADAPTER.encodeWithTag(writer, 4, value.angle_after_decimal)
        if (value.height_before_decimal != null) SInt32Value.ADAPTER.encodeWithTag(writer, 5, value.height_before_decimal)
        if (value.height_after_decimal != null) SInt32Value.ADAPTER.encodeWithTag(writer, 6, value.height_after_decimal)
        if (value.height_integer != null) SInt32Value.ADAPTER.encodeWithTag(writer, 7, value.height_integer)
        if (value.height_after_numerator != null) SInt32Value.ADAPTER.encodeWithTag(writer, 8, value.height_after_numerator)
        if (value.height_after_denominator != null) SInt32Value.ADAPTER.encodeWithTag(writer, 9, value.height_after_denominator)
        if (value.height_unit != Unit.UNIT_NOT_SET) Unit.ADAPTER.encodeWithTag(writer, 10, value.height_unit)
        if (value.height_before_dot_mm != null) SInt32Value.ADAPTER.encodeWithTag(writer, 11, value.height_before_dot_mm)
        if (value.height_after_dot_mm != null) SInt32Value.ADAPTER.encodeWithTag(writer, 12, value.height_after_dot_mm)
        if (value.angle_before_dot_degree != null) SInt32Value.ADAPTER.encodeWithTag(writer, 13, value.angle_before_dot_degree)
        if (value.angle_after_dot_degree != null) SInt32Value.ADAPTER.encodeWithTag(writer, 14, value.angle_after_dot_degree)
        if (value.height_integer_inch != null) SInt32Value.ADAPTER.encodeWithTag(writer, 15, value.height_integer_inch)
        if (value.height_numerator_inch != null) SInt32Value.ADAPTER.encodeWithTag(writer, 16, value.height_numerator_inch)
        if (value.height_denominator_inch != null) SInt32Value.ADAPTER.encodeWithTag(writer, 17, value.height_denominator_inch)
        // Unknown fields are written after all known tags. Their bytes are passed through
        // unchanged, but any that were interleaved with known tags in the input now come at the
        // end.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backwards. Emitting fields in descending
      // tag order therefore yields the same bytes as the forward encode: tags 1 to 17 ascending,
      // then unknownFields.
      override fun encode(writer: ReverseProtoWriter, value: BladeControl) {
        // Written first so that it lands last in the output, matching the forward writer.
        writer.writeBytes(value.unknownFields)
        if (value.height_denominator_inch != null) SInt32Value.ADAPTER.encodeWithTag(writer, 17, value.height_denominator_inch)
        if (value.height_numerator_inch != null) SInt32Value.ADAPTER.encodeWithTag(writer, 16, value.height_numerator_inch)
        if (value.height_integer_inch != null) SInt32Value.ADAPTER.encodeWithTag(writer, 15, value.height_integer_inch)
        if (value.angle_after_dot_degree != null) SInt32Value.ADAPTER.encodeWithTag(writer, 14, value.angle_after_dot_degree)
        if (value.angle_before_dot_degree != null) SInt32Value.ADAPTER.encodeWithTag(writer, 13, value.angle_before_dot_degree)
        if (value.height_after_dot_mm != null) SInt32Value.ADAPTER.encodeWithTag(writer, 12, value.height_after_dot_mm)
        if (value.height_before_dot_mm != null) SInt32Value.ADAPTER.encodeWithTag(writer, 11, value.height_before_dot_mm)
        if (value.height_unit != Unit.UNIT_NOT_SET) Unit.ADAPTER.encodeWithTag(writer, 10, value.height_unit)
        if (value.height_after_denominator != null) SInt32Value.ADAPTER.encodeWithTag(writer, 9, value.height_after_denominator)
        if (value.height_after_numerator != null) SInt32Value.ADAPTER.encodeWithTag(writer, 8, value.height_after_numerator)
        if (value.height_integer != null) SInt32Value.ADAPTER.encodeWithTag(writer, 7, value.height_integer)
        if (value.height_after_decimal != null) SInt32Value.ADAPTER.encodeWithTag(writer, 6, value.height_after_decimal)
        if (value.height_before_decimal != null) SInt32Value.ADAPTER.encodeWithTag(writer, 5, value.height_before_decimal)
        if (value.angle_after_decimal != null) SInt32Value.ADAPTER.encodeWithTag(writer, 4, value.angle_after_decimal)
        if (value.angle_before_decimal != null) SInt32Value.ADAPTER.encodeWithTag(writer, 3, value.angle_before_decimal)
        if (value.target_height_unit != Unit.UNIT_NOT_SET) Unit.ADAPTER.encodeWithTag(writer, 2, value.target_height_unit)
        if (value.target_position_type != PositionType.POSITION_TYPE_NOT_SET) PositionType.ADAPTER.encodeWithTag(writer, 1, value.target_position_type)
      }

      // Starts every field at its default, lets forEachTag read each tag in stream order and
      // assign it, then builds one immutable instance. When a tag repeats in the input, the last
      // value read wins, and absent tags keep their defaults.
      override fun decode(reader: ProtoReader): BladeControl {
        var target_position_type: PositionType = PositionType.POSITION_TYPE_NOT_SET
        var target_height_unit: Unit = Unit.UNIT_NOT_SET
        var angle_before_decimal: SInt32Value? = null
        var angle_after_decimal: SInt32Value? = null
        var height_before_decimal: SInt32Value? = null
        var height_after_decimal: SInt32Value? = null
        var height_integer: SInt32Value? = null
        var height_after_numerator: SInt32Value? = null
        var height_after_denominator: SInt32Value? = null
        var height_unit: Unit = Unit.UNIT_NOT_SET
        var height_before_dot_mm: SInt32Value? = null
        var height_after_dot_mm: SInt32Value? = null
        var angle_before_dot_degree: SInt32Value? = null
        var angle_after_dot_degree: SInt32Value? = null
        var height_integer_inch: SInt32Value? = null
        var height_numerator_inch: SInt32Value? = null
        var height_denominator_inch: SInt32Value? = null
        // forEachTag returns the bytes of every field passed to addUnknownField or
        // readUnknownField, and these become the message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no constant, such as 9 on tag 1, makes the adapter throw. The
            // catch records it as a varint unknown field on the same tag, so target_position_type
            // keeps its earlier value (NOT_SET if none), and re-encoding still emits tag 1 with 9.
            1 -> try {
              target_position_type = PositionType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              target_height_unit = Unit.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Each SInt32Value is read as a nested message by its own adapter. A decoding error
            // there is not caught and propagates out of this decode.
            3 -> angle_before_decimal = SInt32Value.ADAPTER.decode(reader)
            4 -> angle_after_decimal = SInt32Value.ADAPTER.decode(reader)
            5 -> height_before_decimal = SInt32Value.ADAPTER.decode(reader)
            6 -> height_after_decimal = SInt32Value.ADAPTER.decode(reader)
            7 -> height_integer = SInt32Value.ADAPTER.decode(reader)
            8 -> height_after_numerator = SInt32Value.ADAPTER.decode(reader)
            9 -> height_after_denominator = SInt32Value.ADAPTER.decode(reader)
            10 -> try {
              height_unit = Unit.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            11 -> height_before_dot_mm = SInt32Value.ADAPTER.decode(reader)
            12 -> height_after_dot_mm = SInt32Value.ADAPTER.decode(reader)
            13 -> angle_before_dot_degree = SInt32Value.ADAPTER.decode(reader)
            14 -> angle_after_dot_degree = SInt32Value.ADAPTER.decode(reader)
            15 -> height_integer_inch = SInt32Value.ADAPTER.decode(reader)
            16 -> height_numerator_inch = SInt32Value.ADAPTER.decode(reader)
            17 -> height_denominator_inch = SInt32Value.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The named arguments here do not depend on the constructor's parameter order, unlike
        // copy, which passes its arguments by position.
        return BladeControl(
          target_position_type = target_position_type,
          target_height_unit = target_height_unit,
          angle_before_decimal = angle_before_decimal,
          angle_after_decimal = angle_after_decimal,
          height_before_decimal = height_before_decimal,
          height_after_decimal = height_after_decimal,
          height_integer = height_integer,
          height_after_numerator = height_after_numerator,
          height_after_denominator = height_after_denominator,
          height_unit = height_unit,
          height_before_dot_mm = height_before_dot_mm,
          height_after_dot_mm = height_after_dot_mm,
          angle_before_dot_degree = angle_before_dot_degree,
          angle_after_dot_degree = angle_after_dot_degree,
          height_integer_inch = height_integer_inch,
          height_numerator_inch = height_numerator_inch,
          height_denominator_inch = height_denominator_inch,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which each present SInt32Value is replaced by its adapter's redacted
      // form and unknownFields is emptied. The three enum fields and any null wrappers pass
      // through unchanged.
      override fun redact(value: BladeControl): BladeControl = value.copy(
        angle_before_decimal = value.angle_before_decimal?.let(SInt32Value.ADAPTER::redact),
        angle_after_decimal = value.angle_after_decimal?.let(SInt32Value.ADAPTER::redact),
        height_before_decimal = value.height_before_decimal?.let(SInt32Value.ADAPTER::redact),
        height_after_decimal = value.height_after_decimal?.let(SInt32Value.ADAPTER::redact),
        height_integer = value.height_integer?.let(SInt32Value.ADAPTER::redact),
        height_after_numerator = value.height_after_numerator?.let(SInt32Value.ADAPTER::redact),
        height_after_denominator = value.height_after_denominator?.let(SInt32Value.ADAPTER::redact),
        height_before_dot_mm = value.height_before_dot_mm?.let(SInt32Value.ADAPTER::redact),
        height_after_dot_mm = value.height_after_dot_mm?.let(SInt32Value.ADAPTER::redact),
        angle_before_dot_degree = value.angle_before_dot_degree?.let(SInt32Value.ADAPTER::redact),
        angle_after_dot_degree = value.angle_after_dot_degree?.let(SInt32Value.ADAPTER::redact),
        height_integer_inch = value.height_integer_inch?.let(SInt32Value.ADAPTER::redact),
        height_numerator_inch = value.height_numerator_inch?.let(SInt32Value.ADAPTER::redact),
        height_denominator_inch = value.height_denominator_inch?.let(SInt32Value.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serial version for Java serialization of BladeControl instances.
     */
    private const val serialVersionUID: Long = 0L
  }
}
