/*
 * Holds a proto3 message describing a battery pack (cell pack id, capacity, cell layout, nominal
 * voltage and charge modes) and converts it to and from protobuf bytes with Wire. The class keeps
 * eight immutable fields plus the raw bytes of anything it did not recognise, and the companion
 * ADAPTER sizes, encodes, decodes and redacts instances. Any field equal to its zero or UNKNOWN
 * default is left out on write and comes back as that default on read, so a default value and an
 * absent field cannot be told apart. Unrecognised tags, and enum numbers with no matching
 * constant, are kept in unknownFields, written back out on encode and included in equals and
 * hashCode.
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
 * General properties of the battery and its cell pack.
 */
public class BatteryProperties(
  @field:WireField(
    tag = 1,
    adapter = "com.vellavik.fmpprotobuf.scheme.CellPackId#ADAPTER",
    jsonName = "cellPackId",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val cell_pack_id: CellPackId = CellPackId.CELL_PACK_ID_UNKNOWN,
  /**
   * Nominal capacity of the battery pack in [mAh].
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "nominalPackCapacityMah",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val nominal_pack_capacity_mah: Int = 0,
  /**
   * Number of cells connected in parallel within the pack.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "cellsInParallel",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val cells_in_parallel: Int = 0,
  /**
   * Number of cells connected in series within the pack. See also
   * cells_in_parallel.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "cellsInSeries",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val cells_in_series: Int = 0,
  /**
   * Nominal pack voltage in [mV].
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "nominalPackVoltageMv",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val nominal_pack_voltage_mv: Int = 0,
  /**
   * Charge modes matching applied CellPackId.
   */
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "chargeModesAvailable",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val charge_modes_available: Int = 0,
  /**
   * Charge mode commanded unless user specifies otherwise.
   */
  @field:WireField(
    tag = 12,
    adapter = "com.vellavik.fmpprotobuf.scheme.ChargeMode#ADAPTER",
    jsonName = "chargeModeFactoryDefault",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val charge_mode_factory_default: ChargeMode = ChargeMode.CHARGE_MODE_UNKNOWN,
  /**
   * Charge mode as selected by the user.
   */
  @field:WireField(
    tag = 13,
    adapter = "com.vellavik.fmpprotobuf.scheme.ChargeMode#ADAPTER",
    jsonName = "chargeModeUserSelected",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val charge_mode_user_selected: ChargeMode = ChargeMode.CHARGE_MODE_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BatteryProperties, Nothing>(ADAPTER, unknownFields) {
  // Hidden from Kotlin callers, and any call from elsewhere always throws AssertionError, so
  // changed instances have to be made with copy.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields is compared first, then each field, so two messages that differ only in an
  // unrecognised tag or an unmapped enum number are not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatteryProperties) return false
    if (unknownFields != other.unknownFields) return false
    if (cell_pack_id != other.cell_pack_id) return false
    if (nominal_pack_capacity_mah != other.nominal_pack_capacity_mah) return false
    if (cells_in_parallel != other.cells_in_parallel) return false
    if (cells_in_series != other.cells_in_series) return false
    if (nominal_pack_voltage_mv != other.nominal_pack_voltage_mv) return false
    if (charge_modes_available != other.charge_modes_available) return false
    if (charge_mode_factory_default != other.charge_mode_factory_default) return false
    if (charge_mode_user_selected != other.charge_mode_user_selected) return false
    return true
  }

  // The inherited hashCode field caches the result, with 0 meaning not yet computed; a message
  // whose hash really works out to 0 is recomputed on every call. Caching holds because every
  // field is a val.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash in declaration
      // order, wrapping silently on Int overflow; with an unknownFields hash h and a cell_pack_id
      // hash c, the value after this line is h*37 + c.
      result = result * 37 + cell_pack_id.hashCode()
      result = result * 37 + nominal_pack_capacity_mah.hashCode()
      result = result * 37 + cells_in_parallel.hashCode()
      result = result * 37 + cells_in_series.hashCode()
      result = result * 37 + nominal_pack_voltage_mv.hashCode()
      result = result * 37 + charge_modes_available.hashCode()
      result = result * 37 + charge_mode_factory_default.hashCode()
      result = result * 37 + charge_mode_user_selected.hashCode()
      hashCode = result
    }
    return result
  }

  // Every field is printed, defaults included, but unknownFields is not, so two unequal messages
  // can print the same text.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """cell_pack_id=$cell_pack_id"""
    result += """nominal_pack_capacity_mah=$nominal_pack_capacity_mah"""
    result += """cells_in_parallel=$cells_in_parallel"""
    result += """cells_in_series=$cells_in_series"""
    result += """nominal_pack_voltage_mv=$nominal_pack_voltage_mv"""
    result += """charge_modes_available=$charge_modes_available"""
    result += """charge_mode_factory_default=$charge_mode_factory_default"""
    result += """charge_mode_user_selected=$charge_mode_user_selected"""
    return result.joinToString(prefix = "BatteryProperties{", separator = ", ", postfix = "}")
  }

  // Each omitted argument keeps this instance's value, unknownFields included, so a copy of a
  // decoded message still carries its unrecognised bytes.
  public fun copy(
    cell_pack_id: CellPackId = this.cell_pack_id,
    nominal_pack_capacity_mah: Int = this.nominal_pack_capacity_mah,
    cells_in_parallel: Int = this.cells_in_parallel,
    cells_in_series: Int = this.cells_in_series,
    nominal_pack_voltage_mv: Int = this.nominal_pack_voltage_mv,
    charge_modes_available: Int = this.charge_modes_available,
    charge_mode_factory_default: ChargeMode = this.charge_mode_factory_default,
    charge_mode_user_selected: ChargeMode = this.charge_mode_user_selected,
    unknownFields: ByteString = this.unknownFields,
  ): BatteryProperties = BatteryProperties(cell_pack_id, nominal_pack_capacity_mah,
      cells_in_parallel, cells_in_series, nominal_pack_voltage_mv, charge_modes_available,
      charge_mode_factory_default, charge_mode_user_selected, unknownFields)

  public companion object {
    // Exposed as a static field so Java code can reach it, and the adapter strings in the field
    // annotations refer to adapters by their ADAPTER member. LENGTH_DELIMITED is the wire type
    // used when this message is nested, and the type string is the name used when it is packed
    // into google.protobuf.Any.
    @JvmField
    public val ADAPTER: ProtoAdapter<BatteryProperties> = object :
        ProtoAdapter<BatteryProperties>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatteryProperties::class, 
      "type.googleapis.com/FMP.BatteryProperties", 
      Syntax.PROTO_3, 
      null, 
      "_fmp_msg.proto"
    ) {
      // Must skip exactly the fields that encode skips, or the length prefix written for a nested
      // message will not match its bytes. For nominal_pack_capacity_mah = 3000 (tag 2), the key
      // takes 1 byte and the 12-bit value takes a 2-byte varint, adding 3 to size.
      public override fun encodedSize(`value`: BatteryProperties): Int {
        var size = value.unknownFields.size
        if (value.cell_pack_id != CellPackId.CELL_PACK_ID_UNKNOWN) size +=
            CellPackId.ADAPTER.encodedSizeWithTag(1, value.cell_pack_id)
        if (value.nominal_pack_capacity_mah != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(2, value.nominal_pack_capacity_mah)
        if (value.cells_in_parallel != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(3, value.cells_in_parallel)
        if (value.cells_in_series != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(4, value.cells_in_series)
        if (value.nominal_pack_voltage_mv != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(5, value.nominal_pack_voltage_mv)
        if (value.charge_modes_available != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(11, value.charge_modes_available)
        if (value.charge_mode_factory_default != ChargeMode.CHARGE_MODE_UNKNOWN) size +=
            ChargeMode.ADAPTER.encodedSizeWithTag(12, value.charge_mode_factory_default)
        if (value.charge_mode_user_selected != ChargeMode.CHARGE_MODE_UNKNOWN) size +=
            ChargeMode.ADAPTER.encodedSizeWithTag(13, value.charge_mode_user_selected)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: BatteryProperties) {
        // The forward writer emits known fields in ascending tag order and appends the preserved
        // unknownFields last.
        if (value.cell_pack_id != CellPackId.CELL_PACK_ID_UNKNOWN) {
          CellPackId.ADAPTER.encodeWithTag(writer, 1, value.cell_pack_id)
        }
        if (value.nominal_pack_capacity_mah != 0) {
          ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.nominal_pack_capacity_mah)
        }
        if (value.cells_in_parallel != 0) {
          ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.cells_in_parallel)
        }
        if (value.cells_in_series != 0) {
          ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.cells_in_series)
        }
        if (value.nominal_pack_voltage_mv != 0) {
          ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.nominal_pack_voltage_mv)
        }
        if (value.charge_modes_available != 0) {
          ProtoAdapter.UINT32.encodeWithTag(writer, 11, value.charge_modes_available)
        }
        if (value.charge_mode_factory_default != ChargeMode.CHARGE_MODE_UNKNOWN) {
          ChargeMode.ADAPTER.encodeWithTag(writer, 12, value.charge_mode_factory_default)
        }
        if (value.charge_mode_user_selected != ChargeMode.CHARGE_MODE_UNKNOWN) {
          ChargeMode.ADAPTER.encodeWithTag(writer, 13, value.charge_mode_user_selected)
        }
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds the output from the end backwards, so the steps run in mirror
      // order (unknownFields first, then tags 13 down to 1), giving the same byte order as the
      // forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: BatteryProperties) {
        writer.writeBytes(value.unknownFields)
        if (value.charge_mode_user_selected != ChargeMode.CHARGE_MODE_UNKNOWN) {
          ChargeMode.ADAPTER.encodeWithTag(writer, 13, value.charge_mode_user_selected)
        }
        if (value.charge_mode_factory_default != ChargeMode.CHARGE_MODE_UNKNOWN) {
          ChargeMode.ADAPTER.encodeWithTag(writer, 12, value.charge_mode_factory_default)
        }
        if (value.charge_modes_available != 0) {
          ProtoAdapter.UINT32.encodeWithTag(writer, 11, value.charge_modes_available)
        }
        if (value.nominal_pack_voltage_mv != 0) {
          ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.nominal_pack_voltage_mv)
        }
        if (value.cells_in_series != 0) {
          ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.cells_in_series)
        }
        if (value.cells_in_parallel != 0) {
          ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.cells_in_parallel)
        }
        if (value.nominal_pack_capacity_mah != 0) {
          ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.nominal_pack_capacity_mah)
        }
        if (value.cell_pack_id != CellPackId.CELL_PACK_ID_UNKNOWN) {
          CellPackId.ADAPTER.encodeWithTag(writer, 1, value.cell_pack_id)
        }
      }

      // Each local starts at its default so that a tag missing from the input leaves that field at
      // its default. If a tag appears more than once, the later value overwrites the earlier one.
      public override fun decode(reader: ProtoReader): BatteryProperties {
        var cell_pack_id: CellPackId = CellPackId.CELL_PACK_ID_UNKNOWN
        var nominal_pack_capacity_mah: Int = 0
        var cells_in_parallel: Int = 0
        var cells_in_series: Int = 0
        var nominal_pack_voltage_mv: Int = 0
        var charge_modes_available: Int = 0
        var charge_mode_factory_default: ChargeMode = ChargeMode.CHARGE_MODE_UNKNOWN
        var charge_mode_user_selected: ChargeMode = ChargeMode.CHARGE_MODE_UNKNOWN
        // forEachTag reads tags until the end of this message and returns the bytes collected by
        // addUnknownField and readUnknownField as the new unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A number with no CellPackId constant throws EnumConstantNotFoundException. The catch
            // keeps the raw number as a varint unknown field under the same tag, so re-encoding
            // preserves it while cell_pack_id stays at its default.
            1 -> try {
              cell_pack_id = CellPackId.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // UINT32 values above Int.MAX_VALUE arrive as negative Ints. Encode writes them back
            // because it checks only for != 0.
            2 -> nominal_pack_capacity_mah = ProtoAdapter.UINT32.decode(reader)
            3 -> cells_in_parallel = ProtoAdapter.UINT32.decode(reader)
            4 -> cells_in_series = ProtoAdapter.UINT32.decode(reader)
            5 -> nominal_pack_voltage_mv = ProtoAdapter.UINT32.decode(reader)
            // Read as a plain integer with no check against the ChargeMode constants, so any value
            // is accepted.
            11 -> charge_modes_available = ProtoAdapter.UINT32.decode(reader)
            // Handled the same way as tag 1: an unmapped number becomes an unknown field, and the
            // factory default stays CHARGE_MODE_UNKNOWN.
            12 -> try {
              charge_mode_factory_default = ChargeMode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Handled the same way for the user-selected mode.
            13 -> try {
              charge_mode_user_selected = ChargeMode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // Decoded values and collected unknown bytes go into the constructor, so decoding always
        // yields a new instance and never throws for unmapped enum numbers.
        return BatteryProperties(
          cell_pack_id = cell_pack_id,
          nominal_pack_capacity_mah = nominal_pack_capacity_mah,
          cells_in_parallel = cells_in_parallel,
          cells_in_series = cells_in_series,
          nominal_pack_voltage_mv = nominal_pack_voltage_mv,
          charge_modes_available = charge_modes_available,
          charge_mode_factory_default = charge_mode_factory_default,
          charge_mode_user_selected = charge_mode_user_selected,
          unknownFields = unknownFields
        )
      }

      // No field is marked as redacted, so only unknownFields is cleared and all eight known
      // fields pass through unchanged.
      public override fun redact(`value`: BatteryProperties): BatteryProperties = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serial version for Java serialization of this class.
    private const val serialVersionUID: Long = 0L
  }
}
