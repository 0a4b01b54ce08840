/*
 * Holds a device's firmware identification (six numeric fields written as protobuf uint32, plus a
 * git hash string) as an immutable proto3 message, and converts it to and from the protobuf wire
 * format. The companion ADAPTER does all encoding and decoding. encodedSize and both encode
 * overloads skip any field still at its default of 0 or the empty string. decode rebuilds an
 * instance with those same defaults, so a round trip gives an equal object. Tags the adapter does
 * not know are kept as raw bytes in unknownFields, which take part in equals, hashCode and
 * re-encoding and are dropped only by redact.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Firmware version information.
 */
class FirmwareVersion(
    /**
     * Part number.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        jsonName = "partNumber",
        label = WireField.Label.OMIT_IDENTITY
    )
    val part_number: Int = 0,
    /**
     * Bootloader version.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        jsonName = "bootloaderVersion",
        label = WireField.Label.OMIT_IDENTITY
    )
    val bootloader_version: Int = 0,
    /**
     * Application version.
     */
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        jsonName = "applicationVersion",
        label = WireField.Label.OMIT_IDENTITY
    )
    val application_version: Int = 0,
    /**
     * Softdevice version.
     */
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        jsonName = "softdeviceVersion",
        label = WireField.Label.OMIT_IDENTITY
    )
    val softdevice_version: Int = 0,
    /**
     * Firmware pipeline id.
     */
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        jsonName = "appPipelineId",
        label = WireField.Label.OMIT_IDENTITY
    )
    val app_pipeline_id: Int = 0,
    /**
     * Firmware build id.
     */
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        jsonName = "appBuildId",
        label = WireField.Label.OMIT_IDENTITY
    )
    val app_build_id: Int = 0,
    /**
     * Firmware git hash.
     */
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "appGitHash",
        label = WireField.Label.OMIT_IDENTITY
    )
    val app_git_hash: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FirmwareVersion, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    // Kotlin callers cannot see this method, and a Java caller always gets an AssertionError, so
    // instances are made with the constructor or copy instead.
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Equality needs the same type, identical unknownFields bytes and all seven declared fields
    // equal, so two messages decoded from inputs that differ only in unrecognised tags are not
    // equal.
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FirmwareVersion) return false
        if (unknownFields != other.unknownFields) return false
        if (part_number != other.part_number) return false
        if (bootloader_version != other.bootloader_version) return false
        if (application_version != other.application_version) return false
        if (softdevice_version != other.softdevice_version) return false
        if (app_pipeline_id != other.app_pipeline_id) return false
        if (app_build_id != other.app_build_id) return false
        if (app_git_hash != other.app_git_hash) return false
        return true
    }

    // The value is cached in the inherited hashCode field, with 0 meaning not yet computed; a
    // result that itself comes out as 0 is simply recomputed on each call. The fold starts from
    // unknownFields and multiplies by 37 before adding each field, so field order affects the
    // result.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + part_number.hashCode()
            result = result * 37 + bootloader_version.hashCode()
            result = result * 37 + application_version.hashCode()
            result = result * 37 + softdevice_version.hashCode()
            result = result * 37 + app_pipeline_id.hashCode()
            result = result * 37 + app_build_id.hashCode()
            result = result * 37 + app_git_hash.hashCode()
            hashCode = result
        }
        return result
    }

    // app_git_hash goes through sanitize before being embedded. The numeric fields print as Kotlin
    // Int, so a uint32 above Int.MAX_VALUE shows as a negative number.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """part_number=$part_number"""
        result += """bootloader_version=$bootloader_version"""
        result += """application_version=$application_version"""
        result += """softdevice_version=$softdevice_version"""
        result += """app_pipeline_id=$app_pipeline_id"""
        result += """app_build_id=$app_build_id"""
        result += """app_git_hash=${sanitize(app_git_hash)}"""
        return result.joinToString(prefix = "FirmwareVersion{", separator = ", ", postfix = "}")
    }

    // Any argument left out keeps the current value, including unknownFields, and the result is
    // always a new instance.
    public fun copy(
        part_number: Int = this.part_number,
        bootloader_version: Int = this.bootloader_version,
        application_version: Int = this.application_version,
        softdevice_version: Int = this.softdevice_version,
        app_pipeline_id: Int = this.app_pipeline_id,
        app_build_id: Int = this.app_build_id,
        app_git_hash: String = this.app_git_hash,
        unknownFields: ByteString = this.unknownFields
    ): FirmwareVersion = FirmwareVersion(part_number, bootloader_version, application_version,
        softdevice_version, app_pipeline_id, app_build_id, app_git_hash, unknownFields)

    public companion object {
        // @JvmField exposes ADAPTER to Java as a plain static field. The adapter registers the
        // message under type URL type.googleapis.com/FMP.FirmwareVersion with proto3 syntax, and
        // uses LENGTH_DELIMITED encoding when the message is nested in another.
        @JvmField
        public val ADAPTER: ProtoAdapter<FirmwareVersion> = object : ProtoAdapter<FirmwareVersion>(
            FieldEncoding.LENGTH_DELIMITED,
            FirmwareVersion::class,
            "type.googleapis.com/FMP.FirmwareVersion",
            Syntax.PROTO_3,
            null,
            "_fmp_msg.proto"
        ) {
            // Must agree with encode byte for byte, since writers use it for length prefixes. It
            // starts from the raw unknownFields length and adds tag plus varint size for each
            // non-default field. For example, part_number = 300 adds 1 tag byte and 2 varint bytes
            // (3 in all), while 0 adds nothing.
            public override fun encodedSize(value: FirmwareVersion): Int {
                var size = value.unknownFields.size
                if (value.part_number != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1,
                    value.part_number)
                if (value.bootloader_version != 0) size +=
                        ProtoAdapter.UINT32.encodedSizeWithTag(2, value.bootloader_version)
                if (value.application_version != 0) size +=
                        ProtoAdapter.UINT32.encodedSizeWithTag(3, value.application_version)
                if (value.softdevice_version != 0) size +=
                        ProtoAdapter.UINT32.encodedSizeWithTag(4, value.softdevice_version)
                if (value.app_pipeline_id != 0) size +=
                        ProtoAdapter.UINT32.encodedSizeWithTag(5, value.app_pipeline_id)
                if (value.app_build_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.app_build_id)
                // An empty hash adds nothing. Otherwise STRING adds tag, length varint and UTF-8
                // bytes, so a 7-character ASCII hash adds 1 + 1 + 7 = 9 bytes.
                if (value.app_git_hash != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7,
                    value.app_git_hash)
                return size
            }

            // Writes known fields in ascending tag order, omitting defaults exactly as encodedSize
            // does. It then appends unknownFields unchanged, so unrecognised data survives a
            // decode and encode round trip.
            public override fun encode(writer: ProtoWriter, value: FirmwareVersion) {
                if (value.part_number != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
                    value.part_number)
                if (value.bootloader_version != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2,
                    value.bootloader_version)
                if (value.application_version != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3,
                    value.application_version)
                if (value.softdevice_version != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4,
                    value.softdevice_version)
                if (value.app_pipeline_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5,
                    value.app_pipeline_id)
                if (value.app_build_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 6,
                    value.app_build_id)
                if (value.app_git_hash != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
                    value.app_git_hash)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards, so everything is emitted
            // in the opposite order: unknownFields first, then tags 7 down to 1. This yields the
            // same byte sequence as the forward encode, and reordering these calls changes the
            // output.
            public override fun encode(writer: ReverseProtoWriter, value: FirmwareVersion) {
                writer.writeBytes(value.unknownFields)
                if (value.app_git_hash != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
                    value.app_git_hash)
                if (value.app_build_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 6,
                    value.app_build_id)
                if (value.app_pipeline_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5,
                    value.app_pipeline_id)
                if (value.softdevice_version != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4,
                    value.softdevice_version)
                if (value.application_version != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3,
                    value.application_version)
                if (value.bootloader_version != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2,
                    value.bootloader_version)
                if (value.part_number != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
                    value.part_number)
            }

            // Locals start at the proto3 defaults, so a tag absent from the input leaves its field
            // at 0 or the empty string.
            public override fun decode(reader: ProtoReader): FirmwareVersion {
                var part_number: Int = 0
                var bootloader_version: Int = 0
                var application_version: Int = 0
                var softdevice_version: Int = 0
                var app_pipeline_id: Int = 0
                var app_build_id: Int = 0
                var app_git_hash: String = ""
                // forEachTag reads each tag in turn and returns the bytes of every field passed to
                // readUnknownField. If a known tag appears more than once, the later assignment
                // wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> part_number = ProtoAdapter.UINT32.decode(reader)
                        2 -> bootloader_version = ProtoAdapter.UINT32.decode(reader)
                        3 -> application_version = ProtoAdapter.UINT32.decode(reader)
                        4 -> softdevice_version = ProtoAdapter.UINT32.decode(reader)
                        5 -> app_pipeline_id = ProtoAdapter.UINT32.decode(reader)
                        6 -> app_build_id = ProtoAdapter.UINT32.decode(reader)
                        7 -> app_git_hash = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FirmwareVersion(
                    part_number = part_number,
                    bootloader_version = bootloader_version,
                    application_version = application_version,
                    softdevice_version = softdevice_version,
                    app_pipeline_id = app_pipeline_id,
                    app_build_id = app_build_id,
                    app_git_hash = app_git_hash,
                    unknownFields = unknownFields
                )
            }

            // Only unknown bytes are removed; every declared field is kept as is, since none is
            // marked redacted.
            public override fun redact(value: FirmwareVersion): FirmwareVersion = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed version id for Java serialization of this message class.
        private const val serialVersionUID: Long = 0L
    }
}
