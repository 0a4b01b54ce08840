/*
 * Holds one device identity record as an immutable value: serial number, product part and sales
 * numbers, and three capability flags. It turns this record into protobuf wire bytes and back
 * through the companion ADAPTER. Field tags run from 2 to 7, so an incoming tag 1, like any other
 * unlisted tag, is kept raw in unknownFields and written back after the known fields. Size
 * calculation and both encoders apply the same rule: a zero number or a false flag is never
 * written. Decoding therefore gives absent fields those same defaults. equals, hashCode and copy
 * cover unknownFields; toString and redact leave them out.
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
import kotlin.DeprecationLevel

/**
 * serial_number is read as uint64 into a Long, and the two product numbers as uint32 into Ints.
 * Values above the signed maximum therefore show up as negative numbers in Kotlin.
 */
class DeviceId(
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "serialNumber"
  )
  val serial_number: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "partNumberProduct"
  )
  val part_number_product: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "salesNumberProduct"
  )
  val sales_number_product: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isCharger"
  )
  val is_charger: Boolean = false,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "noBleAccess"
  )
  val no_ble_access: Boolean = false,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "wakeupSupported"
  )
  val wakeup_supported: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceId, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Hidden from Kotlin and always throws when called from Java; build changed values with copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Fields are compared one by one, after unknownFields, so retained unknown bytes alone can make
   * two records unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceId) return false
    if (unknownFields != other.unknownFields) return false
    if (serial_number != other.serial_number) return false
    if (part_number_product != other.part_number_product) return false
    if (sales_number_product != other.sales_number_product) return false
    if (is_charger != other.is_charger) return false
    if (no_ble_access != other.no_ble_access) return false
    if (wakeup_supported != other.wakeup_supported) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is computed once and stored in the inherited hashCode field. A result of exactly 0
    // cannot be told apart from "not computed" and is rebuilt on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + serial_number.hashCode()
      result = result * 37 + part_number_product.hashCode()
      result = result * 37 + sales_number_product.hashCode()
      result = result * 37 + is_charger.hashCode()
      result = result * 37 + no_ble_access.hashCode()
      result = result * 37 + wakeup_supported.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Every declared field is listed even when it holds its default; unknownFields are not shown.
    result += """serial_number=$serial_number"""
    result += """part_number_product=$part_number_product"""
    result += """sales_number_product=$sales_number_product"""
    result += """is_charger=$is_charger"""
    result += """no_ble_access=$no_ble_access"""
    result += """wakeup_supported=$wakeup_supported"""
    return result.joinToString(prefix = "DeviceId{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value, including unknownFields, so a copied record
   * still re-encodes the unknown bytes it was decoded with.
   */
  fun copy(
    serial_number: Long = this.serial_number,
    part_number_product: Int = this.part_number_product,
    sales_number_product: Int = this.sales_number_product,
    is_charger: Boolean = this.is_charger,
    no_ble_access: Boolean = this.no_ble_access,
    wakeup_supported: Boolean = this.wakeup_supported,
    unknownFields: ByteString = this.unknownFields
  ): DeviceId = DeviceId(serial_number, part_number_product, sales_number_product, is_charger,
      no_ble_access, wakeup_supported, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceId> = object : ProtoAdapter<DeviceId>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceId::class, 
      "type.googleapis.com/FMP.DeviceId", 
      Syntax.PROTO_3, 
      null, 
      "_fmp_msg.proto"
    ) {
      // This must agree byte for byte with both encode methods, because callers size buffers and
      // length prefixes from it. Example: serial_number 300 takes a 1-byte key plus a 2-byte
      // varint (300 is at least 128 but below 16384), and is_charger true adds a 1-byte key plus 1
      // byte. That totals 5 bytes, plus any unknown bytes.
      override fun encodedSize(`value`: DeviceId): Int {
        var size = value.unknownFields.size
        if (value.serial_number != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(2,
            value.serial_number)
        if (value.part_number_product != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3,
            value.part_number_product)
        if (value.sales_number_product != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(4,
            value.sales_number_product)
        // Each true flag costs 2 bytes on the wire; a false flag costs nothing, because it is the
        // proto3 default.
        if (value.is_charger != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_charger)
        if (value.no_ble_access != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6,
            value.no_ble_access)
        if (value.wakeup_supported != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(7,
            value.wakeup_supported)
        return size
      }

      // Known fields are written in ascending tag order, and the retained unknown bytes always
      // come last.
      override fun encode(writer: ProtoWriter, `value`: DeviceId) {
        if (value.serial_number != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.serial_number)
        if (value.part_number_product != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3,
            value.part_number_product)
        if (value.sales_number_product != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4,
            value.sales_number_product)
        if (value.is_charger != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_charger)
        if (value.no_ble_access != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.no_ble_access)
        if (value.wakeup_supported != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7,
            value.wakeup_supported)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so this reverse order still yields tags 2 through 7 followed
      // by the unknown bytes, the same output as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: DeviceId) {
        writer.writeBytes(value.unknownFields)
        if (value.wakeup_supported != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7,
            value.wakeup_supported)
        if (value.no_ble_access != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.no_ble_access)
        if (value.is_charger != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_charger)
        if (value.sales_number_product != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4,
            value.sales_number_product)
        if (value.part_number_product != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3,
            value.part_number_product)
        if (value.serial_number != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.serial_number)
      }

      // Each local starts at the value the encoders omit, so a field that never arrived decodes to
      // exactly what a sender with that default would have skipped.
      override fun decode(reader: ProtoReader): DeviceId {
        var serial_number: Long = 0L
        var part_number_product: Int = 0
        var sales_number_product: Int = 0
        var is_charger: Boolean = false
        var no_ble_access: Boolean = false
        var wakeup_supported: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, the later value overwrites the earlier one.
            2 -> serial_number = ProtoAdapter.UINT64.decode(reader)
            3 -> part_number_product = ProtoAdapter.UINT32.decode(reader)
            4 -> sales_number_product = ProtoAdapter.UINT32.decode(reader)
            5 -> is_charger = ProtoAdapter.BOOL.decode(reader)
            6 -> no_ble_access = ProtoAdapter.BOOL.decode(reader)
            7 -> wakeup_supported = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceId(
          serial_number = serial_number,
          part_number_product = part_number_product,
          sales_number_product = sales_number_product,
          is_charger = is_charger,
          no_ble_access = no_ble_access,
          wakeup_supported = wakeup_supported,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so the redacted record keeps all six values and loses
      // only its unknown bytes.
      override fun redact(`value`: DeviceId): DeviceId = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization version for Java serialization of this message class.
    private const val serialVersionUID: Long = 0L
  }
}
