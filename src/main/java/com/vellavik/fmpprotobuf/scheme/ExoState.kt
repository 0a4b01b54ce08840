/*
 * ExoState is an immutable proto3 message holding a preset level, a device state, eight optional
 * wrapped integer readings and a list of presets. All wire work goes through the companion
 * ADAPTER. decode gathers tags into locals and then builds one instance. The two encode methods
 * write each set field under its tag, and encodedSize uses the same conditions so the sizes match.
 * equals, hashCode and toString all read the same fields plus unknownFields, and redact and the
 * adapter both build new instances through copy or the constructor, so an instance never changes
 * after it is built.
 */
package com.vellavik.fmpprotobuf.scheme

import com.squareup.wire.FieldEncoding
import com.squareup.wire.FieldEncoding.VARINT
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.WireField.Label.REPEATED
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Every OMIT_IDENTITY field is left off the wire when it holds its default:
 * EXO_PRESET_LEVEL_NOT_SET, DEVICE_STATE_UNKNOWN or null. The nullable wrapper types let a reading
 * of zero be told apart from a reading that was never sent, because a set wrapper is written even
 * when its inner value is zero.
 */
class ExoState(
    @field:WireField(
        tag = 1,
        adapter = "com.vellavik.fmpprotobuf.scheme.ExoPresetLevel#ADAPTER",
        jsonName = "presetLevel",
        label = OMIT_IDENTITY
    )
    val preset_level: ExoPresetLevel = ExoPresetLevel.EXO_PRESET_LEVEL_NOT_SET,
    @field:WireField(
        tag = 2,
        adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
        jsonName = "tankPressure",
        label = OMIT_IDENTITY
    )
    val tank_pressure: UInt32Value? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.vellavik.fmpprotobuf.scheme.SInt32Value#ADAPTER",
        jsonName = "compressorTemperature",
        label = OMIT_IDENTITY
    )
    val compressor_temperature: SInt32Value? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
        jsonName = "machineRuntime",
        label = OMIT_IDENTITY
    )
    val machine_runtime: UInt32Value? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
        jsonName = "forceLevel",
        label = OMIT_IDENTITY
    )
    val force_level: UInt32Value? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.vellavik.fmpprotobuf.scheme.SInt32Value#ADAPTER",
        jsonName = "rightArmAngle",
        label = OMIT_IDENTITY
    )
    val right_arm_angle: SInt32Value? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.vellavik.fmpprotobuf.scheme.SInt32Value#ADAPTER",
        jsonName = "leftArmAngle",
        label = OMIT_IDENTITY
    )
    val left_arm_angle: SInt32Value? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
        jsonName = "rightArmPressure",
        label = OMIT_IDENTITY
    )
    val right_arm_pressure: UInt32Value? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
        jsonName = "leftArmPressure",
        label = OMIT_IDENTITY
    )
    val left_arm_pressure: UInt32Value? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.vellavik.fmpprotobuf.scheme.DeviceState#ADAPTER",
        jsonName = "deviceState",
        label = OMIT_IDENTITY
    )
    val device_state: DeviceState = DeviceState.DEVICE_STATE_UNKNOWN,
    presets: List<ExoPreset> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ExoState, Nothing>(ADAPTER, unknownFields) {
    // presets is a body property rather than a constructor property, so the list passed in goes
    // through immutableCopyOf before it is stored. With the REPEATED label, each element is
    // written under tag 11, and an empty list writes nothing.
    @field:WireField(
        tag = 11,
        adapter = "com.vellavik.fmpprotobuf.scheme.ExoPreset#ADAPTER",
        label = REPEATED
    )
    val presets: List<ExoPreset> = immutableCopyOf("presets", presets)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    // This method always throws AssertionError. Callers who want a changed instance must use copy
    // instead.
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Two messages are equal only if their unknownFields bytes and every field match. Two
    // instances with the same known fields still differ when one was decoded with extra unknown
    // tags.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ExoState) return false
        if (unknownFields != other.unknownFields) return false
        if (preset_level != other.preset_level) return false
        if (tank_pressure != other.tank_pressure) return false
        if (compressor_temperature != other.compressor_temperature) return false
        if (machine_runtime != other.machine_runtime) return false
        if (force_level != other.force_level) return false
        if (right_arm_angle != other.right_arm_angle) return false
        if (left_arm_angle != other.left_arm_angle) return false
        if (right_arm_pressure != other.right_arm_pressure) return false
        if (left_arm_pressure != other.left_arm_pressure) return false
        if (device_state != other.device_state) return false
        if (presets != other.presets) return false
        return true
    }

    // The result is cached in the inherited hashCode field, and 0 means not yet computed. If the
    // fold itself comes out as 0, it is recomputed on every call. Each step is result * 37 + the
    // next field's hash, and a null field adds 0.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + preset_level.hashCode()
            result = result * 37 + (tank_pressure?.hashCode() ?: 0)
            result = result * 37 + (compressor_temperature?.hashCode() ?: 0)
            result = result * 37 + (machine_runtime?.hashCode() ?: 0)
            result = result * 37 + (force_level?.hashCode() ?: 0)
            result = result * 37 + (right_arm_angle?.hashCode() ?: 0)
            result = result * 37 + (left_arm_angle?.hashCode() ?: 0)
            result = result * 37 + (right_arm_pressure?.hashCode() ?: 0)
            result = result * 37 + (left_arm_pressure?.hashCode() ?: 0)
            result = result * 37 + device_state.hashCode()
            result = result * 37 + presets.hashCode()
            hashCode = result
        }
        return result
    }

    // preset_level and device_state are always printed, even at their defaults. The nullable
    // fields appear only when non-null, presets only when non-empty, and unknownFields never
    // appears. For example, an instance with only tank_pressure set prints
    // ExoState{preset_level=EXO_PRESET_LEVEL_NOT_SET, tank_pressure=...,
    // device_state=DEVICE_STATE_UNKNOWN}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """preset_level=$preset_level"""
        if (tank_pressure != null) result += """tank_pressure=$tank_pressure"""
        if (compressor_temperature != null) result += """compressor_temperature=$compressor_temperature"""
        if (machine_runtime != null) result += """machine_runtime=$machine_runtime"""
        if (force_level != null) result += """force_level=$force_level"""
        if (right_arm_angle != null) result += """right_arm_angle=$right_arm_angle"""
        if (left_arm_angle != null) result += """left_arm_angle=$left_arm_angle"""
        if (right_arm_pressure != null) result += """right_arm_pressure=$right_arm_pressure"""
        if (left_arm_pressure != null) result += """left_arm_pressure=$left_arm_pressure"""
        result += """device_state=$device_state"""
        if (presets.isNotEmpty()) result += """presets=$presets"""
        return result.joinToString(prefix = "ExoState{", separator = ", ", postfix = "}")
    }

    // Any argument left out keeps this instance's value, including unknownFields. The result comes
    // from the constructor, so a new presets list is copied again through immutableCopyOf.
    fun copy(
        preset_level: ExoPresetLevel = this.preset_level,
        tank_pressure: UInt32Value? = this.tank_pressure,
        compressor_temperature: SInt32Value? = this.compressor_temperature,
        machine_runtime: UInt32Value? = this.machine_runtime,
        force_level: UInt32Value? = this.force_level,
        right_arm_angle: SInt32Value? = this.right_arm_angle,
        left_arm_angle: SInt32Value? = this.left_arm_angle,
        right_arm_pressure: UInt32Value? = this.right_arm_pressure,
        left_arm_pressure: UInt32Value? = this.left_arm_pressure,
        device_state: DeviceState = this.device_state,
        presets: List<ExoPreset> = this.presets,
        unknownFields: ByteString = this.unknownFields
    ): ExoState = ExoState(preset_level, tank_pressure, compressor_temperature, machine_runtime,
            force_level, right_arm_angle, left_arm_angle, right_arm_pressure, left_arm_pressure,
            device_state, presets, unknownFields)

    companion object {
        // JvmField lets Java read ADAPTER as a plain static field. The message is LENGTH_DELIMITED
        // when embedded in another message, and the type URL is what identifies it when packed
        // into an Any.
        @JvmField
        val ADAPTER: ProtoAdapter<ExoState> = object : ProtoAdapter<ExoState>(
            FieldEncoding.LENGTH_DELIMITED,
            ExoState::class,
            "type.googleapis.com/FMP.ExoState",
            PROTO_3,
            null,
            "_fmp_msg.proto"
        ) {
            // The size must equal exactly the bytes that encode writes, so each condition here
            // matches one in encode. For example, with only device_state set to a constant
            // numbered 2, the key for tag 10 as a varint is (10 << 3) | 0 = 80, which takes one
            // byte. The value takes one more byte, so the total is 2 plus the length of
            // unknownFields.
            override fun encodedSize(value: ExoState): Int {
                var size = value.unknownFields.size
                if (value.preset_level != ExoPresetLevel.EXO_PRESET_LEVEL_NOT_SET)
                    size += ExoPresetLevel.ADAPTER.encodedSizeWithTag(1, value.preset_level)
                if (value.tank_pressure != null) size += UInt32Value.ADAPTER.encodedSizeWithTag(2,
                        value.tank_pressure)
                if (value.compressor_temperature != null) size += SInt32Value.ADAPTER.encodedSizeWithTag(3,
                        value.compressor_temperature)
                if (value.machine_runtime != null) size += UInt32Value.ADAPTER.encodedSizeWithTag(4,
                        value.machine_runtime)
                if (value.force_level != null) size += UInt32Value.ADAPTER.encodedSizeWithTag(5,
                        value.force_level)
                if (value.right_arm_angle != null) size += SInt32Value.ADAPTER.encodedSizeWithTag(6,
                        value.right_arm_angle)
                if (value.left_arm_angle != null) size += SInt32Value.ADAPTER.encodedSizeWithTag(7,
                        value.left_arm_angle)
                if (value.right_arm_pressure != null) size +=
                        UInt32Value.ADAPTER.encodedSizeWithTag(8, value.right_arm_pressure)
                if (value.left_arm_pressure != null) size +=
                        UInt32Value.ADAPTER.encodedSizeWithTag(9, value.left_arm_pressure)
                if (value.device_state != DeviceState.DEVICE_STATE_UNKNOWN)
                    size += DeviceState.ADAPTER.encodedSizeWithTag(10, value.device_state)
                // The repeated adapter adds 0 for an empty list, so this line needs no emptiness
                // check.
                size += ExoPreset.ADAPTER.asRepeated().encodedSizeWithTag(11, value.presets)
                return size
            }

            // Fields go out in ascending tag order and the kept unknown bytes go last. A message
            // that is decoded and then re-encoded therefore puts its unknown tags after all known
            // fields.
            override fun encode(writer: ProtoWriter, value: ExoState) {
                if (value.preset_level != ExoPresetLevel.EXO_PRESET_LEVEL_NOT_SET)
                    ExoPresetLevel.ADAPTER.encodeWithTag(writer, 1, value.preset_level)
                if (value.tank_pressure != null)
                    UInt32Value.ADAPTER.encodeWithTag(writer, 2, value.tank_pressure)
                if (value.compressor_temperature != null)
                    SInt32Value.ADAPTER.encodeWithTag(writer, 3, value.compressor_temperature)
                if (value.machine_runtime != null)
                    UInt32Value.ADAPTER.encodeWithTag(writer, 4, value.machine_runtime)
                if (value.force_level != null)
                    UInt32Value.ADAPTER.encodeWithTag(writer, 5, value.force_level)
                if (value.right_arm_angle != null)
                    SInt32Value.ADAPTER.encodeWithTag(writer, 6, value.right_arm_angle)
                if (value.left_arm_angle != null)
                    SInt32Value.ADAPTER.encodeWithTag(writer, 7, value.left_arm_angle)
                if (value.right_arm_pressure != null)
                    UInt32Value.ADAPTER.encodeWithTag(writer, 8, value.right_arm_pressure)
                if (value.left_arm_pressure != null)
                    UInt32Value.ADAPTER.encodeWithTag(writer, 9, value.left_arm_pressure)
                if (value.device_state != DeviceState.DEVICE_STATE_UNKNOWN)
                    DeviceState.ADAPTER.encodeWithTag(writer, 10, value.device_state)
                ExoPreset.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.presets)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds its output from the end backward. The steps therefore run
            // in the exact reverse of the forward encode, from unknownFields down to tag 1, so the
            // finished bytes come out in the same order. A field added to the forward encode needs
            // a matching step here in mirrored position.
            override fun encode(writer: ReverseProtoWriter, value: ExoState) {
                writer.writeBytes(value.unknownFields)
                ExoPreset.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.presets)
                if (value.device_state != DeviceState.DEVICE_STATE_UNKNOWN)
                    DeviceState.ADAPTER.encodeWithTag(writer, 10, value.device_state)
                if (value.left_arm_pressure != null)
                    UInt32Value.ADAPTER.encodeWithTag(writer, 9, value.left_arm_pressure)
                if (value.right_arm_pressure != null)
                    UInt32Value.ADAPTER.encodeWithTag(writer, 8, value.right_arm_pressure)
                if (value.left_arm_angle != null)
                    SInt32Value.ADAPTER.encodeWithTag(writer, 7, value.left_arm_angle)
                if (value.right_arm_angle != null)
                    SInt32Value.ADAPTER.encodeWithTag(writer, 6, value.right_arm_angle)
                if (value.force_level != null)
                    UInt32Value.ADAPTER.encodeWithTag(writer, 5, value.force_level)
                if (value.machine_runtime != null)
                    UInt32Value.ADAPTER.encodeWithTag(writer, 4, value.machine_runtime)
                if (value.compressor_temperature != null)
                    SInt32Value.ADAPTER.encodeWithTag(writer, 3, value.compressor_temperature)
                if (value.tank_pressure != null)
                    UInt32Value.ADAPTER.encodeWithTag(writer, 2, value.tank_pressure)
                if (value.preset_level != ExoPresetLevel.EXO_PRESET_LEVEL_NOT_SET)
                    ExoPresetLevel.ADAPTER.encodeWithTag(writer, 1, value.preset_level)
            }

            // Each local starts at the field's default, so a tag that is absent on the wire leaves
            // that default in the result. forEachTag loops until the end of this message and
            // returns the bytes of every field passed to addUnknownField or readUnknownField. When
            // a singular tag appears more than once, the later assignment replaces the earlier
            // value.
            override fun decode(reader: ProtoReader): ExoState {
                var preset_level: ExoPresetLevel = ExoPresetLevel.EXO_PRESET_LEVEL_NOT_SET
                var tank_pressure: UInt32Value? = null
                var compressor_temperature: SInt32Value? = null
                var machine_runtime: UInt32Value? = null
                var force_level: UInt32Value? = null
                var right_arm_angle: SInt32Value? = null
                var left_arm_angle: SInt32Value? = null
                var right_arm_pressure: UInt32Value? = null
                var left_arm_pressure: UInt32Value? = null
                var device_state: DeviceState = DeviceState.DEVICE_STATE_UNKNOWN
                val presets = mutableListOf<ExoPreset>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number that ExoPresetLevel does not know is caught and kept as
                        // an unknown VARINT field under tag 1, so a later encode writes it back
                        // out. preset_level keeps whatever it held before. For example, an unknown
                        // number 99 ends up in unknownFields while preset_level stays
                        // EXO_PRESET_LEVEL_NOT_SET.
                        1 -> try {
                            preset_level = ExoPresetLevel.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, VARINT, e.value.toLong())
                        }
                        2 -> tank_pressure = UInt32Value.ADAPTER.decode(reader)
                        3 -> compressor_temperature = SInt32Value.ADAPTER.decode(reader)
                        4 -> machine_runtime = UInt32Value.ADAPTER.decode(reader)
                        5 -> force_level = UInt32Value.ADAPTER.decode(reader)
                        6 -> right_arm_angle = SInt32Value.ADAPTER.decode(reader)
                        7 -> left_arm_angle = SInt32Value.ADAPTER.decode(reader)
                        8 -> right_arm_pressure = UInt32Value.ADAPTER.decode(reader)
                        9 -> left_arm_pressure = UInt32Value.ADAPTER.decode(reader)
                        // An unrecognized DeviceState number is handled the same way. It is kept
                        // under tag 10 as an unknown VARINT, and device_state is left unchanged.
                        10 -> try {
                            device_state = DeviceState.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, VARINT, e.value.toLong())
                        }
                        // Each tag-11 entry appends one preset, so the list keeps wire order and
                        // keeps any repeats.
                        11 -> presets.add(ExoPreset.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable presets list is handed to the constructor, which copies it through
                // immutableCopyOf, so the local list is not kept in the message.
                return ExoState(
                    preset_level = preset_level,
                    tank_pressure = tank_pressure,
                    compressor_temperature = compressor_temperature,
                    machine_runtime = machine_runtime,
                    force_level = force_level,
                    right_arm_angle = right_arm_angle,
                    left_arm_angle = left_arm_angle,
                    right_arm_pressure = right_arm_pressure,
                    left_arm_pressure = left_arm_pressure,
                    device_state = device_state,
                    presets = presets,
                    unknownFields = unknownFields
                )
            }

            // Both enums are kept as they are. Each non-null wrapper passes through its own
            // adapter's redact, while null stays null. Every preset is redacted element by
            // element, and unknownFields is replaced with ByteString.EMPTY, so no unread bytes
            // survive redaction.
            override fun redact(value: ExoState): ExoState = value.copy(
                tank_pressure = value.tank_pressure?.let(UInt32Value.ADAPTER::redact),
                compressor_temperature = value.compressor_temperature?.let(SInt32Value.ADAPTER::redact),
                machine_runtime = value.machine_runtime?.let(UInt32Value.ADAPTER::redact),
                force_level = value.force_level?.let(UInt32Value.ADAPTER::redact),
                right_arm_angle = value.right_arm_angle?.let(SInt32Value.ADAPTER::redact),
                left_arm_angle = value.left_arm_angle?.let(SInt32Value.ADAPTER::redact),
                right_arm_pressure = value.right_arm_pressure?.let(UInt32Value.ADAPTER::redact),
                left_arm_pressure = value.left_arm_pressure?.let(UInt32Value.ADAPTER::redact),
                presets = value.presets.redactElements(ExoPreset.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        // This fixes the Java serialization version number for the class at 0.
        private const val serialVersionUID: Long = 0L
    }
}
