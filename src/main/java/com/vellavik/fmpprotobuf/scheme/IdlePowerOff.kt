/*
 * Holds a two-field proto3 message that pairs a BoolValue named on with a UInt32Value named
 * auto_power_off_s, and converts it to and from the protobuf wire format. The companion ADAPTER
 * does all sizing, encoding, decoding and redaction. The class members equals, hashCode, toString
 * and copy only read the immutable properties. Bytes under tags other than 1 and 2 are kept in
 * unknownFields on decode and written back on encode, so a decode and re-encode round trip keeps
 * them.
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

class IdlePowerOff(
  @field:WireField(
    tag = 1,
    adapter = "com.vellavik.fmpprotobuf.scheme.BoolValue#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val on: BoolValue? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
    jsonName = "autoPowerOffS",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val auto_power_off_s: UInt32Value? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IdlePowerOff, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError; it is hidden from Kotlin callers, who build changed instances
   * with copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown fields take part in equality, so two instances with the same on and auto_power_off_s
   * but different retained bytes compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IdlePowerOff) return false
    if (unknownFields != other.unknownFields) return false
    if (on != other.on) return false
    if (auto_power_off_s != other.auto_power_off_s) return false
    return true
  }

  /**
   * The result is cached in the base class's hashCode field. A computed value of exactly 0 looks
   * the same as "not yet computed", so in that case it is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (on?.hashCode() ?: 0)
      result = result * 37 + (auto_power_off_s?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out of the output, so an instance with both fields null prints as
   * IdlePowerOff{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (on != null) result += """on=$on"""
    if (auto_power_off_s != null) result += """auto_power_off_s=$auto_power_off_s"""
    return result.joinToString(prefix = "IdlePowerOff{", separator = ", ", postfix = "}")
  }

  public fun copy(
    on: BoolValue? = this.on,
    auto_power_off_s: UInt32Value? = this.auto_power_off_s,
    unknownFields: ByteString = this.unknownFields,
  ): IdlePowerOff = IdlePowerOff(on, auto_power_off_s, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IdlePowerOff> = object : ProtoAdapter<IdlePowerOff>(
      FieldEncoding.LENGTH_DELIMITED,
      IdlePowerOff::class,
      "type.googleapis.com/FMP.IdlePowerOff",
      Syntax.PROTO_3,
      null,
      "_fmp_msg.proto"
    ) {
      // A null field adds 0 here, and encode writes nothing for it. This total must match the
      // bytes encode produces, because it becomes the length prefix when the message is nested.
      override fun encodedSize(`value`: IdlePowerOff): Int {
        var size = value.unknownFields.size
        size += BoolValue.ADAPTER.encodedSizeWithTag(1, value.on)
        size += UInt32Value.ADAPTER.encodedSizeWithTag(2, value.auto_power_off_s)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: IdlePowerOff) {
        BoolValue.ADAPTER.encodeWithTag(writer, 1, value.on)
        UInt32Value.ADAPTER.encodeWithTag(writer, 2, value.auto_power_off_s)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so these steps run in the reverse order
      // of the forward encode. The output still reads tag 1, then tag 2, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: IdlePowerOff) {
        writer.writeBytes(value.unknownFields)
        UInt32Value.ADAPTER.encodeWithTag(writer, 2, value.auto_power_off_s)
        BoolValue.ADAPTER.encodeWithTag(writer, 1, value.on)
      }

      // forEachTag reads until the message ends and returns the bytes that readUnknownField
      // collected. If a tag appears twice, the later value replaces the earlier one.
      override fun decode(reader: ProtoReader): IdlePowerOff {
        var on: BoolValue? = null
        var auto_power_off_s: UInt32Value? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> on = BoolValue.ADAPTER.decode(reader)
            2 -> auto_power_off_s = UInt32Value.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IdlePowerOff(
          on = on,
          auto_power_off_s = auto_power_off_s,
          unknownFields = unknownFields
        )
      }

      // Nested values go through their own adapters' redact. Unknown fields are dropped, so no
      // unchecked bytes survive redaction.
      override fun redact(`value`: IdlePowerOff): IdlePowerOff = value.copy(
        on = value.on?.let(BoolValue.ADAPTER::redact),
        auto_power_off_s = value.auto_power_off_s?.let(UInt32Value.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
