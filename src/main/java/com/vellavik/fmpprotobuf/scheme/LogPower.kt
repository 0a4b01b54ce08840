/*
 * Holds one set of power-related log readings as an immutable proto3 message: sixteen optional
 * LogUInt32Value sub-messages on tags 1 to 16, plus unrecognized wire bytes kept in unknownFields.
 * The companion's ADAPTER is the only codec. Its encodedSize, both encode methods, decode and
 * redact all repeat the same tag-to-property mapping, so a tag change must be made in each of them
 * and in the field annotations together. equals, hashCode and toString give value semantics over
 * every property, and hashCode caches its result in a field inherited from Message. Because
 * builders are unavailable, copy is the way to derive changed instances.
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
 * Power related log values.
 *
 * @property grid_max_voltage_v Maximum grid supply voltage
 * @property driver_min_voltage_100mv Minimum driver supply voltage (100mV scaling)
 * @property motor_max_current_ma Maximum motor current
 * @property max_power_w Maximum power consumption
 * @property work_overall_ws Overall work
 * @property power_limitation_s Seconds on power limitation
 * @property max_power_2_w Maximum power consumption
 * @property driver_max_voltage_100mv Maximum driver supply voltage (100mV scaling)
 * @property dc_link_max_voltage_100mv Maximum DC voltage (100mV scaling)
 * @property dc_link_min_voltage_100mv Minimum DC voltage (100mV scaling)
 * @property pressure_avg_bar Average pressure
 * @property motor_avg_current_ma Average motor current
 * @property vibration_max_mmps2 Maximum vibration
 * @property supply_voltage_max_mv Maximum supply voltage
 * @property socket_current_max_ma Maximum socket current
 * @property socket_2_current_max_ma Maximum current of the second socket
 */
public class LogPower(
    @field:WireField(
        tag = 1,
        adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "gridMaxVoltageV",
    )
    public val grid_max_voltage_v: LogUInt32Value? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "driverMinVoltage100mv",
    )
    public val driver_min_voltage_100mv: LogUInt32Value? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "motorMaxCurrentMa",
    )
    public val motor_max_current_ma: LogUInt32Value? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "maxPowerW",
    )
    public val max_power_w: LogUInt32Value? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "workOverallWs",
    )
    public val work_overall_ws: LogUInt32Value? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "powerLimitationS",
    )
    public val power_limitation_s: LogUInt32Value? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "maxPower2W",
    )
    public val max_power_2_w: LogUInt32Value? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "driverMaxVoltage100mv",
    )
    public val driver_max_voltage_100mv: LogUInt32Value? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "dcLinkMaxVoltage100mv",
    )
    public val dc_link_max_voltage_100mv: LogUInt32Value? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "dcLinkMinVoltage100mv",
    )
    public val dc_link_min_voltage_100mv: LogUInt32Value? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "pressureAvgBar",
    )
    public val pressure_avg_bar: LogUInt32Value? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "motorAvgCurrentMa",
    )
    public val motor_avg_current_ma: LogUInt32Value? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "vibrationMaxMmps2",
    )
    public val vibration_max_mmps2: LogUInt32Value? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "supplyVoltageMaxMv",
    )
    public val supply_voltage_max_mv: LogUInt32Value? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "socketCurrentMaxMa",
    )
    public val socket_current_max_ma: LogUInt32Value? = null,
    @field:WireField(
        tag = 16,
        adapter = "com.vellavik.fmpprotobuf.scheme.LogUInt32Value#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "socket2CurrentMaxMa",
    )
    public val socket_2_current_max_ma: LogUInt32Value? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LogPower, Nothing>(ADAPTER, unknownFields) {
    // Kotlin code derives changed instances through copy instead. HIDDEN removes this method from
    // Kotlin's view entirely, so Kotlin callers cannot reference it, and any caller that still
    // reaches it gets the exception below.
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    // The return type Nothing records that this never returns normally: every call throws
    // AssertionError, so no builder object ever exists for LogPower.
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin")

    // Two messages are equal only when their unknownFields bytes and all sixteen properties match.
    // A null property equals only null, so an absent reading differs from any present
    // LogUInt32Value. Fields are compared in tag order, and the first mismatch returns false.
    override fun equals(other: Any?): Boolean {
        // Identity shortcut that skips all seventeen comparisons when an instance is compared with
        // itself.
        if (other === this) return true
        // Rejects null and any other type, including other message classes with the same shape.
        if (other !is LogPower) return false
        // Unrecognized bytes take part in equality, so two readings decoded from inputs that
        // differ only in unknown tags compare unequal.
        if (unknownFields != other.unknownFields) return false
        // Each comparison delegates to LogUInt32Value.equals, so equality of a reading is whatever
        // that class defines.
        if (grid_max_voltage_v != other.grid_max_voltage_v) return false
        if (driver_min_voltage_100mv != other.driver_min_voltage_100mv) return false
        if (motor_max_current_ma != other.motor_max_current_ma) return false
        if (max_power_w != other.max_power_w) return false
        if (work_overall_ws != other.work_overall_ws) return false
        if (power_limitation_s != other.power_limitation_s) return false
        if (max_power_2_w != other.max_power_2_w) return false
        if (driver_max_voltage_100mv != other.driver_max_voltage_100mv) return false
        if (dc_link_max_voltage_100mv != other.dc_link_max_voltage_100mv) return false
        if (dc_link_min_voltage_100mv != other.dc_link_min_voltage_100mv) return false
        if (pressure_avg_bar != other.pressure_avg_bar) return false
        if (motor_avg_current_ma != other.motor_avg_current_ma) return false
        if (vibration_max_mmps2 != other.vibration_max_mmps2) return false
        if (supply_voltage_max_mv != other.supply_voltage_max_mv) return false
        if (socket_current_max_ma != other.socket_current_max_ma) return false
        if (socket_2_current_max_ma != other.socket_2_current_max_ma) return false
        return true
    }

    // Folds unknownFields and each property into an Int with multiplier 37, and a null property
    // adds 0. For example, with an unknownFields hash of 1 and only grid_max_voltage_v set with
    // hash 2, the first step gives 1 × 37 + 2 = 39. Each of the fifteen later null fields then
    // multiplies by 37 again, and Int overflow wraps silently.
    override fun hashCode(): Int {
        // The inherited hashCode field holds 0 until a hash is computed, so 0 means not yet
        // cached. A hash that truly comes out as 0 is recomputed on every call, but it still
        // yields the same value.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each property's contribution comes from LogUInt32Value.hashCode, so this result
            // follows any change in how that class hashes.
            result = result * 37 + (grid_max_voltage_v?.hashCode() ?: 0)
            result = result * 37 + (driver_min_voltage_100mv?.hashCode() ?: 0)
            result = result * 37 + (motor_max_current_ma?.hashCode() ?: 0)
            result = result * 37 + (max_power_w?.hashCode() ?: 0)
            result = result * 37 + (work_overall_ws?.hashCode() ?: 0)
            result = result * 37 + (power_limitation_s?.hashCode() ?: 0)
            result = result * 37 + (max_power_2_w?.hashCode() ?: 0)
            result = result * 37 + (driver_max_voltage_100mv?.hashCode() ?: 0)
            result = result * 37 + (dc_link_max_voltage_100mv?.hashCode() ?: 0)
            result = result * 37 + (dc_link_min_voltage_100mv?.hashCode() ?: 0)
            result = result * 37 + (pressure_avg_bar?.hashCode() ?: 0)
            result = result * 37 + (motor_avg_current_ma?.hashCode() ?: 0)
            result = result * 37 + (vibration_max_mmps2?.hashCode() ?: 0)
            result = result * 37 + (supply_voltage_max_mv?.hashCode() ?: 0)
            result = result * 37 + (socket_current_max_ma?.hashCode() ?: 0)
            result = result * 37 + (socket_2_current_max_ma?.hashCode() ?: 0)
            // Storing the result lets later calls return at once. The properties are val, so the
            // references hashed here stay the same for the object's life.
            hashCode = result
        }
        return result
    }

    // Lists only the properties that are set, in tag order, as name=value pairs, and unknownFields
    // never appear in the text.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (grid_max_voltage_v != null) result += """grid_max_voltage_v=$grid_max_voltage_v"""
        if (driver_min_voltage_100mv != null) result +=
            """driver_min_voltage_100mv=$driver_min_voltage_100mv"""
        if (motor_max_current_ma != null) result +=
            """motor_max_current_ma=$motor_max_current_ma"""
        // For example, if only max_power_w is set, the result is LogPower{max_power_w=X}, where X
        // is that sub-message's own toString.
        if (max_power_w != null) result += """max_power_w=$max_power_w"""
        if (work_overall_ws != null) result += """work_overall_ws=$work_overall_ws"""
        if (power_limitation_s != null) result += """power_limitation_s=$power_limitation_s"""
        if (max_power_2_w != null) result += """max_power_2_w=$max_power_2_w"""
        if (driver_max_voltage_100mv != null) result +=
            """driver_max_voltage_100mv=$driver_max_voltage_100mv"""
        if (dc_link_max_voltage_100mv != null) result +=
            """dc_link_max_voltage_100mv=$dc_link_max_voltage_100mv"""
        if (dc_link_min_voltage_100mv != null) result +=
            """dc_link_min_voltage_100mv=$dc_link_min_voltage_100mv"""
        if (pressure_avg_bar != null) result += """pressure_avg_bar=$pressure_avg_bar"""
        if (motor_avg_current_ma != null) result +=
            """motor_avg_current_ma=$motor_avg_current_ma"""
        if (vibration_max_mmps2 != null) result += """vibration_max_mmps2=$vibration_max_mmps2"""
        if (supply_voltage_max_mv != null) result +=
            """supply_voltage_max_mv=$supply_voltage_max_mv"""
        if (socket_current_max_ma != null) result +=
            """socket_current_max_ma=$socket_current_max_ma"""
        if (socket_2_current_max_ma != null) result +=
            """socket_2_current_max_ma=$socket_2_current_max_ma"""
        // joinToString adds the braces and comma separators, so the list needs no punctuation of
        // its own; an empty list still yields LogPower{}.
        return result.joinToString(prefix = "LogPower{", separator = ", ", postfix = "}")
    }

    // Returns a new LogPower in which every argument left out keeps this instance's value. Passing
    // null explicitly clears a reading, and passing unknownFields = ByteString.EMPTY drops
    // unrecognized data. The constructor call below is positional, so its argument order must
    // follow the constructor's parameter order exactly, or readings would land in the wrong
    // properties.
    public fun copy(
        grid_max_voltage_v: LogUInt32Value? = this.grid_max_voltage_v,
        driver_min_voltage_100mv: LogUInt32Value? = this.driver_min_voltage_100mv,
        motor_max_current_ma: LogUInt32Value? = this.motor_max_current_ma,
        max_power_w: LogUInt32Value? = this.max_power_w,
        work_overall_ws: LogUInt32Value? = this.work_overall_ws,
        power_limitation_s: LogUInt32Value? = this.power_limitation_s,
        max_power_2_w: LogUInt32Value? = this.max_power_2_w,
        driver_max_voltage_100mv: LogUInt32Value? = this.driver_max_voltage_100mv,
        dc_link_max_voltage_100mv: LogUInt32Value? = this.dc_link_max_voltage_100mv,
        dc_link_min_voltage_100mv: LogUInt32Value? = this.dc_link_min_voltage_100mv,
        pressure_avg_bar: LogUInt32Value? = this.pressure_avg_bar,
        motor_avg_current_ma: LogUInt32Value? = this.motor_avg_current_ma,
        vibration_max_mmps2: LogUInt32Value? = this.vibration_max_mmps2,
        supply_voltage_max_mv: LogUInt32Value? = this.supply_voltage_max_mv,
        socket_current_max_ma: LogUInt32Value? = this.socket_current_max_ma,
        socket_2_current_max_ma: LogUInt32Value? = this.socket_2_current_max_ma,
        unknownFields: ByteString = this.unknownFields,
    ): LogPower = LogPower(grid_max_voltage_v, driver_min_voltage_100mv, motor_max_current_ma,
        max_power_w, work_overall_ws, power_limitation_s, max_power_2_w, driver_max_voltage_100mv,
        dc_link_max_voltage_100mv, dc_link_min_voltage_100mv, pressure_avg_bar,
        motor_avg_current_ma, vibration_max_mmps2, supply_voltage_max_mv, socket_current_max_ma,
        socket_2_current_max_ma, unknownFields)

    // The companion holds the codec used for every encode, decode and size calculation of
    // LogPower, together with the serialization version.
    public companion object {
        // @JvmField exposes ADAPTER as a plain static field, the form that Java callers and
        // Class#ADAPTER references like those in this class's field annotations reach. The
        // constructor arguments declare a length-delimited encoding, as any embedded message uses,
        // and proto3 syntax. They pass null as the identity value, since a message field has no
        // default value to omit.
        @JvmField
        public val ADAPTER: ProtoAdapter<LogPower> = object : ProtoAdapter<LogPower>(
            FieldEncoding.LENGTH_DELIMITED, 
            LogPower::class, 
            "type.googleapis.com/FMP.LogPower", 
            Syntax.PROTO_3, 
            null, 
            "_fmp_msg.proto"
        ) {
            // Sums the exact byte count that encode will produce: the raw unknownFields bytes
            // plus, for each set property, the key, length prefix and body reported by
            // encodedSizeWithTag. Null properties contribute nothing. This must agree with both
            // encode methods, because a writer embedding LogPower in a parent message writes this
            // number as its length prefix before the bytes themselves.
            override fun encodedSize(value: LogPower): Int {
                var size = value.unknownFields.size
                // Worked example: a tag 1 sub-message whose body is 2 bytes costs 1 key byte, 1
                // length byte and 2 body bytes, 4 in total.
                if (value.grid_max_voltage_v != null) size +=
                        LogUInt32Value.ADAPTER.encodedSizeWithTag(1, value.grid_max_voltage_v)
                if (value.driver_min_voltage_100mv != null) size +=
                        LogUInt32Value.ADAPTER.encodedSizeWithTag(2,
                        value.driver_min_voltage_100mv)
                if (value.motor_max_current_ma != null) size +=
                        LogUInt32Value.ADAPTER.encodedSizeWithTag(3, value.motor_max_current_ma)
                if (value.max_power_w != null) size +=
                        LogUInt32Value.ADAPTER.encodedSizeWithTag(4, value.max_power_w)
                if (value.work_overall_ws != null) size +=
                        LogUInt32Value.ADAPTER.encodedSizeWithTag(5, value.work_overall_ws)
                if (value.power_limitation_s != null) size +=
                        LogUInt32Value.ADAPTER.encodedSizeWithTag(6, value.power_limitation_s)
                if (value.max_power_2_w != null) size +=
                        LogUInt32Value.ADAPTER.encodedSizeWithTag(7, value.max_power_2_w)
                if (value.driver_max_voltage_100mv != null) size +=
                        LogUInt32Value.ADAPTER.encodedSizeWithTag(8,
                        value.driver_max_voltage_100mv)
                if (value.dc_link_max_voltage_100mv != null) size +=
                        LogUInt32Value.ADAPTER.encodedSizeWithTag(9,
                        value.dc_link_max_voltage_100mv)
                if (value.dc_link_min_voltage_100mv != null) size +=
                        LogUInt32Value.ADAPTER.encodedSizeWithTag(10,
                        value.dc_link_min_voltage_100mv)
                if (value.pressure_avg_bar != null) size +=
                        LogUInt32Value.ADAPTER.encodedSizeWithTag(11, value.pressure_avg_bar)
                if (value.motor_avg_current_ma != null) size +=
                        LogUInt32Value.ADAPTER.encodedSizeWithTag(12, value.motor_avg_current_ma)
                if (value.vibration_max_mmps2 != null) size +=
                        LogUInt32Value.ADAPTER.encodedSizeWithTag(13, value.vibration_max_mmps2)
                if (value.supply_voltage_max_mv != null) size +=
                        LogUInt32Value.ADAPTER.encodedSizeWithTag(14, value.supply_voltage_max_mv)
                if (value.socket_current_max_ma != null) size +=
                        LogUInt32Value.ADAPTER.encodedSizeWithTag(15, value.socket_current_max_ma)
                // Tag 16 needs a two-byte key, because 16 shifted left by three bits is 128, the
                // first value that no longer fits in one varint byte; tags 1 to 15 use one byte.
                if (value.socket_2_current_max_ma != null) size +=
                        LogUInt32Value.ADAPTER.encodedSizeWithTag(16, value.socket_2_current_max_ma)
                return size
            }

            // Writes set properties in ascending tag order and skips nulls entirely, so an absent
            // reading leaves no bytes on the wire. encodeWithTag writes each sub-message with its
            // key and length prefix.
            override fun encode(writer: ProtoWriter, value: LogPower) {
                if (value.grid_max_voltage_v != null) LogUInt32Value.ADAPTER.encodeWithTag(writer,
                        1, value.grid_max_voltage_v)
                if (value.driver_min_voltage_100mv != null) LogUInt32Value.ADAPTER.encodeWithTag(
                        writer, 2, value.driver_min_voltage_100mv)
                if (value.motor_max_current_ma != null) LogUInt32Value.ADAPTER.encodeWithTag(writer,
                        3, value.motor_max_current_ma)
                if (value.max_power_w != null) LogUInt32Value.ADAPTER.encodeWithTag(writer, 4,
                        value.max_power_w)
                if (value.work_overall_ws != null) LogUInt32Value.ADAPTER.encodeWithTag(writer, 5,
                        value.work_overall_ws)
                if (value.power_limitation_s != null) LogUInt32Value.ADAPTER.encodeWithTag(writer, 6,
                        value.power_limitation_s)
                if (value.max_power_2_w != null) LogUInt32Value.ADAPTER.encodeWithTag(writer, 7,
                        value.max_power_2_w)
                if (value.driver_max_voltage_100mv != null) LogUInt32Value.ADAPTER.encodeWithTag(
                        writer, 8, value.driver_max_voltage_100mv)
                if (value.dc_link_max_voltage_100mv != null) LogUInt32Value.ADAPTER.encodeWithTag(
                        writer, 9, value.dc_link_max_voltage_100mv)
                if (value.dc_link_min_voltage_100mv != null) LogUInt32Value.ADAPTER.encodeWithTag(
                        writer, 10, value.dc_link_min_voltage_100mv)
                if (value.pressure_avg_bar != null) LogUInt32Value.ADAPTER.encodeWithTag(writer, 11,
                        value.pressure_avg_bar)
                if (value.motor_avg_current_ma != null) LogUInt32Value.ADAPTER.encodeWithTag(writer,
                        12, value.motor_avg_current_ma)
                if (value.vibration_max_mmps2 != null) LogUInt32Value.ADAPTER.encodeWithTag(writer,
                        13, value.vibration_max_mmps2)
                if (value.supply_voltage_max_mv != null) LogUInt32Value.ADAPTER.encodeWithTag(
                        writer, 14, value.supply_voltage_max_mv)
                if (value.socket_current_max_ma != null) LogUInt32Value.ADAPTER.encodeWithTag(
                        writer, 15, value.socket_current_max_ma)
                if (value.socket_2_current_max_ma != null) LogUInt32Value.ADAPTER.encodeWithTag(
                        writer, 16, value.socket_2_current_max_ma)
                // Unrecognized bytes go last, so a message that is decoded and re-encoded keeps
                // its unknown data, now placed after all known fields whatever its original
                // position.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end toward the start, so this method
            // emits everything in the opposite order from the forward encode: unknownFields first,
            // then tags 16 down to 1. The finished bytes therefore match the forward encoder's,
            // and any reordering in one method must be mirrored in the other.
            override fun encode(writer: ReverseProtoWriter, value: LogPower) {
                // Written first so that it ends up last in the output, after tag 16, as in the
                // forward encoder.
                writer.writeBytes(value.unknownFields)
                if (value.socket_2_current_max_ma != null)
                        LogUInt32Value.ADAPTER.encodeWithTag(writer, 16,
                        value.socket_2_current_max_ma)
                if (value.socket_current_max_ma != null)
                        LogUInt32Value.ADAPTER.encodeWithTag(writer, 15,
                        value.socket_current_max_ma)
                if (value.supply_voltage_max_mv != null)
                        LogUInt32Value.ADAPTER.encodeWithTag(writer, 14,
                        value.supply_voltage_max_mv)
                if (value.vibration_max_mmps2 != null)
                        LogUInt32Value.ADAPTER.encodeWithTag(writer, 13, value.vibration_max_mmps2)
                if (value.motor_avg_current_ma != null)
                        LogUInt32Value.ADAPTER.encodeWithTag(writer, 12, value.motor_avg_current_ma)
                if (value.pressure_avg_bar != null)
                        LogUInt32Value.ADAPTER.encodeWithTag(writer, 11, value.pressure_avg_bar)
                if (value.dc_link_min_voltage_100mv != null)
                        LogUInt32Value.ADAPTER.encodeWithTag(writer, 10,
                        value.dc_link_min_voltage_100mv)
                if (value.dc_link_max_voltage_100mv != null)
                        LogUInt32Value.ADAPTER.encodeWithTag(writer, 9,
                        value.dc_link_max_voltage_100mv)
                if (value.driver_max_voltage_100mv != null)
                        LogUInt32Value.ADAPTER.encodeWithTag(writer, 8,
                        value.driver_max_voltage_100mv)
                if (value.max_power_2_w != null)
                        LogUInt32Value.ADAPTER.encodeWithTag(writer, 7, value.max_power_2_w)
                if (value.power_limitation_s != null)
                        LogUInt32Value.ADAPTER.encodeWithTag(writer, 6, value.power_limitation_s)
                if (value.work_overall_ws != null)
                        LogUInt32Value.ADAPTER.encodeWithTag(writer, 5, value.work_overall_ws)
                if (value.max_power_w != null)
                        LogUInt32Value.ADAPTER.encodeWithTag(writer, 4, value.max_power_w)
                if (value.motor_max_current_ma != null)
                        LogUInt32Value.ADAPTER.encodeWithTag(writer, 3, value.motor_max_current_ma)
                if (value.driver_min_voltage_100mv != null)
                        LogUInt32Value.ADAPTER.encodeWithTag(writer, 2,
                        value.driver_min_voltage_100mv)
                if (value.grid_max_voltage_v != null)
                        // Tag 1 is written last here so that it comes first in the finished bytes.
                        LogUInt32Value.ADAPTER.encodeWithTag(writer, 1, value.grid_max_voltage_v)
            }

            // Starts every property at null and fills them in while forEachTag walks the input one
            // key at a time. A tag that never appears leaves its property null, which is how
            // absence survives a round trip.
            override fun decode(reader: ProtoReader): LogPower {
                var grid_max_voltage_v: LogUInt32Value? = null
                var driver_min_voltage_100mv: LogUInt32Value? = null
                var motor_max_current_ma: LogUInt32Value? = null
                var max_power_w: LogUInt32Value? = null
                var work_overall_ws: LogUInt32Value? = null
                var power_limitation_s: LogUInt32Value? = null
                var max_power_2_w: LogUInt32Value? = null
                var driver_max_voltage_100mv: LogUInt32Value? = null
                var dc_link_max_voltage_100mv: LogUInt32Value? = null
                var dc_link_min_voltage_100mv: LogUInt32Value? = null
                var pressure_avg_bar: LogUInt32Value? = null
                var motor_avg_current_ma: LogUInt32Value? = null
                var vibration_max_mmps2: LogUInt32Value? = null
                var supply_voltage_max_mv: LogUInt32Value? = null
                var socket_current_max_ma: LogUInt32Value? = null
                var socket_2_current_max_ma: LogUInt32Value? = null
                // forEachTag returns the bytes of every field handed to readUnknownField, so
                // unrecognized tags are kept and become the new message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each case decodes one length-delimited sub-message. If the same tag
                        // appears more than once, the later assignment replaces the earlier value,
                        // so the last occurrence wins.
                        1 -> grid_max_voltage_v = LogUInt32Value.ADAPTER.decode(reader)
                        2 -> driver_min_voltage_100mv = LogUInt32Value.ADAPTER.decode(reader)
                        3 -> motor_max_current_ma = LogUInt32Value.ADAPTER.decode(reader)
                        4 -> max_power_w = LogUInt32Value.ADAPTER.decode(reader)
                        5 -> work_overall_ws = LogUInt32Value.ADAPTER.decode(reader)
                        6 -> power_limitation_s = LogUInt32Value.ADAPTER.decode(reader)
                        7 -> max_power_2_w = LogUInt32Value.ADAPTER.decode(reader)
                        // The class doc counts driver_max_voltage_100mv in steps of 100 mV, so a
                        // stored 245 would stand for 24.5 V. No scaling happens in this adapter,
                        // which passes the sub-message through as decoded.
                        8 -> driver_max_voltage_100mv = LogUInt32Value.ADAPTER.decode(reader)
                        9 -> dc_link_max_voltage_100mv = LogUInt32Value.ADAPTER.decode(reader)
                        10 -> dc_link_min_voltage_100mv = LogUInt32Value.ADAPTER.decode(reader)
                        11 -> pressure_avg_bar = LogUInt32Value.ADAPTER.decode(reader)
                        12 -> motor_avg_current_ma = LogUInt32Value.ADAPTER.decode(reader)
                        13 -> vibration_max_mmps2 = LogUInt32Value.ADAPTER.decode(reader)
                        14 -> supply_voltage_max_mv = LogUInt32Value.ADAPTER.decode(reader)
                        15 -> socket_current_max_ma = LogUInt32Value.ADAPTER.decode(reader)
                        16 -> socket_2_current_max_ma = LogUInt32Value.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments tie each local to its property by name, so this call matches
                // values to properties regardless of parameter order.
                return LogPower(
                    grid_max_voltage_v = grid_max_voltage_v,
                    driver_min_voltage_100mv = driver_min_voltage_100mv,
                    motor_max_current_ma = motor_max_current_ma,
                    max_power_w = max_power_w,
                    work_overall_ws = work_overall_ws,
                    power_limitation_s = power_limitation_s,
                    max_power_2_w = max_power_2_w,
                    driver_max_voltage_100mv = driver_max_voltage_100mv,
                    dc_link_max_voltage_100mv = dc_link_max_voltage_100mv,
                    dc_link_min_voltage_100mv = dc_link_min_voltage_100mv,
                    pressure_avg_bar = pressure_avg_bar,
                    motor_avg_current_ma = motor_avg_current_ma,
                    vibration_max_mmps2 = vibration_max_mmps2,
                    supply_voltage_max_mv = supply_voltage_max_mv,
                    socket_current_max_ma = socket_current_max_ma,
                    socket_2_current_max_ma = socket_2_current_max_ma,
                    unknownFields = unknownFields
                )
            }

            // Produces a copy in which each present reading is replaced by the result of
            // LogUInt32Value's own redact, and absent readings stay null. unknownFields are
            // cleared, because their contents cannot be inspected field by field. None of the
            // sixteen annotations marks a property as redacted, so any hiding of values comes from
            // the nested adapter.
            override fun redact(value: LogPower): LogPower = value.copy(
                grid_max_voltage_v = value.grid_max_voltage_v?.let{
                    // ?.let leaves a null reading null instead of passing null into the nested
                    // redact.
                    LogUInt32Value.ADAPTER.redact(it) },
                driver_min_voltage_100mv = value.driver_min_voltage_100mv?.let{
                    LogUInt32Value.ADAPTER.redact(it) },
                motor_max_current_ma = value.motor_max_current_ma?.let{
                    LogUInt32Value.ADAPTER.redact(it) },
                max_power_w = value.max_power_w?.let{ LogUInt32Value.ADAPTER.redact(it) },
                work_overall_ws = value.work_overall_ws?.let{ LogUInt32Value.ADAPTER.redact(it) },
                power_limitation_s = value.power_limitation_s?.let{
                    LogUInt32Value.ADAPTER.redact(it) },
                max_power_2_w = value.max_power_2_w?.let{ LogUInt32Value.ADAPTER.redact(it) },
                driver_max_voltage_100mv = value.driver_max_voltage_100mv?.let{
                    LogUInt32Value.ADAPTER.redact(it) },
                dc_link_max_voltage_100mv = value.dc_link_max_voltage_100mv?.let{
                    LogUInt32Value.ADAPTER.redact(it) },
                dc_link_min_voltage_100mv = value.dc_link_min_voltage_100mv?.let{
                    LogUInt32Value.ADAPTER.redact(it) },
                pressure_avg_bar = value.pressure_avg_bar?.let{
                    LogUInt32Value.ADAPTER.redact(it) },
                motor_avg_current_ma = value.motor_avg_current_ma?.let{
                    LogUInt32Value.ADAPTER.redact(it) },
                vibration_max_mmps2 = value.vibration_max_mmps2?.let{
                    LogUInt32Value.ADAPTER.redact(it) },
                supply_voltage_max_mv = value.supply_voltage_max_mv?.let{
                    LogUInt32Value.ADAPTER.redact(it) },
                socket_current_max_ma = value.socket_current_max_ma?.let{
                    LogUInt32Value.ADAPTER.redact(it) },
                socket_2_current_max_ma = value.socket_2_current_max_ma?.let{
                    LogUInt32Value.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        // As a const in the companion, this becomes a static field of LogPower, which is where
        // Java serialization looks for the class's stream version.
        private const val serialVersionUID: Long = 0L
    }
}
