/*
 * Defines a proto3 message that holds a list of Slot entries, each with a slot number and an
 * optional BladeControl, along with the Wire ProtoAdapters that size, encode, decode and redact
 * them. FavoriteSlots.ADAPTER hands each list element to Slot.ADAPTER, which hands the blade field
 * to BladeControl.ADAPTER. Decoding keeps unrecognized tags as unknownFields bytes, so re-encoding
 * writes them back, and equality and hashing include those bytes. Messages are immutable, and
 * changed values are made through copy.
 */
package com.vellavik.fmpprotobuf.scheme

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements

import okio.ByteString

class FavoriteSlots(
  slots: List<Slot> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FavoriteSlots, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.vellavik.fmpprotobuf.scheme.FavoriteSlots${'$'}Slot#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * The list is stored as an immutable copy, so later changes to the caller's list, such as the
   * MutableList built in decode, cannot alter this message.
   */
  val slots: List<Slot> = immutableCopyOf("slots", slots)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Builders are not available here: the method is hidden from Kotlin, and a call from Java
   * throws, so use copy to derive changed messages.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FavoriteSlots) return false
    if (unknownFields != other.unknownFields) return false
    if (slots != other.slots) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the computed value, with 0 meaning not yet computed. A message whose
    // hash really is 0 is recomputed on each call, which gives the same result because the fields
    // never change.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + slots.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a message with no slots prints as FavoriteSlots{}.
    if (slots.isNotEmpty()) result += """slots=$slots"""
    return result.joinToString(prefix = "FavoriteSlots{", separator = ", ", postfix = "}")
  }

  fun copy(slots: List<Slot> = this.slots, unknownFields: ByteString = this.unknownFields):
      FavoriteSlots = FavoriteSlots(slots, unknownFields)

  /**
   * slot_number is a uint32 with identity omitted, so 0 is never written to the wire.
   * blade_position belongs to the oneof slot_type and is written whenever it is non-null.
   */
  class Slot(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "slotNumber"
    )
    val slot_number: Int = 0,
    @field:WireField(
      tag = 5,
      adapter = "com.vellavik.fmpprotobuf.scheme.BladeControl#ADAPTER",
      jsonName = "bladePosition",
      oneofName = "slot_type"
    )
    val blade_position: BladeControl? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Slot, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Slot) return false
      if (unknownFields != other.unknownFields) return false
      if (slot_number != other.slot_number) return false
      if (blade_position != other.blade_position) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + slot_number.hashCode()
        result = result * 37 + (blade_position?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Unlike blade_position, slot_number is always printed, even when it is 0.
      result += """slot_number=$slot_number"""
      if (blade_position != null) result += """blade_position=$blade_position"""
      return result.joinToString(prefix = "Slot{", separator = ", ", postfix = "}")
    }

    fun copy(
      slot_number: Int = this.slot_number,
      blade_position: BladeControl? = this.blade_position,
      unknownFields: ByteString = this.unknownFields
    ): Slot = Slot(slot_number, blade_position, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Slot> = object : ProtoAdapter<Slot>(
        FieldEncoding.LENGTH_DELIMITED, 
        Slot::class, 
        "type.googleapis.com/FMP.FavoriteSlots.Slot", 
        PROTO_3, 
        null, 
        "_fmp_msg.proto"
      ) {
        override fun encodedSize(`value`: Slot): Int {
          var size = value.unknownFields.size
          // Zero is the proto3 default and is skipped, so Slot(0, null) with no unknown fields has
          // a size of 0 bytes.
          if (value.slot_number != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1,
              value.slot_number)
          // A null blade_position contributes 0 bytes, matching encode, which writes nothing for
          // null.
          size += BladeControl.ADAPTER.encodedSizeWithTag(5, value.blade_position)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Slot) {
          if (value.slot_number != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.slot_number)
          BladeControl.ADAPTER.encodeWithTag(writer, 5, value.blade_position)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end, so the steps run in reverse to produce
        // the same byte order as the forward encode: tag 1, then tag 5, then the unknown fields.
        override fun encode(writer: ReverseProtoWriter, `value`: Slot) {
          writer.writeBytes(value.unknownFields)
          BladeControl.ADAPTER.encodeWithTag(writer, 5, value.blade_position)
          if (value.slot_number != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.slot_number)
        }

        override fun decode(reader: ProtoReader): Slot {
          var slot_number: Int = 0
          var blade_position: BladeControl? = null
          // forEachTag reads up to the end of this message and returns whatever readUnknownField
          // captured. If a tag appears more than once, the last value wins.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> slot_number = ProtoAdapter.UINT32.decode(reader)
              5 -> blade_position = BladeControl.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Slot(
            slot_number = slot_number,
            blade_position = blade_position,
            unknownFields = unknownFields
          )
        }

        // The blade field is redacted recursively and unknown fields are dropped. slot_number is
        // kept unchanged.
        override fun redact(`value`: Slot): Slot = value.copy(
          blade_position = value.blade_position?.let(BladeControl.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FavoriteSlots> = object : ProtoAdapter<FavoriteSlots>(
      FieldEncoding.LENGTH_DELIMITED, 
      FavoriteSlots::class, 
      "type.googleapis.com/FMP.FavoriteSlots", 
      PROTO_3, 
      null, 
      "_fmp_msg.proto"
    ) {
      override fun encodedSize(`value`: FavoriteSlots): Int {
        var size = value.unknownFields.size
        // Each slot becomes its own length-delimited tag 1 record, and the sizes are summed over
        // all elements. An empty list adds 0.
        size += Slot.ADAPTER.asRepeated().encodedSizeWithTag(1, value.slots)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: FavoriteSlots) {
        Slot.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.slots)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: FavoriteSlots) {
        writer.writeBytes(value.unknownFields)
        Slot.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.slots)
      }

      override fun decode(reader: ProtoReader): FavoriteSlots {
        // Each tag 1 record appends one Slot in wire order, so duplicate slot numbers are all
        // kept.
        val slots = mutableListOf<Slot>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> slots.add(Slot.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return FavoriteSlots(
          slots = slots,
          unknownFields = unknownFields
        )
      }

      // Every element goes through Slot.ADAPTER.redact, and this message's own unknown fields are
      // cleared.
      override fun redact(`value`: FavoriteSlots): FavoriteSlots = value.copy(
        slots = value.slots.redactElements(Slot.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
