/*
 * Models a proto3 message with a single enum field, `ble_fms` (tag 10), plus the raw bytes of any
 * fields it does not recognise. The companion `ADAPTER` computes the encoded size, encodes with
 * either writer, decodes and redacts, and hands the enum itself to `BleFmsConfig.ADAPTER`.
 * `FMS_NO_CHANGE` (value 0) is both the field's default and the value left off the wire, so a
 * message without tag 10 decodes back to `FMS_NO_CHANGE`. Unknown tags and unknown enum numbers
 * are kept in `unknownFields`, so they survive a decode and re-encode round trip.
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
import okio.ByteString

/**
 * The `OMIT_IDENTITY` label means `ble_fms` is written only when it differs from the identity
 * value `FMS_NO_CHANGE`.
 */
class AdvertisingConfig(
    @field:WireField(
      tag = 10,
      adapter = "com.vellavik.fmpprotobuf.scheme.AdvertisingConfig${'$'}BleFmsConfig#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "bleFms"
    )
    val ble_fms: AdvertisingConfig.BleFmsConfig = AdvertisingConfig.BleFmsConfig.FMS_NO_CHANGE,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AdvertisingConfig, Nothing>(ADAPTER, unknownFields) {

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws `AssertionError` and is hidden from Kotlin callers, so use `copy` to derive
   * changed instances.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AdvertisingConfig) return false
    // Preserved unknown bytes take part in equality, so two messages with the same `ble_fms` but
    // different unrecognised fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (ble_fms != other.ble_fms) return false
    return true
  }

  public override fun hashCode(): Int {
    // The base class caches the hash, with 0 meaning not yet computed. `ble_fms.hashCode()` is the
    // enum's identity hash rather than its wire number, so the value can differ between runs.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + ble_fms.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // `ble_fms` is printed even when it holds the default, and `unknownFields` are never printed.
    result += """ble_fms=$ble_fms"""
    return result.joinToString(prefix = "AdvertisingConfig{", separator = ", ", postfix = "}")
  }

  public fun copy(
    ble_fms: AdvertisingConfig.BleFmsConfig = this.ble_fms,
    unknownFields: ByteString = this.unknownFields,
  ): AdvertisingConfig = AdvertisingConfig(ble_fms, unknownFields)

  public enum class BleFmsConfig(
    override val value: Int,
  ) : WireEnum {
    FMS_NO_CHANGE(0),

    FMS_DISABLE(1),

    FMS_ADV_ON_BUTTON_PRESS(2),

    FMS_ADV_BACKGROUND(3),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<BleFmsConfig> = object : EnumAdapter<BleFmsConfig>(
          BleFmsConfig::class,
          Syntax.PROTO_3,
          FMS_NO_CHANGE
      ) {
        // Delegates to the companion `fromValue`. A null result there makes the enum adapter
        // reject the number instead of mapping it.
        override fun fromValue(value: Int): BleFmsConfig? = BleFmsConfig.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(value: Int): BleFmsConfig? = when (value) {
        0 -> FMS_NO_CHANGE
        1 -> FMS_DISABLE
        2 -> FMS_ADV_ON_BUTTON_PRESS
        3 -> FMS_ADV_BACKGROUND
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AdvertisingConfig> = object :
        ProtoAdapter<AdvertisingConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      AdvertisingConfig::class, 
      "type.googleapis.com/FMP.AdvertisingConfig", 
      Syntax.PROTO_3, 
      null, 
      "_fmp_msg.proto"
    ) {
      override fun encodedSize(value: AdvertisingConfig): Int {
        var size = value.unknownFields.size
        // Example: `FMS_DISABLE` has key (10 shl 3) or 0 = 80, which is one varint byte, plus one
        // byte for the value 1, giving 2 bytes on top of the unknown fields.
        if (value.ble_fms != AdvertisingConfig.BleFmsConfig.FMS_NO_CHANGE) size +=
            AdvertisingConfig.BleFmsConfig.ADAPTER.encodedSizeWithTag(10, value.ble_fms)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AdvertisingConfig) {
        if (value.ble_fms != AdvertisingConfig.BleFmsConfig.FMS_NO_CHANGE)
            AdvertisingConfig.BleFmsConfig.ADAPTER.encodeWithTag(writer, 10, value.ble_fms)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: AdvertisingConfig) {
        // The reverse writer fills its buffer from the end, so writing `unknownFields` first
        // leaves them last on the wire, the same order the forward `encode` produces.
        writer.writeBytes(value.unknownFields)
        if (value.ble_fms != AdvertisingConfig.BleFmsConfig.FMS_NO_CHANGE)
            AdvertisingConfig.BleFmsConfig.ADAPTER.encodeWithTag(writer, 10, value.ble_fms)
      }

      override fun decode(reader: ProtoReader): AdvertisingConfig {
        var ble_fms: AdvertisingConfig.BleFmsConfig = AdvertisingConfig.BleFmsConfig.FMS_NO_CHANGE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 10 appears more than once, the last readable value wins.
            10 -> try {
              ble_fms = AdvertisingConfig.BleFmsConfig.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An out-of-range number such as 7 leaves `ble_fms` unchanged and is stored as a
              // varint unknown field under tag 10, so it is re-emitted on encode.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return AdvertisingConfig(
          ble_fms = ble_fms,
          unknownFields = unknownFields
        )
      }

      // Only `unknownFields` are dropped, and `ble_fms` is kept as is.
      override fun redact(value: AdvertisingConfig): AdvertisingConfig = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
