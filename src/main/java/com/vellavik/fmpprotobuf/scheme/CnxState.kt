/*
 * Holds one protobuf message made of four boolean flags and three optional nested CnxInterface
 * messages, and converts it to and from the protobuf wire format. Instances are immutable, so
 * changes go through copy. The companion ADAPTER does all of the size computation, encoding,
 * decoding and redaction. Fields left at their default (false or null) are never written. Tags the
 * decoder does not know are kept as raw bytes in unknownFields and written back after the known
 * fields, so they survive a decode and re-encode round trip.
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

/**
 * Each WireField annotation binds a property to its tag number and adapter. With OMIT_IDENTITY, a
 * value equal to the default is left off the wire, so after decoding, an explicit false cannot be
 * told apart from an absent field, and the same holds for a null interface.
 */
class CnxState(
  @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#BOOL",
          label = WireField.Label.OMIT_IDENTITY,
          jsonName = "cordlessToolAttached",
  )
  val cordless_tool_attached: Boolean = false,
  @field:WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#BOOL",
          label = WireField.Label.OMIT_IDENTITY,
          jsonName = "cordlessToolWakeup",
  )
  val cordless_tool_wakeup: Boolean = false,
  @field:WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#BOOL",
          label = WireField.Label.OMIT_IDENTITY,
          jsonName = "cordedToolAttached",
  )
  val corded_tool_attached: Boolean = false,
  @field:WireField(
          tag = 4,
          adapter = "com.squareup.wire.ProtoAdapter#BOOL",
          label = WireField.Label.OMIT_IDENTITY,
          jsonName = "batteryPackAttached",
  )
  val battery_pack_attached: Boolean = false,
  @field:WireField(
          tag = 11,
          adapter = "com.vellavik.fmpprotobuf.scheme.CnxInterface#ADAPTER",
          label = WireField.Label.OMIT_IDENTITY,
          jsonName = "cordedInterface",
  )
  val corded_interface: CnxInterface? = null,
  @field:WireField(
          tag = 12,
          adapter = "com.vellavik.fmpprotobuf.scheme.CnxInterface#ADAPTER",
          label = WireField.Label.OMIT_IDENTITY,
          jsonName = "cordlessInterface",
  )
  val cordless_interface: CnxInterface? = null,
  @field:WireField(
          tag = 13,
          adapter = "com.vellavik.fmpprotobuf.scheme.CnxInterface#ADAPTER",
          label = WireField.Label.OMIT_IDENTITY,
          jsonName = "batteryInterface",
  )
  val battery_interface: CnxInterface? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CnxState, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws, and the HIDDEN level keeps it out of reach from Kotlin callers; use copy to
  // derive a changed instance instead.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Two messages with the same known fields but different unknown bytes are unequal, because
  // unknownFields is compared first. Nested interfaces are compared with CnxInterface's own
  // equals.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CnxState) return false
    if (unknownFields != other.unknownFields) return false
    if (cordless_tool_attached != other.cordless_tool_attached) return false
    if (cordless_tool_wakeup != other.cordless_tool_wakeup) return false
    if (corded_tool_attached != other.corded_tool_attached) return false
    if (battery_pack_attached != other.battery_pack_attached) return false
    if (corded_interface != other.corded_interface) return false
    if (cordless_interface != other.cordless_interface) return false
    if (battery_interface != other.battery_interface) return false
    return true
  }

  // The result is cached in the inherited hashCode field, where 0 means not yet computed. Each
  // field is folded in by multiplying the running value by 37 and adding the field's hash. A null
  // interface adds 0.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + cordless_tool_attached.hashCode()
      result = result * 37 + cordless_tool_wakeup.hashCode()
      result = result * 37 + corded_tool_attached.hashCode()
      result = result * 37 + battery_pack_attached.hashCode()
      result = result * 37 + (corded_interface?.hashCode() ?: 0)
      result = result * 37 + (cordless_interface?.hashCode() ?: 0)
      result = result * 37 + (battery_interface?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // The four booleans are always listed, while interfaces appear only when non-null and
  // unknownFields are never shown. For example, a default instance prints
  // CnxState{cordless_tool_attached=false, cordless_tool_wakeup=false, corded_tool_attached=false,
  // battery_pack_attached=false}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """cordless_tool_attached=$cordless_tool_attached"""
    result += """cordless_tool_wakeup=$cordless_tool_wakeup"""
    result += """corded_tool_attached=$corded_tool_attached"""
    result += """battery_pack_attached=$battery_pack_attached"""
    if (corded_interface != null) result += """corded_interface=$corded_interface"""
    if (cordless_interface != null) result += """cordless_interface=$cordless_interface"""
    if (battery_interface != null) result += """battery_interface=$battery_interface"""
    return result.joinToString(prefix = "CnxState{", separator = ", ", postfix = "}")
  }

  // Every parameter defaults to the current value, so copy(battery_pack_attached = true) changes
  // only that flag and keeps the existing unknownFields.
  fun copy(
    cordless_tool_attached: Boolean = this.cordless_tool_attached,
    cordless_tool_wakeup: Boolean = this.cordless_tool_wakeup,
    corded_tool_attached: Boolean = this.corded_tool_attached,
    battery_pack_attached: Boolean = this.battery_pack_attached,
    corded_interface: CnxInterface? = this.corded_interface,
    cordless_interface: CnxInterface? = this.cordless_interface,
    battery_interface: CnxInterface? = this.battery_interface,
    unknownFields: ByteString = this.unknownFields
  ): CnxState = CnxState(cordless_tool_attached, cordless_tool_wakeup, corded_tool_attached,
      battery_pack_attached, corded_interface, cordless_interface, battery_interface, unknownFields)

  companion object {
    // JvmField exposes this as a plain static field to Java callers. The type URL names the
    // message for Any packing, and the proto3 syntax setting matches the OMIT_IDENTITY handling of
    // defaults.
    @JvmField
    val ADAPTER: ProtoAdapter<CnxState> = object : ProtoAdapter<CnxState>(
      FieldEncoding.LENGTH_DELIMITED, 
      CnxState::class, 
      "type.googleapis.com/FMP.CnxState", 
      Syntax.PROTO_3, 
      null, 
      "_fmp_msg.proto"
    ) {
      // This must count exactly the bytes that encode writes, because an enclosing message uses it
      // as this message's length prefix. For example, with only cordless_tool_attached set to true
      // and no unknown fields, the tag-1 key takes one byte and the bool takes one byte, giving 2.
      override fun encodedSize(value: CnxState): Int {
        var size = value.unknownFields.size
        if (value.cordless_tool_attached != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.cordless_tool_attached)
        if (value.cordless_tool_wakeup != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.cordless_tool_wakeup)
        if (value.corded_tool_attached != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.corded_tool_attached)
        if (value.battery_pack_attached != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.battery_pack_attached)
        if (value.corded_interface != null) size += CnxInterface.ADAPTER.encodedSizeWithTag(11, value.corded_interface)
        if (value.cordless_interface != null) size += CnxInterface.ADAPTER.encodedSizeWithTag(12, value.cordless_interface)
        if (value.battery_interface != null) size += CnxInterface.ADAPTER.encodedSizeWithTag(13, value.battery_interface)
        return size
      }

      // Writes known fields in ascending tag order and appends the preserved unknown bytes last,
      // using the same skip rules as encodedSize.
      override fun encode(writer: ProtoWriter, value: CnxState) {
        if (value.cordless_tool_attached != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.cordless_tool_attached)
        if (value.cordless_tool_wakeup != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.cordless_tool_wakeup)
        if (value.corded_tool_attached != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.corded_tool_attached)
        if (value.battery_pack_attached != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.battery_pack_attached)
        if (value.corded_interface != null) CnxInterface.ADAPTER.encodeWithTag(writer, 11, value.corded_interface)
        if (value.cordless_interface != null) CnxInterface.ADAPTER.encodeWithTag(writer, 12, value.cordless_interface)
        if (value.battery_interface != null) CnxInterface.ADAPTER.encodeWithTag(writer, 13, value.battery_interface)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end backwards. Writing unknownFields first and
      // the fields from tag 13 down to tag 1 therefore yields the same byte order as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, value: CnxState) {
        writer.writeBytes(value.unknownFields)
        if (value.battery_interface != null) CnxInterface.ADAPTER.encodeWithTag(writer, 13, value.battery_interface)
        if (value.cordless_interface != null) CnxInterface.ADAPTER.encodeWithTag(writer, 12, value.cordless_interface)
        if (value.corded_interface != null) CnxInterface.ADAPTER.encodeWithTag(writer, 11, value.corded_interface)
        if (value.battery_pack_attached != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.battery_pack_attached)
        if (value.corded_tool_attached != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.corded_tool_attached)
        if (value.cordless_tool_wakeup != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.cordless_tool_wakeup)
        if (value.cordless_tool_attached != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.cordless_tool_attached)
      }

      // Locals start at the defaults, so any field missing from the input stays false or null.
      // forEachTag visits each tag in turn and returns the bytes collected by readUnknownField.
      override fun decode(reader: ProtoReader): CnxState {
        var cordless_tool_attached: Boolean = false
        var cordless_tool_wakeup: Boolean = false
        var corded_tool_attached: Boolean = false
        var battery_pack_attached: Boolean = false
        var corded_interface: CnxInterface? = null
        var cordless_interface: CnxInterface? = null
        var battery_interface: CnxInterface? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag simply overwrites the earlier value, so the last occurrence wins.
            1 -> cordless_tool_attached = ProtoAdapter.BOOL.decode(reader)
            2 -> cordless_tool_wakeup = ProtoAdapter.BOOL.decode(reader)
            3 -> corded_tool_attached = ProtoAdapter.BOOL.decode(reader)
            4 -> battery_pack_attached = ProtoAdapter.BOOL.decode(reader)
            // Assignment replaces rather than merges, so a second occurrence of tag 11 discards
            // the first decoded interface.
            11 -> corded_interface = CnxInterface.ADAPTER.decode(reader)
            12 -> cordless_interface = CnxInterface.ADAPTER.decode(reader)
            13 -> battery_interface = CnxInterface.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments keep each decoded local paired with its property regardless of
        // constructor parameter order.
        return CnxState(
          cordless_tool_attached = cordless_tool_attached,
          cordless_tool_wakeup = cordless_tool_wakeup,
          corded_tool_attached = corded_tool_attached,
          battery_pack_attached = battery_pack_attached,
          corded_interface = corded_interface,
          cordless_interface = cordless_interface,
          battery_interface = battery_interface,
          unknownFields = unknownFields
        )
      }

      // Redaction leaves the boolean flags untouched. It redacts each non-null interface through
      // CnxInterface's adapter and drops unknownFields, since their content cannot be inspected.
      override fun redact(value: CnxState): CnxState = value.copy(
        corded_interface = value.corded_interface?.let(CnxInterface.ADAPTER::redact),
        cordless_interface = value.cordless_interface?.let(CnxInterface.ADAPTER::redact),
        battery_interface = value.battery_interface?.let(CnxInterface.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
