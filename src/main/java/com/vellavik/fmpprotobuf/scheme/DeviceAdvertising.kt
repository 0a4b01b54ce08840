/*
 * Models a message with one proto3 bytes field at tag 1 and keeps every field it does not
 * recognise as raw bytes in unknownFields, so those fields can be written back unchanged. The
 * companion ADAPTER does all encoding, sizing and decoding, and the Message base class receives it
 * at construction. An empty data_ is treated as absent, so it is neither counted nor written.
 * Instances are immutable, and copy builds changed ones.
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

class DeviceAdvertising(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.OMIT_IDENTITY,
      declaredName = "data",
  )
  val data_: ByteString = ByteString.EMPTY,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceAdvertising, Nothing>(ADAPTER, unknownFields) {

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so Kotlin callers build new values with the constructor or copy instead.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceAdvertising) return false
    if (unknownFields != other.unknownFields) return false
    if (data_ != other.data_) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, where 0 means not yet computed, so a message
    // whose hash really is 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + data_.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """data_=$data_"""
    return result.joinToString(prefix = "DeviceAdvertising{", separator = ", ", postfix = "}")
  }

  fun copy(data_: ByteString = this.data_, unknownFields: ByteString = this.unknownFields):
      DeviceAdvertising = DeviceAdvertising(data_, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<DeviceAdvertising> = object : ProtoAdapter<DeviceAdvertising>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceAdvertising::class, 
      "type.googleapis.com/FMP.DeviceAdvertising", 
      Syntax.PROTO_3, 
      null, 
      "_fmp_msg.proto"
    ) {
      override fun encodedSize(value: DeviceAdvertising): Int {
        var size = value.unknownFields.size
        // Unknown bytes are counted as they are, and a non-empty payload adds a key byte, a length
        // varint and the payload, so 3 bytes of data give 1 + 1 + 3 = 5.
        if (value.data_ != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.data_)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DeviceAdvertising) {
        if (value.data_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.data_)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: DeviceAdvertising) {
        // The reverse writer fills its buffer from the end, so writing unknown fields first leaves
        // them after tag 1, the same layout the forward encode produces.
        writer.writeBytes(value.unknownFields)
        if (value.data_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.data_)
      }

      override fun decode(reader: ProtoReader): DeviceAdvertising {
        var data_: ByteString = ByteString.EMPTY
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 repeats, each later value replaces the earlier one, so the last one wins.
            1 -> data_ = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceAdvertising(
          data_ = data_,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown fields and keeps data_ as it is.
      override fun redact(value: DeviceAdvertising): DeviceAdvertising = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
