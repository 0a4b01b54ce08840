/*
 * Carries one optional nested message, hose_data of type CTHose at tag 19, plus unknown fields. A
 * null hose_data means the field is absent: it is skipped in the size, the output and toString,
 * and decode leaves it null when tag 19 never appears. Sizing, encoding, decoding and redaction of
 * the nested value are all delegated to CTHose.ADAPTER, so this class only frames it with its tag.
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
 * Live values of a device.
 */
class LiveData(
  @field:WireField(
    tag = 19,
    adapter = "com.vellavik.fmpprotobuf.scheme.CTHose#ADAPTER",
  )
  val hose_data: CTHose? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveData, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LiveData) return false
    if (unknownFields != other.unknownFields) return false
    if (hose_data != other.hose_data) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null hose_data adds 0, the same as a value whose hash is 0.
      result = result * 37 + (hose_data?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (hose_data != null) result += """hose_data=$hose_data"""
    return result.joinToString(prefix = "LiveData{", separator = ", ", postfix = "}")
  }

  fun copy(
    hose_data: CTHose? = this.hose_data,
    unknownFields: ByteString = this.unknownFields,
  ): LiveData = LiveData(hose_data, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LiveData> = object : ProtoAdapter<LiveData>(
      FieldEncoding.LENGTH_DELIMITED,
      LiveData::class,
      "type.googleapis.com/FMP.LiveData",
      Syntax.PROTO_3,
      null,
      "fmp.proto"
    ) {
      override fun encodedSize(value: LiveData): Int {
        var size = value.unknownFields.size
        // Tag 19 gives the key (19<<3)|2 = 154, which needs a 2-byte varint, so the field costs 2
        // bytes plus a length varint plus CTHose's own size; presence is tested by null, not by
        // content, so a non-null value is written even if it encodes to zero bytes.
        if (value.hose_data != null) size += CTHose.ADAPTER.encodedSizeWithTag(19, value.hose_data)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LiveData) {
        if (value.hose_data != null) CTHose.ADAPTER.encodeWithTag(writer, 19, value.hose_data)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: LiveData) {
        writer.writeBytes(value.unknownFields)
        // Unknown bytes go in first so that, after the reverse writer's back-to-front build, they
        // land after tag 19 as they do in the forward encode.
        if (value.hose_data != null) CTHose.ADAPTER.encodeWithTag(writer, 19, value.hose_data)
      }

      override fun decode(reader: ProtoReader): LiveData {
        var hose_data: CTHose? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second tag 19 replaces the earlier hose_data with the newly decoded one.
            19 -> hose_data = CTHose.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LiveData(
          hose_data = hose_data,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: LiveData): LiveData = value.copy(
        hose_data = value.hose_data?.let(CTHose.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
