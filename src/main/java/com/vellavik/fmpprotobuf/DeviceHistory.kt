/*
 * Holds one device's history as an immutable proto3 message: a part number, a serial number, two
 * anonymous id strings, a repeated list of Device snapshots, and the raw bytes of any tags this
 * class does not recognise. The companion ADAPTER converts between the message and protobuf bytes.
 * Its size, forward-encode, reverse-encode and decode paths must all agree on tags 1–4 and 10.
 * Scalars equal to their defaults (0, 0L, "") are left off the wire, so decoding bytes without
 * them yields those same defaults. equals and hashCode both take unknownFields into account.
 */
package com.vellavik.fmpprotobuf

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

public class DeviceHistory(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "partNumber",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val part_number: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    jsonName = "serialNumber",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val serial_number: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "anonymousDeviceId",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val anonymous_device_id: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "anonymousUserId",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val anonymous_user_id: String = "",
  device_snapshots: List<Device> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceHistory, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 10 is repeated, so each snapshot is written as its own tagged record rather than as one
   * packed block.
   */
  @field:WireField(
    tag = 10,
    adapter = "com.vellavik.fmpprotobuf.Device#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "deviceSnapshots"
  )
  /**
   * immutableCopyOf stores a read-only copy, so later changes to the list passed in do not alter
   * this message.
   */
  public val device_snapshots: List<Device> = immutableCopyOf("device_snapshots",
      device_snapshots)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Builders are unavailable in this Kotlin form, so any call throws AssertionError; use copy to
   * derive a changed message.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceHistory) return false
    // Two messages that differ only in bytes from unrecognised tags are unequal, because those
    // bytes are compared too.
    if (unknownFields != other.unknownFields) return false
    if (part_number != other.part_number) return false
    if (serial_number != other.serial_number) return false
    if (anonymous_device_id != other.anonymous_device_id) return false
    if (anonymous_user_id != other.anonymous_user_id) return false
    if (device_snapshots != other.device_snapshots) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed; a hash that
    // really is 0 is simply recomputed on each call, which is still correct.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + part_number.hashCode()
      result = result * 37 + serial_number.hashCode()
      result = result * 37 + anonymous_device_id.hashCode()
      result = result * 37 + anonymous_user_id.hashCode()
      result = result * 37 + device_snapshots.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """part_number=$part_number"""
    result += """serial_number=$serial_number"""
    // The string fields pass through sanitize, while numbers are printed raw; snapshots are listed
    // only when non-empty, so a default message prints just the four scalar entries.
    result += """anonymous_device_id=${sanitize(anonymous_device_id)}"""
    result += """anonymous_user_id=${sanitize(anonymous_user_id)}"""
    if (device_snapshots.isNotEmpty()) result += """device_snapshots=$device_snapshots"""
    return result.joinToString(prefix = "DeviceHistory{", separator = ", ", postfix = "}")
  }

  /**
   * Unknown fields are carried over unless replaced, so a copy re-encodes any unrecognised tags
   * the source had.
   */
  public fun copy(
    part_number: Int = this.part_number,
    serial_number: Long = this.serial_number,
    anonymous_device_id: String = this.anonymous_device_id,
    anonymous_user_id: String = this.anonymous_user_id,
    device_snapshots: List<Device> = this.device_snapshots,
    unknownFields: ByteString = this.unknownFields,
  ): DeviceHistory = DeviceHistory(part_number, serial_number, anonymous_device_id, anonymous_user_id,
      device_snapshots, unknownFields)

  public companion object {
    // @JvmField exposes ADAPTER to Java as a plain static field; the type URL is the name used
    // when this message is packed into an Any.
    @JvmField
    public val ADAPTER: ProtoAdapter<DeviceHistory> = object : ProtoAdapter<DeviceHistory>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceHistory::class, 
      "type.googleapis.com/FMP.DeviceHistory", 
      PROTO_3, 
      null, 
      "fmp_device.proto"
    ) {
      // Must add exactly what encode writes, using the same non-default checks; for example,
      // part_number 0 adds nothing, matching its absence from the output.
      public override fun encodedSize(`value`: DeviceHistory): Int {
        var size = value.unknownFields.size
        if (value.part_number != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1,
            value.part_number)
        if (value.serial_number != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(2,
            value.serial_number)
        if (value.anonymous_device_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.anonymous_device_id)
        if (value.anonymous_user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.anonymous_user_id)
        // An empty snapshot list adds zero bytes here and writes nothing in either encode.
        size += Device.ADAPTER.asRepeated().encodedSizeWithTag(10, value.device_snapshots)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DeviceHistory) {
        if (value.part_number != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.part_number)
        if (value.serial_number != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2,
            value.serial_number)
        if (value.anonymous_device_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.anonymous_device_id)
        if (value.anonymous_user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.anonymous_user_id)
        Device.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.device_snapshots)
        // Unknown bytes are appended after the known fields, so unrecognised tags survive a
        // decode-and-re-encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields go in reverse order; the
      // unknown bytes written first here end up last, matching the forward encoder.
      public override fun encode(writer: ReverseProtoWriter, `value`: DeviceHistory) {
        writer.writeBytes(value.unknownFields)
        Device.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.device_snapshots)
        if (value.anonymous_user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.anonymous_user_id)
        if (value.anonymous_device_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.anonymous_device_id)
        if (value.serial_number != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2,
            value.serial_number)
        if (value.part_number != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.part_number)
      }

      public override fun decode(reader: ProtoReader): DeviceHistory {
        var part_number: Int = 0
        var serial_number: Long = 0L
        var anonymous_device_id: String = ""
        var anonymous_user_id: String = ""
        // A scalar tag seen more than once keeps its last value, whereas every tag 10 record is
        // appended to this list.
        val device_snapshots = mutableListOf<Device>()
        // forEachTag hands back the bytes gathered by readUnknownField for tags not matched below,
        // and they become the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> part_number = ProtoAdapter.UINT32.decode(reader)
            2 -> serial_number = ProtoAdapter.UINT64.decode(reader)
            3 -> anonymous_device_id = ProtoAdapter.STRING.decode(reader)
            4 -> anonymous_user_id = ProtoAdapter.STRING.decode(reader)
            10 -> device_snapshots.add(Device.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceHistory(
          part_number = part_number,
          serial_number = serial_number,
          anonymous_device_id = anonymous_device_id,
          anonymous_user_id = anonymous_user_id,
          device_snapshots = device_snapshots,
          unknownFields = unknownFields
        )
      }

      // Redaction drops all unknown bytes and redacts each snapshot through Device.ADAPTER, while
      // the scalar and string fields are copied unchanged.
      public override fun redact(`value`: DeviceHistory): DeviceHistory = value.copy(
        device_snapshots = value.device_snapshots.redactElements(Device.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
