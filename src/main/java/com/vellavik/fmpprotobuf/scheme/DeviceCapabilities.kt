/*
 * Carries five proto3 boolean flags, at tag 1 and tags 11 to 14, together with any fields it does
 * not recognise, kept as raw bytes in unknownFields. The companion ADAPTER sizes, encodes and
 * decodes the message, and every path treats false as absent, so only true flags reach the wire.
 * The forward and reverse encoders write the same layout: known tags in ascending order, then the
 * unknown bytes. Values are immutable, and equals and hashCode cover all five flags plus the
 * unknown bytes.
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
 * Tags 2 to 10 are unused here, so any such fields from a sender land in unknownFields rather than
 * failing the decode.
 */
class DeviceCapabilities(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
  )
  val display: Boolean = false,
  @field:WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "ctAirflowWarning",
  )
  val ct_airflow_warning: Boolean = false,
  @field:WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "ctWaterlevelShutdown",
  )
  val ct_waterlevel_shutdown: Boolean = false,
  @field:WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "ctAutoclean",
  )
  val ct_autoclean: Boolean = false,
  @field:WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "ctAccessoryDls",
  )
  val ct_accessory_dls: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceCapabilities, Nothing>(ADAPTER, unknownFields) {

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceCapabilities) return false
    // Two messages with the same flags but different unrecognised fields compare unequal, which
    // keeps equals in line with what each would encode.
    if (unknownFields != other.unknownFields) return false
    if (display != other.display) return false
    if (ct_airflow_warning != other.ct_airflow_warning) return false
    if (ct_waterlevel_shutdown != other.ct_waterlevel_shutdown) return false
    if (ct_autoclean != other.ct_autoclean) return false
    if (ct_accessory_dls != other.ct_accessory_dls) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      // Each step multiplies the running value by 37 before adding the next flag, so the field
      // order here matters and must match the order in equals when fields change.
      result = unknownFields.hashCode()
      result = result * 37 + display.hashCode()
      result = result * 37 + ct_airflow_warning.hashCode()
      result = result * 37 + ct_waterlevel_shutdown.hashCode()
      result = result * 37 + ct_autoclean.hashCode()
      result = result * 37 + ct_accessory_dls.hashCode()
      // The hash is cached in the base class, which is only sound because every property is a val.
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """display=$display"""
    result += """ct_airflow_warning=$ct_airflow_warning"""
    result += """ct_waterlevel_shutdown=$ct_waterlevel_shutdown"""
    result += """ct_autoclean=$ct_autoclean"""
    result += """ct_accessory_dls=$ct_accessory_dls"""
    return result.joinToString(prefix = "DeviceCapabilities{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value, including unknownFields, so a copied message
   * still re-emits fields this class does not recognise.
   */
  fun copy(
    display: Boolean = this.display,
    ct_airflow_warning: Boolean = this.ct_airflow_warning,
    ct_waterlevel_shutdown: Boolean = this.ct_waterlevel_shutdown,
    ct_autoclean: Boolean = this.ct_autoclean,
    ct_accessory_dls: Boolean = this.ct_accessory_dls,
    unknownFields: ByteString = this.unknownFields,
  ): DeviceCapabilities = DeviceCapabilities(display, ct_airflow_warning, ct_waterlevel_shutdown,
      ct_autoclean, ct_accessory_dls, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    // The Message base constructor receives this adapter, so it must stay in the companion object
    // and carry the type URL and proto3 syntax the class is encoded with.
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceCapabilities> = object : ProtoAdapter<DeviceCapabilities>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceCapabilities::class, 
      "type.googleapis.com/FMP.DeviceCapabilities", 
      Syntax.PROTO_3, 
      null, 
      "_fmp_msg.proto"
    ) {
      override fun encodedSize(value: DeviceCapabilities): Int {
        var size = value.unknownFields.size
        // Each true flag costs 2 bytes: one key byte, because even tag 14 shifted left by 3 gives
        // 112, below 128, plus one value byte. All five flags true with no unknown fields
        // therefore give 10.
        if (value.display != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.display)
        if (value.ct_airflow_warning != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(11,
            value.ct_airflow_warning)
        if (value.ct_waterlevel_shutdown != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(12,
            value.ct_waterlevel_shutdown)
        if (value.ct_autoclean != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(13,
            value.ct_autoclean)
        if (value.ct_accessory_dls != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(14,
            value.ct_accessory_dls)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DeviceCapabilities) {
        // Skipping false flags keeps the output equal in size to what encodedSize reports.
        if (value.display != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.display)
        if (value.ct_airflow_warning != false) ProtoAdapter.BOOL.encodeWithTag(writer, 11,
            value.ct_airflow_warning)
        if (value.ct_waterlevel_shutdown != false) ProtoAdapter.BOOL.encodeWithTag(writer, 12,
            value.ct_waterlevel_shutdown)
        if (value.ct_autoclean != false) ProtoAdapter.BOOL.encodeWithTag(writer, 13,
            value.ct_autoclean)
        if (value.ct_accessory_dls != false) ProtoAdapter.BOOL.encodeWithTag(writer, 14,
            value.ct_accessory_dls)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: DeviceCapabilities) {
        // The reverse writer fills its buffer back to front, so unknown bytes go first and the
        // tags descend from 14 to 1, which leaves them in ascending order in the output.
        writer.writeBytes(value.unknownFields)
        if (value.ct_accessory_dls != false) ProtoAdapter.BOOL.encodeWithTag(writer, 14,
            value.ct_accessory_dls)
        if (value.ct_autoclean != false) ProtoAdapter.BOOL.encodeWithTag(writer, 13,
            value.ct_autoclean)
        if (value.ct_waterlevel_shutdown != false) ProtoAdapter.BOOL.encodeWithTag(writer, 12,
            value.ct_waterlevel_shutdown)
        if (value.ct_airflow_warning != false) ProtoAdapter.BOOL.encodeWithTag(writer, 11,
            value.ct_airflow_warning)
        if (value.display != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.display)
      }

      override fun decode(reader: ProtoReader): DeviceCapabilities {
        // Each flag starts as false, so a tag that is absent from the input decodes to the proto3
        // default.
        var display: Boolean = false
        var ct_airflow_warning: Boolean = false
        var ct_waterlevel_shutdown: Boolean = false
        var ct_autoclean: Boolean = false
        var ct_accessory_dls: Boolean = false
        // forEachTag runs the block for every field key and returns the bytes of each field passed
        // to readUnknownField, which become the message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> display = ProtoAdapter.BOOL.decode(reader)
            11 -> ct_airflow_warning = ProtoAdapter.BOOL.decode(reader)
            12 -> ct_waterlevel_shutdown = ProtoAdapter.BOOL.decode(reader)
            13 -> ct_autoclean = ProtoAdapter.BOOL.decode(reader)
            // If a tag repeats, the last value read wins, because each assignment overwrites the
            // one before it.
            14 -> ct_accessory_dls = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceCapabilities(
          display = display,
          ct_airflow_warning = ct_airflow_warning,
          ct_waterlevel_shutdown = ct_waterlevel_shutdown,
          ct_autoclean = ct_autoclean,
          ct_accessory_dls = ct_accessory_dls,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps all five flags and drops only the unrecognised bytes.
      override fun redact(value: DeviceCapabilities): DeviceCapabilities = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
