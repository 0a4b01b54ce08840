/*
 * Carries two proto3 scalar fields, a boolean flag at tag 1 and an unsigned 32-bit duration at tag
 * 2, plus any unknown fields. ADAPTER turns it into bytes and back: a field holding its default
 * (false or 0) is left out of both the size and the output, and decode starts from those defaults,
 * so an omitted field reads back as its default. equals, hashCode and toString cover both fields,
 * and copy is the way to derive a changed message.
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
 * Makes a device show itself (blink, beep) for a duration, or stops it.
 */
class DeviceIdentify(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val enableIdentify: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val duration: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceIdentify, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceIdentify) return false
    if (unknownFields != other.unknownFields) return false
    if (enableIdentify != other.enableIdentify) return false
    if (duration != other.duration) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Example: with unknownFields hashing to h, enableIdentify true and duration 5, the result
      // is (h*37 + 1231)*37 + 5, since Boolean true hashes to 1231; Int overflow simply wraps.
      result = result * 37 + enableIdentify.hashCode()
      result = result * 37 + duration.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """enableIdentify=$enableIdentify"""
    result += """duration=$duration"""
    return result.joinToString(prefix = "DeviceIdentify{", separator = ", ", postfix = "}")
  }

  fun copy(
    enableIdentify: Boolean = this.enableIdentify,
    duration: Int = this.duration,
    unknownFields: ByteString = this.unknownFields,
  ): DeviceIdentify = DeviceIdentify(enableIdentify, duration, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceIdentify> = object : ProtoAdapter<DeviceIdentify>(
      FieldEncoding.LENGTH_DELIMITED,
      DeviceIdentify::class,
      "type.googleapis.com/FMP.DeviceIdentify",
      Syntax.PROTO_3,
      null,
      "fmp.proto"
    ) {
      override fun encodedSize(value: DeviceIdentify): Int {
        var size = value.unknownFields.size
        if (value.enableIdentify != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enableIdentify)
        // Example: DeviceIdentify(true, 30) costs 2 bytes for tag 1 (key 8, value 1) and 2 bytes
        // for tag 2 (key 16, varint 30), so 4 plus the unknown bytes; a zero duration costs
        // nothing.
        if (value.duration != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.duration)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DeviceIdentify) {
        if (value.enableIdentify != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enableIdentify)
        if (value.duration != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.duration)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so unknown fields go in first and tags
      // run in descending order, giving the same bytes as the forward encode: tag 1, tag 2, then
      // unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: DeviceIdentify) {
        writer.writeBytes(value.unknownFields)
        if (value.duration != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.duration)
        if (value.enableIdentify != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enableIdentify)
      }

      override fun decode(reader: ProtoReader): DeviceIdentify {
        var enableIdentify: Boolean = false
        var duration: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> enableIdentify = ProtoAdapter.BOOL.decode(reader)
            // The Int holds the raw unsigned 32-bit value, so wire values above Int.MAX_VALUE
            // appear negative; a tag seen twice keeps the last value.
            2 -> duration = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceIdentify(
          enableIdentify = enableIdentify,
          duration = duration,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: DeviceIdentify): DeviceIdentify = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
