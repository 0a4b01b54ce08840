/*
 * Describes a dust-extractor hose by its diameter in millimetres, sent as uint32 field 1. The
 * adapter leaves the field out when it is 0, keeps any unrecognised fields as raw bytes and writes
 * them after the known field. encodedSize must agree with what encode writes.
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
 * The hose attached to a dust extractor.
 */
class CTHose(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val diameter_mm: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CTHose, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CTHose) return false
    if (unknownFields != other.unknownFields) return false
    if (diameter_mm != other.diameter_mm) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + diameter_mm.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Prints only the known field, for example CTHose{diameter_mm=50}, and never the unknown
    // bytes.
    result += """diameter_mm=$diameter_mm"""
    return result.joinToString(prefix = "CTHose{", separator = ", ", postfix = "}")
  }

  fun copy(
    diameter_mm: Int = this.diameter_mm,
    unknownFields: ByteString = this.unknownFields,
  ): CTHose = CTHose(diameter_mm, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CTHose> = object : ProtoAdapter<CTHose>(
      FieldEncoding.LENGTH_DELIMITED,
      CTHose::class,
      "type.googleapis.com/FMP.CTHose",
      Syntax.PROTO_3,
      null,
      "fmp.proto"
    ) {
      override fun encodedSize(value: CTHose): Int {
        var size = value.unknownFields.size
        // 0 is the proto3 default and adds nothing. A value of 50 adds one tag byte and one varint
        // byte, for a size of 2. A value of 300 needs a two-byte varint, for a size of 3.
        if (value.diameter_mm != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.diameter_mm)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CTHose) {
        // Field 1 comes before the unknown bytes, which is the same order the reverse writer
        // produces, so both writers give identical bytes.
        if (value.diameter_mm != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.diameter_mm)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: CTHose) {
        writer.writeBytes(value.unknownFields)
        // The reverse writer works back to front, so it takes the unknown bytes first and they end
        // up after field 1 in the output.
        if (value.diameter_mm != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.diameter_mm)
      }

      override fun decode(reader: ProtoReader): CTHose {
        var diameter_mm: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier ones. A missing tag leaves diameter_mm at 0,
            // which cannot be told apart from an explicit 0.
            1 -> diameter_mm = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CTHose(
          diameter_mm = diameter_mm,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed, and diameter_mm is kept as it is.
      override fun redact(value: CTHose): CTHose = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
