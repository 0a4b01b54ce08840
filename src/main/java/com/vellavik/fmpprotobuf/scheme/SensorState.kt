/*
 * Holds a snapshot of eight on/off inputs and eight unsigned analog readings as an immutable
 * proto3 message, and converts it to and from protobuf bytes. The companion ADAPTER does all the
 * wire work: encodedSize measures, the two encode methods write, and decode rebuilds an instance.
 * Each of them skips any field that holds its default of false or zero. Bytes under tags the class
 * does not know are kept in unknownFields on decode and written back on encode, so a round trip
 * loses none of them. equals, hashCode and toString cover all sixteen values, and copy derives a
 * changed instance, since newBuilder throws.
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
 * The eight Boolean inputs use tags 1 to 8 and the eight analog channels use tags 20 to 27, so
 * tags 9 to 19 are free and any that arrive end up in unknownFields. OMIT_IDENTITY means a false
 * or 0 field is never written, so a message with every field at its default and no unknown bytes
 * encodes to zero bytes. The channels are Kotlin Int but carry uint32 on the wire, so a reading
 * above Int.MAX_VALUE shows up negative: 4294967295 decodes as -1.
 */
@Deprecated(message = "SensorState is deprecated")
public class SensorState(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "io1",
  )
  public val io_1: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "io2",
  )
  public val io_2: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "io3",
  )
  public val io_3: Boolean = false,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "io4",
  )
  public val io_4: Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "io5",
  )
  public val io_5: Boolean = false,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "io6",
  )
  public val io_6: Boolean = false,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "io7",
  )
  public val io_7: Boolean = false,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "io8",
  )
  public val io_8: Boolean = false,
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "adChannel1",
  )
  public val ad_channel_1: Int = 0,
  @field:WireField(
    tag = 21,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "adChannel2",
  )
  public val ad_channel_2: Int = 0,
  @field:WireField(
    tag = 22,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "adChannel3",
  )
  public val ad_channel_3: Int = 0,
  @field:WireField(
    tag = 23,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "adChannel4",
  )
  public val ad_channel_4: Int = 0,
  @field:WireField(
    tag = 24,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "adChannel5",
  )
  public val ad_channel_5: Int = 0,
  @field:WireField(
    tag = 25,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "adChannel6",
  )
  public val ad_channel_6: Int = 0,
  @field:WireField(
    tag = 26,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "adChannel7",
  )
  public val ad_channel_7: Int = 0,
  @field:WireField(
    tag = 27,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "adChannel8",
  )
  public val ad_channel_8: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SensorState, Nothing>(ADAPTER, unknownFields) {
  // Calling this always throws AssertionError, and the HIDDEN level keeps it out of sight for
  // Kotlin callers entirely; use copy to change fields instead.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares unknownFields before the named fields, so two messages with identical readings but
  // different preserved unknown bytes are not equal. The checks stop at the first mismatch, and
  // their order does not change the result.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SensorState) return false
    if (unknownFields != other.unknownFields) return false
    if (io_1 != other.io_1) return false
    if (io_2 != other.io_2) return false
    if (io_3 != other.io_3) return false
    if (io_4 != other.io_4) return false
    if (io_5 != other.io_5) return false
    if (io_6 != other.io_6) return false
    if (io_7 != other.io_7) return false
    if (io_8 != other.io_8) return false
    if (ad_channel_1 != other.ad_channel_1) return false
    if (ad_channel_2 != other.ad_channel_2) return false
    if (ad_channel_3 != other.ad_channel_3) return false
    if (ad_channel_4 != other.ad_channel_4) return false
    if (ad_channel_5 != other.ad_channel_5) return false
    if (ad_channel_6 != other.ad_channel_6) return false
    if (ad_channel_7 != other.ad_channel_7) return false
    if (ad_channel_8 != other.ad_channel_8) return false
    return true
  }

  // Caches the hash in the inherited hashCode slot, where 0 means not yet computed. A message
  // whose hash really comes out as 0 is simply recomputed on each call, with the same result. Each
  // step multiplies by 37 and adds the next field's hash: a true Boolean adds 1231, false adds
  // 1237, and an Int adds its own value. With a running result of 2 and io_1 true, the step gives
  // 2 * 37 + 1231 = 1305. Caching holds because every field here is a val.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + io_1.hashCode()
    result = result * 37 + io_2.hashCode()
    result = result * 37 + io_3.hashCode()
    result = result * 37 + io_4.hashCode()
    result = result * 37 + io_5.hashCode()
    result = result * 37 + io_6.hashCode()
    result = result * 37 + io_7.hashCode()
    result = result * 37 + io_8.hashCode()
    result = result * 37 + ad_channel_1.hashCode()
    result = result * 37 + ad_channel_2.hashCode()
    result = result * 37 + ad_channel_3.hashCode()
    result = result * 37 + ad_channel_4.hashCode()
    result = result * 37 + ad_channel_5.hashCode()
    result = result * 37 + ad_channel_6.hashCode()
    result = result * 37 + ad_channel_7.hashCode()
    result = result * 37 + ad_channel_8.hashCode()
    super.hashCode = result
    return result
  }

  // Prints all sixteen fields in declaration order, defaults included, as in
  // SensorState{io_1=true, io_2=false, ..., ad_channel_8=0}. unknownFields is left out, so two
  // messages that are not equal can print the same text.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """io_1=$io_1"""
    result += """io_2=$io_2"""
    result += """io_3=$io_3"""
    result += """io_4=$io_4"""
    result += """io_5=$io_5"""
    result += """io_6=$io_6"""
    result += """io_7=$io_7"""
    result += """io_8=$io_8"""
    result += """ad_channel_1=$ad_channel_1"""
    result += """ad_channel_2=$ad_channel_2"""
    result += """ad_channel_3=$ad_channel_3"""
    result += """ad_channel_4=$ad_channel_4"""
    result += """ad_channel_5=$ad_channel_5"""
    result += """ad_channel_6=$ad_channel_6"""
    result += """ad_channel_7=$ad_channel_7"""
    result += """ad_channel_8=$ad_channel_8"""
    return result.joinToString(prefix = "SensorState{", separator = ", ", postfix = "}")
  }

  // Returns a new instance in which each parameter defaults to the current value. copy(io_3 =
  // true) changes only that input and passes the other fifteen values and the same unknownFields
  // bytes through unchanged.
  public fun copy(
    io_1: Boolean = this.io_1,
    io_2: Boolean = this.io_2,
    io_3: Boolean = this.io_3,
    io_4: Boolean = this.io_4,
    io_5: Boolean = this.io_5,
    io_6: Boolean = this.io_6,
    io_7: Boolean = this.io_7,
    io_8: Boolean = this.io_8,
    ad_channel_1: Int = this.ad_channel_1,
    ad_channel_2: Int = this.ad_channel_2,
    ad_channel_3: Int = this.ad_channel_3,
    ad_channel_4: Int = this.ad_channel_4,
    ad_channel_5: Int = this.ad_channel_5,
    ad_channel_6: Int = this.ad_channel_6,
    ad_channel_7: Int = this.ad_channel_7,
    ad_channel_8: Int = this.ad_channel_8,
    unknownFields: ByteString = this.unknownFields,
  ): SensorState = SensorState(io_1, io_2, io_3, io_4, io_5, io_6, io_7, io_8, ad_channel_1,
      ad_channel_2, ad_channel_3, ad_channel_4, ad_channel_5, ad_channel_6, ad_channel_7,
      ad_channel_8, unknownFields)

  // @JvmField exposes ADAPTER to Java as a plain static field. It declares LENGTH_DELIMITED
  // because a message nested inside another is written as a length-prefixed blob, and it marks the
  // schema as proto3.
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SensorState> = object : ProtoAdapter<SensorState>(
      FieldEncoding.LENGTH_DELIMITED, 
      SensorState::class, 
      "type.googleapis.com/FMP.SensorState", 
      Syntax.PROTO_3, 
      null, 
      "_fmp_msg.proto"
    ) {
      // Must agree byte for byte with what encode writes, since an enclosing writer uses this
      // number as the length prefix. It starts from the size of the preserved unknown bytes and
      // adds tag plus value only for each non-default field. For example, io_1 true costs 2 bytes
      // (key 8, value 1). ad_channel_1 = 300 costs 4 bytes, because its key 160 and the value 300
      // each need a two-byte varint.
      override fun encodedSize(`value`: SensorState): Int {
        var size = value.unknownFields.size
        if (value.io_1 != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.io_1)
        if (value.io_2 != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.io_2)
        if (value.io_3 != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.io_3)
        if (value.io_4 != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.io_4)
        if (value.io_5 != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.io_5)
        if (value.io_6 != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.io_6)
        if (value.io_7 != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.io_7)
        if (value.io_8 != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.io_8)
        if (value.ad_channel_1 != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(20, value.ad_channel_1)
        if (value.ad_channel_2 != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(21, value.ad_channel_2)
        if (value.ad_channel_3 != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(22, value.ad_channel_3)
        if (value.ad_channel_4 != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(23, value.ad_channel_4)
        if (value.ad_channel_5 != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(24, value.ad_channel_5)
        if (value.ad_channel_6 != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(25, value.ad_channel_6)
        if (value.ad_channel_7 != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(26, value.ad_channel_7)
        if (value.ad_channel_8 != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(27, value.ad_channel_8)
        return size
      }

      // Writes the set fields in ascending tag order and appends the unknown bytes last. The skip
      // conditions mirror encodedSize exactly; changing one without the other would make the
      // length prefix of any enclosing message wrong.
      override fun encode(writer: ProtoWriter, `value`: SensorState) {
        if (value.io_1 != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.io_1)
        if (value.io_2 != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.io_2)
        if (value.io_3 != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.io_3)
        if (value.io_4 != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.io_4)
        if (value.io_5 != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.io_5)
        if (value.io_6 != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.io_6)
        if (value.io_7 != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.io_7)
        if (value.io_8 != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.io_8)
        if (value.ad_channel_1 != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 20,
            value.ad_channel_1)
        if (value.ad_channel_2 != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 21,
            value.ad_channel_2)
        if (value.ad_channel_3 != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 22,
            value.ad_channel_3)
        if (value.ad_channel_4 != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 23,
            value.ad_channel_4)
        if (value.ad_channel_5 != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 24,
            value.ad_channel_5)
        if (value.ad_channel_6 != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 25,
            value.ad_channel_6)
        if (value.ad_channel_7 != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 26,
            value.ad_channel_7)
        if (value.ad_channel_8 != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 27,
            value.ad_channel_8)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter builds its output back to front, so the steps run in the mirror order
      // of the forward encode: unknown bytes first, then tag 27 down to tag 1. The finished bytes
      // therefore have the same layout the forward writer produces, with fields ascending and
      // unknown bytes at the end.
      override fun encode(writer: ReverseProtoWriter, `value`: SensorState) {
        writer.writeBytes(value.unknownFields)
        if (value.ad_channel_8 != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 27,
            value.ad_channel_8)
        if (value.ad_channel_7 != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 26,
            value.ad_channel_7)
        if (value.ad_channel_6 != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 25,
            value.ad_channel_6)
        if (value.ad_channel_5 != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 24,
            value.ad_channel_5)
        if (value.ad_channel_4 != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 23,
            value.ad_channel_4)
        if (value.ad_channel_3 != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 22,
            value.ad_channel_3)
        if (value.ad_channel_2 != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 21,
            value.ad_channel_2)
        if (value.ad_channel_1 != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 20,
            value.ad_channel_1)
        if (value.io_8 != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.io_8)
        if (value.io_7 != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.io_7)
        if (value.io_6 != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.io_6)
        if (value.io_5 != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.io_5)
        if (value.io_4 != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.io_4)
        if (value.io_3 != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.io_3)
        if (value.io_2 != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.io_2)
        if (value.io_1 != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.io_1)
      }

      // Every local starts at its default, so a tag missing from the input leaves false or 0 in
      // the result. If a tag appears twice, the later value overwrites the earlier one.
      override fun decode(reader: ProtoReader): SensorState {
        var io_1: Boolean = false
        var io_2: Boolean = false
        var io_3: Boolean = false
        var io_4: Boolean = false
        var io_5: Boolean = false
        var io_6: Boolean = false
        var io_7: Boolean = false
        var io_8: Boolean = false
        var ad_channel_1: Int = 0
        var ad_channel_2: Int = 0
        var ad_channel_3: Int = 0
        var ad_channel_4: Int = 0
        var ad_channel_5: Int = 0
        var ad_channel_6: Int = 0
        var ad_channel_7: Int = 0
        var ad_channel_8: Int = 0
        // forEachTag calls the lambda once per field it reads and returns the bytes of every field
        // handed to readUnknownField, which become the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> io_1 = ProtoAdapter.BOOL.decode(reader)
            2 -> io_2 = ProtoAdapter.BOOL.decode(reader)
            3 -> io_3 = ProtoAdapter.BOOL.decode(reader)
            4 -> io_4 = ProtoAdapter.BOOL.decode(reader)
            5 -> io_5 = ProtoAdapter.BOOL.decode(reader)
            6 -> io_6 = ProtoAdapter.BOOL.decode(reader)
            7 -> io_7 = ProtoAdapter.BOOL.decode(reader)
            8 -> io_8 = ProtoAdapter.BOOL.decode(reader)
            // UINT32 yields the raw 32 bits as an Int, and no range check happens here, so large
            // readings arrive as negative numbers.
            20 -> ad_channel_1 = ProtoAdapter.UINT32.decode(reader)
            21 -> ad_channel_2 = ProtoAdapter.UINT32.decode(reader)
            22 -> ad_channel_3 = ProtoAdapter.UINT32.decode(reader)
            23 -> ad_channel_4 = ProtoAdapter.UINT32.decode(reader)
            24 -> ad_channel_5 = ProtoAdapter.UINT32.decode(reader)
            25 -> ad_channel_6 = ProtoAdapter.UINT32.decode(reader)
            26 -> ad_channel_7 = ProtoAdapter.UINT32.decode(reader)
            27 -> ad_channel_8 = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments keep the sixteen parameters, which share only two types, from being
        // matched to the wrong field by position.
        return SensorState(
          io_1 = io_1,
          io_2 = io_2,
          io_3 = io_3,
          io_4 = io_4,
          io_5 = io_5,
          io_6 = io_6,
          io_7 = io_7,
          io_8 = io_8,
          ad_channel_1 = ad_channel_1,
          ad_channel_2 = ad_channel_2,
          ad_channel_3 = ad_channel_3,
          ad_channel_4 = ad_channel_4,
          ad_channel_5 = ad_channel_5,
          ad_channel_6 = ad_channel_6,
          ad_channel_7 = ad_channel_7,
          ad_channel_8 = ad_channel_8,
          unknownFields = unknownFields
        )
      }

      // Only the preserved unknown bytes are dropped. No field here is marked for redaction, so
      // all sixteen readings stay as they were.
      override fun redact(`value`: SensorState): SensorState = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Pins the Java serialization version number of SensorState to 0L. Changing it makes instances
    // serialized under the old number fail to deserialize.
    private const val serialVersionUID: Long = 0L
  }
}
