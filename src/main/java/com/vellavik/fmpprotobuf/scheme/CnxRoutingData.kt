/*
 * Holds a proto3 message that names a target interface, a protocol and a raw byte payload, and
 * keeps any unread fields as unknownFields. The companion ADAPTER computes the encoded size,
 * writes the message forward or in reverse, and reads it back. Fields equal to their default are
 * left out of the bytes and are restored as defaults when read, so an empty message encodes to
 * just its unknownFields. equals and hashCode cover all four values, unknownFields included.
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
import kotlin.DeprecationLevel
import okio.ByteString

class CnxRoutingData(
  @field:WireField(
      tag = 1,
      adapter = "com.vellavik.fmpprotobuf.scheme.CnxInterfaceType#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY
  )
  val target: CnxInterfaceType = CnxInterfaceType.CNXINTERFACETYPE_NOT_SPECIFIED,
  @field:WireField(
      tag = 2,
      adapter = "com.vellavik.fmpprotobuf.scheme.CnxProtocolType#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY
  )
  val protocol: CnxProtocolType = CnxProtocolType.PROTOCOLTYPE_NOT_SPECIFIED,
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      declaredName = "data",
      label = WireField.Label.OMIT_IDENTITY
  )
  val data_: ByteString = ByteString.EMPTY,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CnxRoutingData, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * This always throws, and Kotlin callers cannot see it, so changes go through copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CnxRoutingData) return false
    // Two messages with the same known fields but different unknownFields bytes count as unequal.
    if (unknownFields != other.unknownFields) return false
    if (target != other.target) return false
    if (protocol != other.protocol) return false
    if (data_ != other.data_) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means not yet computed. The value is
    // ((u*37+t)*37+p)*37+d, and Int overflow wraps. If that sum comes out to exactly 0, it is
    // recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + target.hashCode()
      result = result * 37 + protocol.hashCode()
      result = result * 37 + data_.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * unknownFields is left out of this text. The payload prints through ByteString's own toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """target=$target"""
    result += """protocol=$protocol"""
    result += """data_=$data_"""
    return result.joinToString(prefix = "CnxRoutingData{", separator = ", ", postfix = "}")
  }

  fun copy(
    target: CnxInterfaceType = this.target,
    protocol: CnxProtocolType = this.protocol,
    data_: ByteString = this.data_,
    unknownFields: ByteString = this.unknownFields
  ): CnxRoutingData = CnxRoutingData(target, protocol, data_, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CnxRoutingData> = object : ProtoAdapter<CnxRoutingData>(
        FieldEncoding.LENGTH_DELIMITED, 
        CnxRoutingData::class, 
        "type.googleapis.com/FMP.CnxRoutingData", 
        Syntax.PROTO_3, 
        null, 
        "_fmp_msg.proto"
    ) {
      // This must skip exactly the fields that encode skips. For example, protocol FSP with the
      // other fields at default gives one key byte (tag 2, varint) plus one value byte, so 2 bytes
      // plus the unknownFields size.
      override fun encodedSize(value: CnxRoutingData): Int {
        var size = value.unknownFields.size
        if (value.target != CnxInterfaceType.CNXINTERFACETYPE_NOT_SPECIFIED) size +=
            CnxInterfaceType.ADAPTER.encodedSizeWithTag(1, value.target)
        if (value.protocol != CnxProtocolType.PROTOCOLTYPE_NOT_SPECIFIED) size +=
            CnxProtocolType.ADAPTER.encodedSizeWithTag(2, value.protocol)
        if (value.data_ != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(3,
            value.data_)
        return size
      }

      // Known fields are written in ascending tag order, and the preserved unknown bytes are
      // appended last.
      override fun encode(writer: ProtoWriter, value: CnxRoutingData) {
        if (value.target != CnxInterfaceType.CNXINTERFACETYPE_NOT_SPECIFIED) CnxInterfaceType.ADAPTER.encodeWithTag(writer,
            1, value.target)
        if (value.protocol != CnxProtocolType.PROTOCOLTYPE_NOT_SPECIFIED) CnxProtocolType.ADAPTER.encodeWithTag(writer,
            2, value.protocol)
        if (value.data_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 3,
            value.data_)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so the steps run backwards. This yields the same
      // byte layout as the forward encode above.
      override fun encode(writer: ReverseProtoWriter, value: CnxRoutingData) {
        writer.writeBytes(value.unknownFields)
        if (value.data_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 3,
            value.data_)
        if (value.protocol != CnxProtocolType.PROTOCOLTYPE_NOT_SPECIFIED) CnxProtocolType.ADAPTER.encodeWithTag(writer,
            2, value.protocol)
        if (value.target != CnxInterfaceType.CNXINTERFACETYPE_NOT_SPECIFIED) CnxInterfaceType.ADAPTER.encodeWithTag(writer,
            1, value.target)
      }

      override fun decode(reader: ProtoReader): CnxRoutingData {
        var target: CnxInterfaceType = CnxInterfaceType.CNXINTERFACETYPE_NOT_SPECIFIED
        var protocol: CnxProtocolType = CnxProtocolType.PROTOCOLTYPE_NOT_SPECIFIED
        var data_: ByteString = ByteString.EMPTY
        // forEachTag reads each tag and returns the bytes gathered by addUnknownField and
        // readUnknownField. A repeated tag overwrites the earlier value, so the last one wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number this code does not know leaves target at its default. The number is
            // kept as an unknown varint, so re-encoding still writes it.
            1 -> try {
              target = CnxInterfaceType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Same handling as field 1. For example, protocol 9 stays PROTOCOLTYPE_NOT_SPECIFIED,
            // and 9 travels on in unknownFields under tag 2.
            2 -> try {
              protocol = CnxProtocolType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> data_ = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CnxRoutingData(
          target = target,
          protocol = protocol,
          data_ = data_,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is dropped. Target, protocol and the payload bytes are returned
      // unchanged.
      override fun redact(value: CnxRoutingData): CnxRoutingData = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
