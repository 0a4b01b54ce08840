/*
 * Carries a proto3 message made of a BoolValue named on and a UInt32Value named
 * suction_level_percent, with a companion ADAPTER that reads and writes it in protobuf wire
 * format. Decoding fills the two fields from tags 1 and 2 and keeps every other tag as raw bytes
 * in unknownFields. Both encoders write those bytes back after the known fields. Instances are
 * immutable: changed values come from copy, and equality and hashing cover the retained unknown
 * bytes as well as both fields.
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

class IdleSuctionPower(
  @field:WireField(
    tag = 1,
    adapter = "com.vellavik.fmpprotobuf.scheme.BoolValue#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val on: BoolValue? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
    jsonName = "suctionLevelPercent",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val suction_level_percent: UInt32Value? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IdleSuctionPower, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Calling this always throws AssertionError; the member is hidden from Kotlin, where copy takes
   * its place.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IdleSuctionPower) return false
    // Checking unknownFields first means messages decoded from byte streams that differ only in
    // unrecognised tags are unequal.
    if (unknownFields != other.unknownFields) return false
    if (on != other.on) return false
    if (suction_level_percent != other.suction_level_percent) return false
    return true
  }

  /**
   * The value is stored in the inherited hashCode field after the first call. A hash that works
   * out to 0 cannot be told apart from the unset state, so it is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (on?.hashCode() ?: 0)
      result = result * 37 + (suction_level_percent?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields appear. For example, on set and suction_level_percent null gives
   * IdleSuctionPower{on=...} with no trailing separator.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (on != null) result += """on=$on"""
    if (suction_level_percent != null) result += """suction_level_percent=$suction_level_percent"""
    return result.joinToString(prefix = "IdleSuctionPower{", separator = ", ", postfix = "}")
  }

  public fun copy(
    on: BoolValue? = this.on,
    suction_level_percent: UInt32Value? = this.suction_level_percent,
    unknownFields: ByteString = this.unknownFields,
  ): IdleSuctionPower = IdleSuctionPower(on, suction_level_percent, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IdleSuctionPower> = object : ProtoAdapter<IdleSuctionPower>(
      FieldEncoding.LENGTH_DELIMITED,
      IdleSuctionPower::class,
      "type.googleapis.com/FMP.IdleSuctionPower",
      Syntax.PROTO_3,
      null,
      "_fmp_msg.proto"
    ) {
      // Each absent field contributes 0 bytes. The sum has to equal what encode writes, since an
      // enclosing message uses it as this message's length prefix.
      override fun encodedSize(`value`: IdleSuctionPower): Int {
        var size = value.unknownFields.size
        size += BoolValue.ADAPTER.encodedSizeWithTag(1, value.on)
        size += UInt32Value.ADAPTER.encodedSizeWithTag(2, value.suction_level_percent)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: IdleSuctionPower) {
        BoolValue.ADAPTER.encodeWithTag(writer, 1, value.on)
        UInt32Value.ADAPTER.encodeWithTag(writer, 2, value.suction_level_percent)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse writers prepend, so unknown fields go first and tag 1 goes last. This yields the
      // same byte layout as the forward encode above.
      override fun encode(writer: ReverseProtoWriter, `value`: IdleSuctionPower) {
        writer.writeBytes(value.unknownFields)
        UInt32Value.ADAPTER.encodeWithTag(writer, 2, value.suction_level_percent)
        BoolValue.ADAPTER.encodeWithTag(writer, 1, value.on)
      }

      // Fields start as null, so a tag missing from the input leaves its field null. When a tag
      // repeats, the last occurrence wins because each one overwrites the variable.
      override fun decode(reader: ProtoReader): IdleSuctionPower {
        var on: BoolValue? = null
        var suction_level_percent: UInt32Value? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> on = BoolValue.ADAPTER.decode(reader)
            2 -> suction_level_percent = UInt32Value.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IdleSuctionPower(
          on = on,
          suction_level_percent = suction_level_percent,
          unknownFields = unknownFields
        )
      }

      // Redaction is delegated to the BoolValue and UInt32Value adapters for whichever fields are
      // set. Retained unknown bytes are discarded.
      override fun redact(`value`: IdleSuctionPower): IdleSuctionPower = value.copy(
        on = value.on?.let(BoolValue.ADAPTER::redact),
        suction_level_percent = value.suction_level_percent?.let(UInt32Value.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
