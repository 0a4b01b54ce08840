/*
 * Holds a protobuf message with one enum field, the reset type, and converts it to and from bytes
 * through Wire's ProtoAdapter. The companion ADAPTER does all byte-level work: it leaves field 1
 * out when it holds the proto3 default RESET_TO_APPLICATION, and it writes any preserved unknown
 * bytes. When decoding, it keeps enum numbers it does not recognise as unknown fields rather than
 * failing. Instances are immutable: copy builds a changed one, and redact drops the unknown bytes.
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
import kotlin.DeprecationLevel
import kotlin.jvm.JvmStatic
import okio.ByteString

class DeviceReset(
    @field:WireField(
        tag = 1,
        adapter = "com.vellavik.fmpprotobuf.scheme.DeviceReset${'$'}ResetType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val type: ResetType = ResetType.RESET_TO_APPLICATION,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DeviceReset, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * This always throws, so callers change a message through copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeviceReset) return false
        return unknownFields == other.unknownFields
                && type == other.type
    }

    override fun hashCode(): Int {
        // The cached value lives in the Message base, and zero means not yet computed, so a
        // combined hash that is really zero is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + type.hashCode()

            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """type=$type"""
        return result.joinToString(prefix = "DeviceReset{", separator = ", ", postfix = "}")
    }

    /**
     * Unknown fields are carried over by default, so bytes this code could not read are written
     * back unchanged when the copy is encoded.
     */
    fun copy(
        type: ResetType = this.type,
        unknownFields: ByteString = this.unknownFields
    ): DeviceReset = DeviceReset(type, unknownFields)

    enum class ResetType(
        override val value: Int
    ) : WireEnum {
        RESET_TO_APPLICATION(0),
        RESET_TO_BOOTLOADER(1),
        RESET_TO_FACTORY_DEFAULTS(2);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ResetType> = object : EnumAdapter<ResetType>(
                    ResetType::class,
                    Syntax.PROTO_3,
                    RESET_TO_APPLICATION
            ) {
                // Delegates to the companion's fromValue, so numbers outside 0 to 2 give null,
                // which EnumAdapter reports as EnumConstantNotFoundException and decode catches
                // below.
                override fun fromValue(value: Int): ResetType? = ResetType.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): ResetType? = when (value) {
                0 -> RESET_TO_APPLICATION
                1 -> RESET_TO_BOOTLOADER
                2 -> RESET_TO_FACTORY_DEFAULTS
                else -> null
            }
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DeviceReset> = object : ProtoAdapter<DeviceReset>(
                FieldEncoding.LENGTH_DELIMITED,
                DeviceReset::class,
                "type.googleapis.com/FMP.DeviceReset",
                Syntax.PROTO_3,
                null,
            "_fmp_msg.proto"
        ) {
            override fun encodedSize(value: DeviceReset): Int {
                var size = value.unknownFields.size
                // Under OMIT_IDENTITY the default is never written: a message of
                // RESET_TO_APPLICATION with no unknown fields has size 0, while
                // RESET_TO_BOOTLOADER adds one tag byte plus one varint byte, giving 2.
                if (value.type != ResetType.RESET_TO_APPLICATION) size +=
                        ResetType.ADAPTER.encodedSizeWithTag(1, value.type)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DeviceReset) {
                // This condition must match encodedSize exactly, or a length prefix computed from
                // that size would disagree with the bytes written.
                if (value.type != ResetType.RESET_TO_APPLICATION) ResetType.ADAPTER.encodeWithTag(
                        writer,
                        1, value.type)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: DeviceReset) {
                // The reverse writer fills the buffer back to front, so writing unknown fields
                // first places them after field 1, giving the same order as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.type != ResetType.RESET_TO_APPLICATION) ResetType.ADAPTER.encodeWithTag(
                        writer,
                        1, value.type)
            }

            override fun decode(reader: ProtoReader): DeviceReset {
                // This stays the default when tag 1 never appears, as with an empty input.
                var type: DeviceReset.ResetType = ResetType.RESET_TO_APPLICATION
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            type = ResetType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An unrecognised number such as 7 is kept in unknownFields as a
                            // varint under tag 1, and type keeps its earlier value, so re-encoding
                            // writes the 7 back out.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DeviceReset(
                        type = type,
                        unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped, and the reset type is kept as it is.
            override fun redact(value: DeviceReset): DeviceReset = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed at zero for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
