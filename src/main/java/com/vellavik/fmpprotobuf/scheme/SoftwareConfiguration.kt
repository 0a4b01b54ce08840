/*
 * Holds a software configuration: a configuration number, a configuration version and a list of
 * FirmwareVersion messages, converted to and from protobuf bytes by the companion ADAPTER.
 * Encoding writes the two numbers as unsigned varints under tags 1 and 2, skipping zeros. Each
 * firmware entry is written as its own length-delimited record under tag 10, followed by any
 * retained unknown fields. Decoding reverses this: it collects every tag 10 record into the list
 * and keeps unrecognised tags so they can be written back. Redaction hands each firmware entry to
 * FirmwareVersion.ADAPTER and clears the unknown fields.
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
import okio.ByteString

public class SoftwareConfiguration(
  software_configuration_number: Int = 0,
  software_configuration_version: Int = 0,
  firmwares: List<FirmwareVersion> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SoftwareConfiguration, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "softwareConfigurationNumber"
  )
  /**
   * Stored as a Kotlin Int though declared uint32, so wire values above Int.MAX_VALUE appear here
   * as negative numbers; only 0 is treated as absent.
   */
  public val software_configuration_number: Int = software_configuration_number

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "softwareConfigurationVersion"
  )
  public val software_configuration_version: Int = software_configuration_version

  @field:WireField(
    tag = 10,
    adapter = "com.vellavik.fmpprotobuf.scheme.FirmwareVersion#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Tag 10 is repeated, so order is kept and an empty list writes nothing.
   */
  public val firmwares: List<FirmwareVersion> = immutableCopyOf("firmwares", firmwares)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SoftwareConfiguration) return false
    // Equality covers the unknown fields and compares the firmware lists element by element in
    // order, so the same entries in another order are unequal.
    if (unknownFields != other.unknownFields) return false
    if (software_configuration_number != other.software_configuration_number) return false
    if (software_configuration_version != other.software_configuration_version) return false
    if (firmwares != other.firmwares) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + software_configuration_number.hashCode()
      result = result * 37 + software_configuration_version.hashCode()
      // The list hash depends on element order, which matches the ordered comparison in equals.
      result = result * 37 + firmwares.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """software_configuration_number=$software_configuration_number"""
    result += """software_configuration_version=$software_configuration_version"""
    // Both numbers are always printed, even when 0, but the firmware list appears only when it has
    // at least one entry.
    if (firmwares.isNotEmpty()) result += """firmwares=$firmwares"""
    return result.joinToString(prefix = "SoftwareConfiguration{", separator = ", ", postfix = "}")
  }

  /**
   * Builds a new instance rather than changing this one; leaving out an argument reuses the
   * current value, including the current firmware list.
   */
  public fun copy(
    software_configuration_number: Int = this.software_configuration_number,
    software_configuration_version: Int = this.software_configuration_version,
    firmwares: List<FirmwareVersion> = this.firmwares,
    unknownFields: ByteString = this.unknownFields
  ): SoftwareConfiguration = SoftwareConfiguration(software_configuration_number,
      software_configuration_version, firmwares, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SoftwareConfiguration> = object :
        ProtoAdapter<SoftwareConfiguration>(
      FieldEncoding.LENGTH_DELIMITED, 
      SoftwareConfiguration::class, 
      "type.googleapis.com/FMP.SoftwareConfiguration", 
      Syntax.PROTO_3, 
      null, 
      "_fmp_msg.proto"
    ) {
      override fun encodedSize(value: SoftwareConfiguration): Int {
        var size = value.unknownFields.size
        // A number of 300 needs two varint bytes plus one tag byte, so it adds 3; a zero number
        // adds nothing.
        if (value.software_configuration_number != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(
            1, value.software_configuration_number)
        if (value.software_configuration_version != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(2, value.software_configuration_version)
        // Sums one entry per element, each being a tag byte, a length prefix and the element's
        // bytes; for example an element of 3 bytes costs 5, and an empty list costs 0.
        size += FirmwareVersion.ADAPTER.asRepeated().encodedSizeWithTag(10, value.firmwares)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SoftwareConfiguration) {
        if (value.software_configuration_number != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
            value.software_configuration_number)
        if (value.software_configuration_version != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2,
            value.software_configuration_version)
        // Firmware entries are written in list order after the two numbers, so a decoder sees tags
        // 1, 2 and then every 10.
        FirmwareVersion.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.firmwares)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: SoftwareConfiguration) {
        writer.writeBytes(value.unknownFields)
        // The reverse writer fills from the end, so fields are written here in the opposite order
        // to the forward encoder (unknown fields, then firmwares, then 2, then 1), giving the same
        // final bytes.
        FirmwareVersion.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.firmwares)
        if (value.software_configuration_version != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2,
            value.software_configuration_version)
        if (value.software_configuration_number != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
            value.software_configuration_number)
      }

      override fun decode(reader: ProtoReader): SoftwareConfiguration {
        var software_configuration_number: Int = 0
        var software_configuration_version: Int = 0
        // Every tag 10 record adds one element, so records split across the input are all
        // collected in arrival order.
        val firmwares = mutableListOf<FirmwareVersion>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 or 2 overwrites the earlier value, so the last occurrence wins.
            1 -> software_configuration_number = ProtoAdapter.UINT32.decode(reader)
            2 -> software_configuration_version = ProtoAdapter.UINT32.decode(reader)
            10 -> firmwares.add(FirmwareVersion.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return SoftwareConfiguration(
          software_configuration_number = software_configuration_number,
          software_configuration_version = software_configuration_version,
          firmwares = firmwares,
          unknownFields = unknownFields
        )
      }

      // The numbers are copied unchanged; each firmware entry is passed through
      // FirmwareVersion.ADAPTER's own redaction, and unknown fields are removed so they cannot
      // carry data past it.
      override fun redact(value: SoftwareConfiguration): SoftwareConfiguration {
        return value.copy(
        firmwares = value.firmwares.redactElements(FirmwareVersion.ADAPTER),
        unknownFields = ByteString.EMPTY
        )
      }
    }

    private const val serialVersionUID: Long = 0L
  }
}
