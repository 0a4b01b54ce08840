/*
 * Defines a proto3 request message with two unsigned configuration numbers, a list of nested Image
 * entries and a forced flag, plus the Wire adapters that size, encode, decode and redact it. Each
 * class holds immutable values along with the bytes of any tags it did not recognise, and those
 * bytes are written back out after the known fields. The outer adapter hands every element of tag
 * 4 to Image.ADAPTER, so both directions of image handling go through the nested adapter.
 * Instances are built through the constructor or copy, because newBuilder always throws.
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
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * UINT32 fields are held in a signed Int, so wire values above Int.MAX_VALUE show up as negative
 * numbers; they still round-trip because only zero is skipped on encode.
 */
public class FwUpdatePrepare(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "softwareConfigurationNumber",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val software_configuration_number: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "softwareConfigurationVersion",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val software_configuration_version: Int = 0,
  images: List<Image> = emptyList(),
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val forced: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FwUpdatePrepare, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 4,
    adapter = "com.vellavik.fmpprotobuf.scheme.FwUpdatePrepare${'$'}Image#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Wire's immutableCopyOf stores a read-only copy, so the mutable list that decode fills cannot
   * change the message later.
   */
  public val images: List<Image> = immutableCopyOf("images", images)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws AssertionError, and the HIDDEN level keeps it out of Kotlin sources; copy is the
   * way to derive a changed message.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two messages are equal only if their unknown-field bytes also match, so equal known values
   * that arrived with different extra tags compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FwUpdatePrepare) return false
    if (unknownFields != other.unknownFields) return false
    if (software_configuration_number != other.software_configuration_number) return false
    if (software_configuration_version != other.software_configuration_version) return false
    if (images != other.images) return false
    if (forced != other.forced) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the Message base field, and 0 stands for "not computed yet"; a hash
    // that happens to come out as 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + software_configuration_number.hashCode()
      result = result * 37 + software_configuration_version.hashCode()
      result = result * 37 + images.hashCode()
      result = result * 37 + forced.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """software_configuration_number=$software_configuration_number"""
    result += """software_configuration_version=$software_configuration_version"""
    // Scalars are always printed, even at their zero defaults, but an empty image list is left
    // out.
    if (images.isNotEmpty()) result += """images=$images"""
    result += """forced=$forced"""
    return result.joinToString(prefix = "FwUpdatePrepare{", separator = ", ", postfix = "}")
  }

  /**
   * Unknown fields are carried over unless replaced, so a copied message re-emits whatever extra
   * tags the original was decoded with.
   */
  public fun copy(
    software_configuration_number: Int = this.software_configuration_number,
    software_configuration_version: Int = this.software_configuration_version,
    images: List<Image> = this.images,
    forced: Boolean = this.forced,
    unknownFields: ByteString = this.unknownFields
  ): FwUpdatePrepare = FwUpdatePrepare(software_configuration_number, software_configuration_version,
      images, forced, unknownFields)

  /**
   * One image entry, sent as a length-delimited element of the parent's tag 4; it has tags 1, 5
   * and 6 and skips 2 through 4.
   */
  public class Image(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      jsonName = "targetAddress",
      label = WireField.Label.OMIT_IDENTITY
    )
    public val target_address: Int = 0,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      jsonName = "partNumber",
      label = WireField.Label.OMIT_IDENTITY
    )
    public val part_number: Int = 0,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      jsonName = "applicationVersion",
      label = WireField.Label.OMIT_IDENTITY
    )
    public val application_version: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Image, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Image) return false
      // Compared first, in the same way as the outer equals.
      if (unknownFields != other.unknownFields) return false
      if (target_address != other.target_address) return false
      if (part_number != other.part_number) return false
      if (application_version != other.application_version) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      // Follows the same caching rule as the outer hashCode, including recomputation when the
      // result is 0.
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + target_address.hashCode()
        result = result * 37 + part_number.hashCode()
        result = result * 37 + application_version.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """target_address=$target_address"""
      result += """part_number=$part_number"""
      result += """application_version=$application_version"""
      return result.joinToString(prefix = "Image{", separator = ", ", postfix = "}")
    }

    public fun copy(
      target_address: Int = this.target_address,
      part_number: Int = this.part_number,
      application_version: Int = this.application_version,
      unknownFields: ByteString = this.unknownFields
    ): Image = Image(target_address, part_number, application_version, unknownFields)

    public companion object {
      // The type URL and the PROTO_3 syntax passed here tell Wire that zero values are omitted on
      // the wire.
      @JvmField
      public val ADAPTER: ProtoAdapter<Image> = object : ProtoAdapter<Image>(
        FieldEncoding.LENGTH_DELIMITED, 
        Image::class, 
        "type.googleapis.com/FMP.FwUpdatePrepare.Image", 
        PROTO_3, 
        null, 
        "_fmp_msg.proto"
      ) {
        // Counts the unknown bytes plus a key and varint for each nonzero field. For example,
        // target_address 1 and part_number 300 give 2 + 3 = 5 bytes when there are no unknown
        // fields; a negative Int costs 5 bytes of value.
        override fun encodedSize(`value`: Image): Int {
          var size = value.unknownFields.size
          if (value.target_address != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1,
              value.target_address)
          if (value.part_number != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(5,
              value.part_number)
          if (value.application_version != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(6,
              value.application_version)
          return size
        }

        // The guards must match encodedSize exactly, or the length prefix written by the parent
        // would disagree with the bytes that follow.
        override fun encode(writer: ProtoWriter, `value`: Image) {
          if (value.target_address != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
              value.target_address)
          if (value.part_number != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5,
              value.part_number)
          if (value.application_version != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 6,
              value.application_version)
          writer.writeBytes(value.unknownFields)
        }

        // A reverse writer prepends, so fields go in from the highest tag to the lowest and
        // unknown bytes go in first; the result reads as tags 1, 5, 6 followed by the unknown
        // bytes, the same as the forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: Image) {
          writer.writeBytes(value.unknownFields)
          if (value.application_version != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 6,
              value.application_version)
          if (value.part_number != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5,
              value.part_number)
          if (value.target_address != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
              value.target_address)
        }

        override fun decode(reader: ProtoReader): Image {
          var target_address: Int = 0
          var part_number: Int = 0
          var application_version: Int = 0
          // forEachTag runs the block once per tag, in the order the tags arrive, and returns the
          // bytes gathered by readUnknownField. A repeated scalar tag overwrites the earlier
          // value, so the last one wins, and an absent tag leaves its zero default.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> target_address = ProtoAdapter.UINT32.decode(reader)
              5 -> part_number = ProtoAdapter.UINT32.decode(reader)
              6 -> application_version = ProtoAdapter.UINT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Image(
            target_address = target_address,
            part_number = part_number,
            application_version = application_version,
            unknownFields = unknownFields
          )
        }

        // No field is marked redacted, so the only change is dropping the unknown bytes.
        override fun redact(`value`: Image): Image = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      // Message is serializable; this fixes the stream version of the class.
      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FwUpdatePrepare> = object : ProtoAdapter<FwUpdatePrepare>(
      FieldEncoding.LENGTH_DELIMITED, 
      FwUpdatePrepare::class, 
      "type.googleapis.com/FMP.FwUpdatePrepare", 
      PROTO_3, 
      null, 
      "_fmp_msg.proto"
    ) {
      // Same scheme as Image.encodedSize. The repeated adapter adds a key, a length and the body
      // for each element, so a single all-zero Image costs 2 bytes and an empty list adds nothing.
      override fun encodedSize(`value`: FwUpdatePrepare): Int {
        var size = value.unknownFields.size
        if (value.software_configuration_number != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(1, value.software_configuration_number)
        if (value.software_configuration_version != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(2, value.software_configuration_version)
        size += Image.ADAPTER.asRepeated().encodedSizeWithTag(4, value.images)
        // forced is written only when true, which is the proto3 rule of skipping the default.
        if (value.forced) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.forced)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: FwUpdatePrepare) {
        if (value.software_configuration_number != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
            value.software_configuration_number)
        if (value.software_configuration_version != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2,
            value.software_configuration_version)
        // Written without a guard, because an empty list encodes to nothing anyway.
        Image.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.images)
        if (value.forced) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.forced)
        // Unknown bytes follow the known fields, so a decode-then-encode round trip keeps tags
        // this schema does not know, though they move to the end.
        writer.writeBytes(value.unknownFields)
      }

      // Runs in the reverse order of the forward encode (unknown bytes, then 5, 4, 2, 1) so that
      // the prepended output matches the forward layout.
      override fun encode(writer: ReverseProtoWriter, `value`: FwUpdatePrepare) {
        writer.writeBytes(value.unknownFields)
        if (value.forced) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.forced)
        // The repeated adapter handles the element order itself when writing in reverse, so the
        // images keep their list order.
        Image.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.images)
        if (value.software_configuration_version != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2,
            value.software_configuration_version)
        if (value.software_configuration_number != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
            value.software_configuration_number)
      }

      override fun decode(reader: ProtoReader): FwUpdatePrepare {
        var software_configuration_number: Int = 0
        var software_configuration_version: Int = 0
        // Every occurrence of tag 4 appends an element, so images split across several occurrences
        // are merged in arrival order.
        val images = mutableListOf<Image>()
        var forced: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> software_configuration_number = ProtoAdapter.UINT32.decode(reader)
            2 -> software_configuration_version = ProtoAdapter.UINT32.decode(reader)
            // Each element is read as a nested length-delimited message; an Image with unknown
            // tags keeps them in its own unknownFields.
            4 -> images.add(Image.ADAPTER.decode(reader))
            5 -> forced = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FwUpdatePrepare(
          software_configuration_number = software_configuration_number,
          software_configuration_version = software_configuration_version,
          images = images,
          forced = forced,
          unknownFields = unknownFields
        )
      }

      // Strips the unknown bytes at both levels, redacting each image through Image.ADAPTER; the
      // known values are kept because none is marked redacted.
      override fun redact(`value`: FwUpdatePrepare): FwUpdatePrepare = value.copy(
        images = value.images.redactElements(Image.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
