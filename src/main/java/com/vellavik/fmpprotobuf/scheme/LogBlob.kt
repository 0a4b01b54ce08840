/*
 * Holds a proto3 message with one bytes field at tag 1, plus any unrecognised fields read from the
 * wire. The companion's ADAPTER turns it into protobuf bytes and back. Encoding writes data_ only
 * when it is non-empty and then appends the preserved unknown bytes. equals, hashCode and copy all
 * take unknownFields into account, so a message keeps its unknown fields and still compares equal
 * after a decode-encode round trip.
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
 * Blob type.
 */
public class LogBlob(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "data",
  )
  public val data_: ByteString = ByteString.EMPTY,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LogBlob, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and always throws, so instances are made with the constructor or
   * with copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LogBlob) return false
    if (unknownFields != other.unknownFields) return false
    if (data_ != other.data_) return false
    return true
  }

  /**
   * The hash is cached in the base class field, where 0 means not yet computed; with unknown
   * fields u and data d it is u.hashCode() * 37 + d.hashCode().
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + data_.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """data_=$data_"""
    return result.joinToString(prefix = "LogBlob{", separator = ", ", postfix = "}")
  }

  public fun copy(data_: ByteString = this.data_, unknownFields: ByteString = this.unknownFields):
      LogBlob = LogBlob(data_, unknownFields)

  public companion object {
    private const val serialVersionUID: kotlin.Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<LogBlob> = object : ProtoAdapter<LogBlob>(
      FieldEncoding.LENGTH_DELIMITED, 
      LogBlob::class, 
      "type.googleapis.com/FMP.LogBlob", 
      Syntax.PROTO_3, 
      null, 
      "_fmp_msg.proto"
    ) {
      // Must agree byte for byte with encode: an empty data_ adds nothing, while 3 bytes of data
      // add 1 key byte + 1 length byte + 3 = 5.
      public override fun encodedSize(value: LogBlob): Int {
        var size = value.unknownFields.size
        if (value.data_ != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1,
            value.data_)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: LogBlob) {
        if (value.data_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1,
            value.data_)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so unknownFields are written first and
      // land after field 1, giving the same bytes as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: LogBlob) {
        writer.writeBytes(value.unknownFields)
        if (value.data_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1,
            value.data_)
      }

      // If tag 1 appears more than once, the last value wins; other tags are kept as raw bytes in
      // the returned unknownFields.
      public override fun decode(reader: ProtoReader): LogBlob {
        var data_: ByteString = ByteString.EMPTY
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> data_ = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LogBlob(
          data_ = data_,
          unknownFields = unknownFields
        )
      }

      // Drops only the unknown fields and keeps data_ as it is.
      public override fun redact(value: LogBlob): LogBlob = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
