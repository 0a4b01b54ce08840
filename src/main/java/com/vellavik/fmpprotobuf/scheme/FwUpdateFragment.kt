/*
 * Models a fragment as an unsigned 32-bit offset at tag 1 and a byte payload at tag 2, under
 * proto3 rules, so a zero offset or an empty payload is not written. ADAPTER computes the encoded
 * size, writes through either the forward or the reverse writer, and decodes by starting both
 * fields at their defaults and overwriting them as tags arrive. equals and hashCode include the
 * payload bytes, and redact keeps both fields and drops only unknown fields.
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
 * One fragment of a firmware image, written at offset; the device answers with the fragment it stored.
 */
class FwUpdateFragment(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val offset: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    declaredName = "data",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val data_: ByteString = ByteString.EMPTY,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FwUpdateFragment, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FwUpdateFragment) return false
    if (unknownFields != other.unknownFields) return false
    if (offset != other.offset) return false
    if (data_ != other.data_) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + offset.hashCode()
      // A ByteString hash depends on its contents, so two fragments with equal bytes hash alike;
      // the stored result lets later calls skip this work.
      result = result * 37 + data_.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """offset=$offset"""
    result += """data_=$data_"""
    return result.joinToString(prefix = "FwUpdateFragment{", separator = ", ", postfix = "}")
  }

  fun copy(
    offset: Int = this.offset,
    data_: ByteString = this.data_,
    unknownFields: ByteString = this.unknownFields,
  ): FwUpdateFragment = FwUpdateFragment(offset, data_, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FwUpdateFragment> = object : ProtoAdapter<FwUpdateFragment>(
      FieldEncoding.LENGTH_DELIMITED,
      FwUpdateFragment::class,
      "type.googleapis.com/FMP.FwUpdateFragment",
      Syntax.PROTO_3,
      null,
      "fmp.proto"
    ) {
      override fun encodedSize(value: FwUpdateFragment): Int {
        var size = value.unknownFields.size
        if (value.offset != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.offset)
        // Example: offset 4096 takes a 1-byte key plus a 2-byte varint, and a 200-byte payload
        // takes a 1-byte key, a 2-byte length and the 200 bytes, so 206 plus the unknown bytes.
        if (value.data_ != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.data_)
        return size
      }

      override fun encode(writer: ProtoWriter, value: FwUpdateFragment) {
        if (value.offset != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.offset)
        // The check uses ByteString equality, so any zero-length payload counts as empty and is
        // skipped.
        if (value.data_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.data_)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: FwUpdateFragment) {
        writer.writeBytes(value.unknownFields)
        // Written in descending tag order after the unknown bytes, because the reverse writer
        // builds from the end; the result is offset, data, then unknown fields.
        if (value.data_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.data_)
        if (value.offset != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.offset)
      }

      override fun decode(reader: ProtoReader): FwUpdateFragment {
        var offset: Int = 0
        var data_: ByteString = ByteString.EMPTY
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> offset = ProtoAdapter.UINT32.decode(reader)
            // A repeated tag 2 replaces the earlier payload rather than joining the two, and a
            // repeated tag 1 likewise keeps the last offset.
            2 -> data_ = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FwUpdateFragment(
          offset = offset,
          data_ = data_,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so offset and payload stay as they are.
      override fun redact(value: FwUpdateFragment): FwUpdateFragment = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
