/*
 * Holds one cycle record as an immutable protobuf message, plus the adapter that turns it into
 * bytes and back. Most readings are wrapper messages (UInt32Value, SInt32Value or BoolValue), so
 * an absent reading is null rather than zero; seven fields are lists and two are enums with
 * non-null defaults. All byte work goes through LogCycle.ADAPTER. encodedSize must agree byte for
 * byte with both encode paths; the forward path writes tags in ascending order and the reverse
 * path builds the same bytes back to front. decode gathers each tag into locals, keeps whatever it
 * cannot place in unknownFields, and then calls the constructor, which stores lists through
 * immutableCopyOf. equals, hashCode, toString and copy each walk the same field set, so a new
 * field must be added to all of them and to every adapter method.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Each field's wire tag sits in its WireField annotation. OMIT_IDENTITY means the field is left
 * off the wire when it holds its identity value: null for the wrapper fields, and for the two
 * enums the UNKNOWN constant that the adapter tests for. The seven list parameters carry no val
 * because their properties are declared in the class body, where each one passes through
 * immutableCopyOf. unknownFields goes to the Message base class together with ADAPTER.
 */
class LogCycle(
  @field:WireField(
    tag = 2,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "durationS"
  )
  val duration_s: UInt32Value? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "uptimeS"
  )
  val uptime_s: UInt32Value? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "totalUptimeS"
  )
  val total_uptime_s: UInt32Value? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "motorUptimeS"
  )
  val motor_uptime_s: UInt32Value? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "motorTotalTimeS"
  )
  val motor_total_time_s: UInt32Value? = null,
  @field:WireField(
    tag = 21,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "motorMinRpm"
  )
  val motor_min_rpm: UInt32Value? = null,
  @field:WireField(
    tag = 22,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "motorMaxRpm"
  )
  val motor_max_rpm: UInt32Value? = null,
  @field:WireField(
    tag = 41,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "maxPowerW"
  )
  val max_power_w: UInt32Value? = null,
  @field:WireField(
    tag = 42,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "workWs"
  )
  val work_ws: UInt32Value? = null,
  @field:WireField(
    tag = 43,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "motorMaxCurrentMa"
  )
  val motor_max_current_ma: UInt32Value? = null,
  @field:WireField(
    tag = 44,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batteryMaxCurrentMa"
  )
  val battery_max_current_ma: UInt32Value? = null,
  @field:WireField(
    tag = 45,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "minPowerOfMaxRpmW"
  )
  val min_power_of_max_rpm_w: UInt32Value? = null,
  @field:WireField(
    tag = 46,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "dcLinkMaxCurrentMa"
  )
  val dc_link_max_current_ma: UInt32Value? = null,
  @field:WireField(
    tag = 47,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "avgPowerW"
  )
  val avg_power_w: UInt32Value? = null,
  @field:WireField(
    tag = 51,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batteryMinVoltageMv"
  )
  val battery_min_voltage_mv: UInt32Value? = null,
  @field:WireField(
    tag = 52,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batteryMaxVoltageMv"
  )
  val battery_max_voltage_mv: UInt32Value? = null,
  @field:WireField(
    tag = 53,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "dcLinkMaxVoltage100mv"
  )
  val dc_link_max_voltage_100mv: UInt32Value? = null,
  battery_min_voltages_mv: List<Int> = emptyList(),
  battery_max_voltages_mv: List<Int> = emptyList(),
  @field:WireField(
    tag = 61,
    adapter = "com.vellavik.fmpprotobuf.scheme.SInt32Value#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "motorMinTemperatureC"
  )
  val motor_min_temperature_c: SInt32Value? = null,
  @field:WireField(
    tag = 62,
    adapter = "com.vellavik.fmpprotobuf.scheme.SInt32Value#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "motorMaxTemperatureC"
  )
  val motor_max_temperature_c: SInt32Value? = null,
  @field:WireField(
    tag = 63,
    adapter = "com.vellavik.fmpprotobuf.scheme.SInt32Value#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "powerstageMinTemperatureC"
  )
  val powerstage_min_temperature_c: SInt32Value? = null,
  @field:WireField(
    tag = 64,
    adapter = "com.vellavik.fmpprotobuf.scheme.SInt32Value#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "powerstageMaxTemperatureC"
  )
  val powerstage_max_temperature_c: SInt32Value? = null,
  battery_min_temperature_c: List<SInt32Value> = emptyList(),
  battery_max_temperature_c: List<SInt32Value> = emptyList(),
  @field:WireField(
    tag = 81,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "triggerMaxPercent"
  )
  val trigger_max_percent: UInt32Value? = null,
  @field:WireField(
    tag = 82,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "speedPotiMaxPercent"
  )
  val speed_poti_max_percent: UInt32Value? = null,
  @field:WireField(
    tag = 83,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "speedPotiMinPercent"
  )
  val speed_poti_min_percent: UInt32Value? = null,
  @field:WireField(
    tag = 84,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "torquePotiMinPercent"
  )
  val torque_poti_min_percent: UInt32Value? = null,
  @field:WireField(
    tag = 85,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "torquePotiMaxPercent"
  )
  val torque_poti_max_percent: UInt32Value? = null,
  gears_used: List<UInt32Value> = emptyList(),
  @field:WireField(
    tag = 87,
    adapter = "com.vellavik.fmpprotobuf.scheme.BoolValue#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "lightOn"
  )
  val light_on: BoolValue? = null,
  @field:WireField(
    tag = 88,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "speedPotiMinValue"
  )
  val speed_poti_min_value: UInt32Value? = null,
  @field:WireField(
    tag = 89,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "speedPotiMaxValue"
  )
  val speed_poti_max_value: UInt32Value? = null,
  @field:WireField(
    tag = 90,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "torquePotiMinValue"
  )
  val torque_poti_min_value: UInt32Value? = null,
  @field:WireField(
    tag = 91,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "torquePotiMaxValue"
  )
  val torque_poti_max_value: UInt32Value? = null,
  battery_min_soc_percent: List<Int> = emptyList(),
  battery_max_soc_percent: List<Int> = emptyList(),
  @field:WireField(
    tag = 94,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "lightOnDurationS"
  )
  val light_on_duration_s: UInt32Value? = null,
  @field:WireField(
    tag = 95,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "lightDimmedDurationS"
  )
  val light_dimmed_duration_s: UInt32Value? = null,
  @field:WireField(
    tag = 101,
    adapter = "com.vellavik.fmpprotobuf.scheme.DeviceState#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deviceState"
  )
  val device_state: DeviceState = DeviceState.DEVICE_STATE_UNKNOWN,
  @field:WireField(
    tag = 102,
    adapter = "com.vellavik.fmpprotobuf.scheme.PrecutterState#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "precutterState"
  )
  val precutter_state: PrecutterState = PrecutterState.PRECUTTER_STATE_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LogCycle, Nothing>(ADAPTER, unknownFields) {
  // Tag 54 uses the plain UINT32 scalar adapter with PACKED, so the list goes out as one tag, one
  // length and a run of varints, not one tag per value. Elements are Kotlin Int, so a uint32 above
  // Int.MAX_VALUE appears here as a negative Int.
  @field:WireField(
    tag = 54,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.PACKED,
    jsonName = "batteryMinVoltagesMv"
  )
  // The property is declared in the body so the constructor argument can pass through
  // immutableCopyOf. The string names the field for that helper. Because of this step, callers,
  // decode among them, may hand in a mutable list while the property stays typed as List.
  val battery_min_voltages_mv: List<Int> = immutableCopyOf("battery_min_voltages_mv", battery_min_voltages_mv)

  // Same packed uint32 layout as tag 54, with its own tag 55. The two lists are independent:
  // nothing checks that they have the same length or line up by index.
  @field:WireField(
    tag = 55,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.PACKED,
    jsonName = "batteryMaxVoltagesMv"
  )
  // Built through immutableCopyOf in the same way as battery_min_voltages_mv.
  val battery_max_voltages_mv: List<Int> = immutableCopyOf("battery_max_voltages_mv", battery_max_voltages_mv)

  // Tag 65 is REPEATED rather than PACKED because its elements are messages, and only scalars can
  // be packed. Each SInt32Value is written as its own length-delimited entry under tag 65, and
  // decode appends one element per entry it meets.
  @field:WireField(
    tag = 65,
    adapter = "com.vellavik.fmpprotobuf.scheme.SInt32Value#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "batteryMinTemperatureC"
  )
  // Passed through immutableCopyOf like the other list properties, with the field name as the
  // label.
  val battery_min_temperature_c: List<SInt32Value> = immutableCopyOf("battery_min_temperature_c",
      battery_min_temperature_c)

  // Repeated SInt32Value entries under tag 66, laid out the same way as tag 65 and independent of
  // it.
  @field:WireField(
    tag = 66,
    adapter = "com.vellavik.fmpprotobuf.scheme.SInt32Value#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "batteryMaxTemperatureC"
  )
  // Passed through immutableCopyOf like the other list properties.
  val battery_max_temperature_c: List<SInt32Value> = immutableCopyOf("battery_max_temperature_c",
      battery_max_temperature_c)

  // Repeated UInt32Value messages under tag 86: one tag and length per element, in list order.
  // Duplicates are kept as they are.
  @field:WireField(
    tag = 86,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "gearsUsed"
  )
  // Passed through immutableCopyOf, so the stored value is whatever that helper returns for the
  // caller's list.
  val gears_used: List<UInt32Value> = immutableCopyOf("gears_used", gears_used)

  // Packed uint32 values under tag 92, encoded the same way as tags 54 and 55. The code applies no
  // range check, so nothing limits these values to 0..100.
  @field:WireField(
    tag = 92,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.PACKED,
    jsonName = "batteryMinSocPercent"
  )
  // Passed through immutableCopyOf like the other list properties.
  val battery_min_soc_percent: List<Int> = immutableCopyOf("battery_min_soc_percent", battery_min_soc_percent)

  // Packed uint32 values under tag 93, the counterpart list of tag 92, with no length check
  // between the two.
  @field:WireField(
    tag = 93,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.PACKED,
    jsonName = "batteryMaxSocPercent"
  )
  // Passed through immutableCopyOf like the other list properties.
  val battery_max_soc_percent: List<Int> = immutableCopyOf("battery_max_soc_percent", battery_max_soc_percent)

  // HIDDEN keeps newBuilder out of Kotlin source altogether, while the override still fills the
  // Message contract.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  // Throws AssertionError on every call, so a changed message has to be made with copy.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares every field, unknownFields included. Two messages with the same known values but
  // different unrecognized bytes are therefore not equal. Lists compare element by element in
  // order, so [1, 2] and [2, 1] differ, and wrappers compare through their own equals.
  override fun equals(other: Any?): Boolean {
    // The same instance is equal to itself, so the field walk is skipped.
    if (other === this) return true
    // A value of any other type, and null, is never equal. After this check the smart cast lets
    // other's fields be read directly.
    if (other !is LogCycle) return false
    // Bytes kept from unknown tags or unrecognized enum numbers take part in equality, so a decode
    // and re-encode round trip compares equal only if those bytes match too.
    if (unknownFields != other.unknownFields) return false
    if (duration_s != other.duration_s) return false
    if (uptime_s != other.uptime_s) return false
    if (total_uptime_s != other.total_uptime_s) return false
    if (motor_uptime_s != other.motor_uptime_s) return false
    if (motor_total_time_s != other.motor_total_time_s) return false
    if (motor_min_rpm != other.motor_min_rpm) return false
    if (motor_max_rpm != other.motor_max_rpm) return false
    if (max_power_w != other.max_power_w) return false
    if (work_ws != other.work_ws) return false
    if (motor_max_current_ma != other.motor_max_current_ma) return false
    if (battery_max_current_ma != other.battery_max_current_ma) return false
    if (min_power_of_max_rpm_w != other.min_power_of_max_rpm_w) return false
    if (dc_link_max_current_ma != other.dc_link_max_current_ma) return false
    if (avg_power_w != other.avg_power_w) return false
    if (battery_min_voltage_mv != other.battery_min_voltage_mv) return false
    if (battery_max_voltage_mv != other.battery_max_voltage_mv) return false
    if (dc_link_max_voltage_100mv != other.dc_link_max_voltage_100mv) return false
    // The lists use List.equals, which needs the same size and equal elements at each index; two
    // empty lists are equal.
    if (battery_min_voltages_mv != other.battery_min_voltages_mv) return false
    if (battery_max_voltages_mv != other.battery_max_voltages_mv) return false
    if (motor_min_temperature_c != other.motor_min_temperature_c) return false
    if (motor_max_temperature_c != other.motor_max_temperature_c) return false
    if (powerstage_min_temperature_c != other.powerstage_min_temperature_c) return false
    if (powerstage_max_temperature_c != other.powerstage_max_temperature_c) return false
    if (battery_min_temperature_c != other.battery_min_temperature_c) return false
    if (battery_max_temperature_c != other.battery_max_temperature_c) return false
    if (trigger_max_percent != other.trigger_max_percent) return false
    if (speed_poti_max_percent != other.speed_poti_max_percent) return false
    if (speed_poti_min_percent != other.speed_poti_min_percent) return false
    if (torque_poti_min_percent != other.torque_poti_min_percent) return false
    if (torque_poti_max_percent != other.torque_poti_max_percent) return false
    if (gears_used != other.gears_used) return false
    if (light_on != other.light_on) return false
    if (speed_poti_min_value != other.speed_poti_min_value) return false
    if (speed_poti_max_value != other.speed_poti_max_value) return false
    if (torque_poti_min_value != other.torque_poti_min_value) return false
    if (torque_poti_max_value != other.torque_poti_max_value) return false
    if (battery_min_soc_percent != other.battery_min_soc_percent) return false
    if (battery_max_soc_percent != other.battery_max_soc_percent) return false
    if (light_on_duration_s != other.light_on_duration_s) return false
    if (light_dimmed_duration_s != other.light_dimmed_duration_s) return false
    // Enum constants compare by identity, so an unrecognized number kept in unknownFields does not
    // show up here. It shows up only through the unknownFields check above.
    if (device_state != other.device_state) return false
    if (precutter_state != other.precutter_state) return false
    // Reached only when every one of the compared pairs matched.
    return true
  }

  // Combines the same fields as equals, in the same order, by the rule result = result * 37 +
  // fieldHash. An absent wrapper adds 0 and a list adds its List.hashCode. Starting from h after
  // unknownFields, a duration_s that hashes to 5 gives h * 37 + 5, and a missing uptime_s then
  // gives (h * 37 + 5) * 37. Int overflow wraps and does not throw.
  override fun hashCode(): Int {
    // hashCode here is the cache inherited from Message, and 0 means not yet computed. The fields
    // never change after construction, so a stored value stays valid. If the real hash is itself
    // 0, it is simply recomputed on every call.
    var result = hashCode
    if (result == 0) {
      // unknownFields seeds the hash because equals compares it as well, which keeps equal
      // messages hashing equal.
      result = unknownFields.hashCode()
      // The null check yields 0 for an absent wrapper, so an unset field still shifts the running
      // total by one multiply.
      result = result * 37 + (duration_s?.hashCode() ?: 0)
      result = result * 37 + (uptime_s?.hashCode() ?: 0)
      result = result * 37 + (total_uptime_s?.hashCode() ?: 0)
      result = result * 37 + (motor_uptime_s?.hashCode() ?: 0)
      result = result * 37 + (motor_total_time_s?.hashCode() ?: 0)
      result = result * 37 + (motor_min_rpm?.hashCode() ?: 0)
      result = result * 37 + (motor_max_rpm?.hashCode() ?: 0)
      result = result * 37 + (max_power_w?.hashCode() ?: 0)
      result = result * 37 + (work_ws?.hashCode() ?: 0)
      result = result * 37 + (motor_max_current_ma?.hashCode() ?: 0)
      result = result * 37 + (battery_max_current_ma?.hashCode() ?: 0)
      result = result * 37 + (min_power_of_max_rpm_w?.hashCode() ?: 0)
      result = result * 37 + (dc_link_max_current_ma?.hashCode() ?: 0)
      result = result * 37 + (avg_power_w?.hashCode() ?: 0)
      result = result * 37 + (battery_min_voltage_mv?.hashCode() ?: 0)
      result = result * 37 + (battery_max_voltage_mv?.hashCode() ?: 0)
      result = result * 37 + (dc_link_max_voltage_100mv?.hashCode() ?: 0)
      // The lists are never null, so their hash is taken directly. An empty list contributes the
      // standard empty-list hash, not 0.
      result = result * 37 + battery_min_voltages_mv.hashCode()
      result = result * 37 + battery_max_voltages_mv.hashCode()
      result = result * 37 + (motor_min_temperature_c?.hashCode() ?: 0)
      result = result * 37 + (motor_max_temperature_c?.hashCode() ?: 0)
      result = result * 37 + (powerstage_min_temperature_c?.hashCode() ?: 0)
      result = result * 37 + (powerstage_max_temperature_c?.hashCode() ?: 0)
      result = result * 37 + battery_min_temperature_c.hashCode()
      result = result * 37 + battery_max_temperature_c.hashCode()
      result = result * 37 + (trigger_max_percent?.hashCode() ?: 0)
      result = result * 37 + (speed_poti_max_percent?.hashCode() ?: 0)
      result = result * 37 + (speed_poti_min_percent?.hashCode() ?: 0)
      result = result * 37 + (torque_poti_min_percent?.hashCode() ?: 0)
      result = result * 37 + (torque_poti_max_percent?.hashCode() ?: 0)
      result = result * 37 + gears_used.hashCode()
      result = result * 37 + (light_on?.hashCode() ?: 0)
      result = result * 37 + (speed_poti_min_value?.hashCode() ?: 0)
      result = result * 37 + (speed_poti_max_value?.hashCode() ?: 0)
      result = result * 37 + (torque_poti_min_value?.hashCode() ?: 0)
      result = result * 37 + (torque_poti_max_value?.hashCode() ?: 0)
      result = result * 37 + battery_min_soc_percent.hashCode()
      result = result * 37 + battery_max_soc_percent.hashCode()
      result = result * 37 + (light_on_duration_s?.hashCode() ?: 0)
      result = result * 37 + (light_dimmed_duration_s?.hashCode() ?: 0)
      // The enums are non-null and always contribute, so two messages that differ only in
      // device_state hash differently in almost all cases.
      result = result * 37 + device_state.hashCode()
      result = result * 37 + precutter_state.hashCode()
      // Stored in the inherited cache, so later calls return at once.
      hashCode = result
    }
    return result
  }

  // Shows a wrapper field only when it is non-null and a list only when it is non-empty, but
  // always shows both enum states; unknownFields are never shown. A message with only duration_s
  // set prints as LogCycle{duration_s=..., device_state=DEVICE_STATE_UNKNOWN,
  // precutter_state=PRECUTTER_STATE_UNKNOWN}, with the wrapper's own toString in place of the
  // dots.
  override fun toString(): String {
    // Entries are gathered first and joined at the end, so no field needs to handle separators.
    val result = mutableListOf<String>()
    // Each entry embeds the wrapper's own toString, so nested formatting comes from UInt32Value,
    // SInt32Value or BoolValue.
    if (duration_s != null) result += """duration_s=$duration_s"""
    if (uptime_s != null) result += """uptime_s=$uptime_s"""
    if (total_uptime_s != null) result += """total_uptime_s=$total_uptime_s"""
    if (motor_uptime_s != null) result += """motor_uptime_s=$motor_uptime_s"""
    if (motor_total_time_s != null) result += """motor_total_time_s=$motor_total_time_s"""
    if (motor_min_rpm != null) result += """motor_min_rpm=$motor_min_rpm"""
    if (motor_max_rpm != null) result += """motor_max_rpm=$motor_max_rpm"""
    if (max_power_w != null) result += """max_power_w=$max_power_w"""
    if (work_ws != null) result += """work_ws=$work_ws"""
    if (motor_max_current_ma != null) result += """motor_max_current_ma=$motor_max_current_ma"""
    if (battery_max_current_ma != null) result += """battery_max_current_ma=$battery_max_current_ma"""
    if (min_power_of_max_rpm_w != null) result += """min_power_of_max_rpm_w=$min_power_of_max_rpm_w"""
    if (dc_link_max_current_ma != null) result += """dc_link_max_current_ma=$dc_link_max_current_ma"""
    if (avg_power_w != null) result += """avg_power_w=$avg_power_w"""
    if (battery_min_voltage_mv != null) result += """battery_min_voltage_mv=$battery_min_voltage_mv"""
    if (battery_max_voltage_mv != null) result += """battery_max_voltage_mv=$battery_max_voltage_mv"""
    if (dc_link_max_voltage_100mv != null) result += """dc_link_max_voltage_100mv=$dc_link_max_voltage_100mv"""
    // An empty list is skipped, so an empty list and a list that was never set print the same.
    if (battery_min_voltages_mv.isNotEmpty()) result += """battery_min_voltages_mv=$battery_min_voltages_mv"""
    if (battery_max_voltages_mv.isNotEmpty()) result += """battery_max_voltages_mv=$battery_max_voltages_mv"""
    if (motor_min_temperature_c != null) result += """motor_min_temperature_c=$motor_min_temperature_c"""
    if (motor_max_temperature_c != null) result += """motor_max_temperature_c=$motor_max_temperature_c"""
    if (powerstage_min_temperature_c != null) result += """powerstage_min_temperature_c=$powerstage_min_temperature_c"""
    if (powerstage_max_temperature_c != null) result += """powerstage_max_temperature_c=$powerstage_max_temperature_c"""
    if (battery_min_temperature_c.isNotEmpty()) result += """battery_min_temperature_c=$battery_min_temperature_c"""
    if (battery_max_temperature_c.isNotEmpty()) result += """battery_max_temperature_c=$battery_max_temperature_c"""
    if (trigger_max_percent != null) result += """trigger_max_percent=$trigger_max_percent"""
    if (speed_poti_max_percent != null) result += """speed_poti_max_percent=$speed_poti_max_percent"""
    if (speed_poti_min_percent != null) result += """speed_poti_min_percent=$speed_poti_min_percent"""
    if (torque_poti_min_percent != null) result += """torque_poti_min_percent=$torque_poti_min_percent"""
    if (torque_poti_max_percent != null) result += """torque_poti_max_percent=$torque_poti_max_percent"""
    if (gears_used.isNotEmpty()) result += """gears_used=$gears_used"""
    if (light_on != null) result += """light_on=$light_on"""
    if (speed_poti_min_value != null) result += """speed_poti_min_value=$speed_poti_min_value"""
    if (speed_poti_max_value != null) result += """speed_poti_max_value=$speed_poti_max_value"""
    if (torque_poti_min_value != null) result += """torque_poti_min_value=$torque_poti_min_value"""
    if (torque_poti_max_value != null) result += """torque_poti_max_value=$torque_poti_max_value"""
    if (battery_min_soc_percent.isNotEmpty()) result += """battery_min_soc_percent=$battery_min_soc_percent"""
    if (battery_max_soc_percent.isNotEmpty()) result += """battery_max_soc_percent=$battery_max_soc_percent"""
    if (light_on_duration_s != null) result += """light_on_duration_s=$light_on_duration_s"""
    if (light_dimmed_duration_s != null) result += """light_dimmed_duration_s=$light_dimmed_duration_s"""
    // The enums are never null, so they appear even at their UNKNOWN defaults.
    result += """device_state=$device_state"""
    result += """precutter_state=$precutter_state"""
    // Joins with ", " between entries and wraps the whole in LogCycle{ }. With no wrappers or
    // lists set, only the two enum entries remain.
    return result.joinToString(prefix = "LogCycle{", separator = ", ", postfix = "}")
  }

  // Every parameter defaults to this message's current value, so copy(light_on = x) changes one
  // field and keeps the rest, unknownFields included. The result goes back through the
  // constructor, so list arguments get immutableCopyOf again. The call passes its arguments by
  // position, so their order here must match the constructor's parameter order exactly. Many
  // neighbouring parameters share the type UInt32Value, so a swap would still compile and would
  // move values silently from one field to another.
  fun copy(
    duration_s: UInt32Value? = this.duration_s,
    uptime_s: UInt32Value? = this.uptime_s,
    total_uptime_s: UInt32Value? = this.total_uptime_s,
    motor_uptime_s: UInt32Value? = this.motor_uptime_s,
    motor_total_time_s: UInt32Value? = this.motor_total_time_s,
    motor_min_rpm: UInt32Value? = this.motor_min_rpm,
    motor_max_rpm: UInt32Value? = this.motor_max_rpm,
    max_power_w: UInt32Value? = this.max_power_w,
    work_ws: UInt32Value? = this.work_ws,
    motor_max_current_ma: UInt32Value? = this.motor_max_current_ma,
    battery_max_current_ma: UInt32Value? = this.battery_max_current_ma,
    min_power_of_max_rpm_w: UInt32Value? = this.min_power_of_max_rpm_w,
    dc_link_max_current_ma: UInt32Value? = this.dc_link_max_current_ma,
    avg_power_w: UInt32Value? = this.avg_power_w,
    battery_min_voltage_mv: UInt32Value? = this.battery_min_voltage_mv,
    battery_max_voltage_mv: UInt32Value? = this.battery_max_voltage_mv,
    dc_link_max_voltage_100mv: UInt32Value? = this.dc_link_max_voltage_100mv,
    battery_min_voltages_mv: List<Int> = this.battery_min_voltages_mv,
    battery_max_voltages_mv: List<Int> = this.battery_max_voltages_mv,
    motor_min_temperature_c: SInt32Value? = this.motor_min_temperature_c,
    motor_max_temperature_c: SInt32Value? = this.motor_max_temperature_c,
    powerstage_min_temperature_c: SInt32Value? = this.powerstage_min_temperature_c,
    powerstage_max_temperature_c: SInt32Value? = this.powerstage_max_temperature_c,
    battery_min_temperature_c: List<SInt32Value> = this.battery_min_temperature_c,
    battery_max_temperature_c: List<SInt32Value> = this.battery_max_temperature_c,
    trigger_max_percent: UInt32Value? = this.trigger_max_percent,
    speed_poti_max_percent: UInt32Value? = this.speed_poti_max_percent,
    speed_poti_min_percent: UInt32Value? = this.speed_poti_min_percent,
    torque_poti_min_percent: UInt32Value? = this.torque_poti_min_percent,
    torque_poti_max_percent: UInt32Value? = this.torque_poti_max_percent,
    gears_used: List<UInt32Value> = this.gears_used,
    light_on: BoolValue? = this.light_on,
    speed_poti_min_value: UInt32Value? = this.speed_poti_min_value,
    speed_poti_max_value: UInt32Value? = this.speed_poti_max_value,
    torque_poti_min_value: UInt32Value? = this.torque_poti_min_value,
    torque_poti_max_value: UInt32Value? = this.torque_poti_max_value,
    battery_min_soc_percent: List<Int> = this.battery_min_soc_percent,
    battery_max_soc_percent: List<Int> = this.battery_max_soc_percent,
    light_on_duration_s: UInt32Value? = this.light_on_duration_s,
    light_dimmed_duration_s: UInt32Value? = this.light_dimmed_duration_s,
    device_state: DeviceState = this.device_state,
    precutter_state: PrecutterState = this.precutter_state,
    unknownFields: ByteString = this.unknownFields
  ): LogCycle = LogCycle(duration_s, uptime_s, total_uptime_s, motor_uptime_s,
      motor_total_time_s, motor_min_rpm, motor_max_rpm, max_power_w, work_ws, motor_max_current_ma,
      battery_max_current_ma, min_power_of_max_rpm_w, dc_link_max_current_ma, avg_power_w,
      battery_min_voltage_mv, battery_max_voltage_mv, dc_link_max_voltage_100mv,
      battery_min_voltages_mv, battery_max_voltages_mv, motor_min_temperature_c,
      motor_max_temperature_c, powerstage_min_temperature_c, powerstage_max_temperature_c,
      battery_min_temperature_c, battery_max_temperature_c, trigger_max_percent,
      speed_poti_max_percent, speed_poti_min_percent, torque_poti_min_percent,
      torque_poti_max_percent, gears_used, light_on, speed_poti_min_value, speed_poti_max_value,
      torque_poti_min_value, torque_poti_max_value, battery_min_soc_percent,
      battery_max_soc_percent, light_on_duration_s, light_dimmed_duration_s, device_state,
      precutter_state, unknownFields)

  // Holds the adapter that all serialization of LogCycle goes through.
  companion object {
    // Fixed version id for Java serialization of this class.
    private const val serialVersionUID: Long = 0L

    // The Message base class receives this adapter in its constructor. JvmField exposes it as a
    // static field, so lookups of the form LogCycle#ADAPTER, like those written in the WireField
    // annotations for other types, can find it. The arguments declare a length-delimited message
    // type, the type URL used when it is packed into an Any, proto3 rules, no identity value, and
    // the name of the .proto source file.
    @JvmField
    val ADAPTER: ProtoAdapter<LogCycle> = object : ProtoAdapter<LogCycle>(
      FieldEncoding.LENGTH_DELIMITED, 
      LogCycle::class, 
      "type.googleapis.com/FMP.LogCycle", 
      Syntax.PROTO_3, 
      null, 
      "_fmp_msg.proto"
    ) {
      // Returns the exact number of bytes encode will write: the size of unknownFields plus each
      // field's tag-and-value size. encodedSizeWithTag gives 0 for a null wrapper or an empty
      // list, so absent fields cost nothing. An enclosing message's forward writer uses this
      // figure as the length prefix, so any field whose emission rule differs between this method
      // and the encode methods breaks the framing.
      override fun encodedSize(`value`: LogCycle): Int {
        // Unknown bytes are counted as stored, since both encode methods copy them out unchanged.
        var size = value.unknownFields.size
        // For a wrapper this covers the tag varint, the nested length and the wrapper's own body;
        // for null it is 0.
        size += UInt32Value.ADAPTER.encodedSizeWithTag(2, value.duration_s)
        size += UInt32Value.ADAPTER.encodedSizeWithTag(5, value.uptime_s)
        size += UInt32Value.ADAPTER.encodedSizeWithTag(6, value.total_uptime_s)
        size += UInt32Value.ADAPTER.encodedSizeWithTag(7, value.motor_uptime_s)
        size += UInt32Value.ADAPTER.encodedSizeWithTag(8, value.motor_total_time_s)
        size += UInt32Value.ADAPTER.encodedSizeWithTag(21, value.motor_min_rpm)
        size += UInt32Value.ADAPTER.encodedSizeWithTag(22, value.motor_max_rpm)
        size += UInt32Value.ADAPTER.encodedSizeWithTag(41, value.max_power_w)
        size += UInt32Value.ADAPTER.encodedSizeWithTag(42, value.work_ws)
        size += UInt32Value.ADAPTER.encodedSizeWithTag(43, value.motor_max_current_ma)
        size += UInt32Value.ADAPTER.encodedSizeWithTag(44, value.battery_max_current_ma)
        size += UInt32Value.ADAPTER.encodedSizeWithTag(45, value.min_power_of_max_rpm_w)
        size += UInt32Value.ADAPTER.encodedSizeWithTag(46, value.dc_link_max_current_ma)
        size += UInt32Value.ADAPTER.encodedSizeWithTag(47, value.avg_power_w)
        size += UInt32Value.ADAPTER.encodedSizeWithTag(51, value.battery_min_voltage_mv)
        size += UInt32Value.ADAPTER.encodedSizeWithTag(52, value.battery_max_voltage_mv)
        size += UInt32Value.ADAPTER.encodedSizeWithTag(53, value.dc_link_max_voltage_100mv)
        // A packed list costs one tag, one length and all of its varints; an empty list adds 0.
        size += ProtoAdapter.UINT32.asPacked().encodedSizeWithTag(54, value.battery_min_voltages_mv)
        size += ProtoAdapter.UINT32.asPacked().encodedSizeWithTag(55, value.battery_max_voltages_mv)
        size += SInt32Value.ADAPTER.encodedSizeWithTag(61, value.motor_min_temperature_c)
        size += SInt32Value.ADAPTER.encodedSizeWithTag(62, value.motor_max_temperature_c)
        size += SInt32Value.ADAPTER.encodedSizeWithTag(63, value.powerstage_min_temperature_c)
        size += SInt32Value.ADAPTER.encodedSizeWithTag(64, value.powerstage_max_temperature_c)
        // Repeated messages cost one tag and one length per element, so three temperatures cost
        // three tags.
        size += SInt32Value.ADAPTER.asRepeated().encodedSizeWithTag(65, value.battery_min_temperature_c)
        size += SInt32Value.ADAPTER.asRepeated().encodedSizeWithTag(66, value.battery_max_temperature_c)
        size += UInt32Value.ADAPTER.encodedSizeWithTag(81, value.trigger_max_percent)
        size += UInt32Value.ADAPTER.encodedSizeWithTag(82, value.speed_poti_max_percent)
        size += UInt32Value.ADAPTER.encodedSizeWithTag(83, value.speed_poti_min_percent)
        size += UInt32Value.ADAPTER.encodedSizeWithTag(84, value.torque_poti_min_percent)
        size += UInt32Value.ADAPTER.encodedSizeWithTag(85, value.torque_poti_max_percent)
        size += UInt32Value.ADAPTER.asRepeated().encodedSizeWithTag(86, value.gears_used)
        size += BoolValue.ADAPTER.encodedSizeWithTag(87, value.light_on)
        size += UInt32Value.ADAPTER.encodedSizeWithTag(88, value.speed_poti_min_value)
        size += UInt32Value.ADAPTER.encodedSizeWithTag(89, value.speed_poti_max_value)
        size += UInt32Value.ADAPTER.encodedSizeWithTag(90, value.torque_poti_min_value)
        size += UInt32Value.ADAPTER.encodedSizeWithTag(91, value.torque_poti_max_value)
        size += ProtoAdapter.UINT32.asPacked().encodedSizeWithTag(92, value.battery_min_soc_percent)
        size += ProtoAdapter.UINT32.asPacked().encodedSizeWithTag(93, value.battery_max_soc_percent)
        size += UInt32Value.ADAPTER.encodedSizeWithTag(94, value.light_on_duration_s)
        size += UInt32Value.ADAPTER.encodedSizeWithTag(95, value.light_dimmed_duration_s)
        // The enum is non-null, so skipping the default is done by hand here, using the same test
        // as both encode methods. A state equal to DEVICE_STATE_UNKNOWN therefore adds 0 bytes.
        if (value.device_state != DeviceState.DEVICE_STATE_UNKNOWN) size +=
            DeviceState.ADAPTER.encodedSizeWithTag(101, value.device_state)
        if (value.precutter_state != PrecutterState.PRECUTTER_STATE_UNKNOWN) size +=
            PrecutterState.ADAPTER.encodedSizeWithTag(102, value.precutter_state)
        // The total is not cached. Each call walks all the fields again.
        return size
      }

      // Writes the fields in ascending tag order and appends unknownFields last, so bytes kept
      // from decode follow the known fields. The per-field adapter calls skip null wrappers and
      // empty lists themselves, so only the two enums need explicit guards.
      override fun encode(writer: ProtoWriter, `value`: LogCycle) {
        // Null writes nothing. Otherwise it writes the tag, the length and the nested message.
        UInt32Value.ADAPTER.encodeWithTag(writer, 2, value.duration_s)
        UInt32Value.ADAPTER.encodeWithTag(writer, 5, value.uptime_s)
        UInt32Value.ADAPTER.encodeWithTag(writer, 6, value.total_uptime_s)
        UInt32Value.ADAPTER.encodeWithTag(writer, 7, value.motor_uptime_s)
        UInt32Value.ADAPTER.encodeWithTag(writer, 8, value.motor_total_time_s)
        UInt32Value.ADAPTER.encodeWithTag(writer, 21, value.motor_min_rpm)
        UInt32Value.ADAPTER.encodeWithTag(writer, 22, value.motor_max_rpm)
        UInt32Value.ADAPTER.encodeWithTag(writer, 41, value.max_power_w)
        UInt32Value.ADAPTER.encodeWithTag(writer, 42, value.work_ws)
        UInt32Value.ADAPTER.encodeWithTag(writer, 43, value.motor_max_current_ma)
        UInt32Value.ADAPTER.encodeWithTag(writer, 44, value.battery_max_current_ma)
        UInt32Value.ADAPTER.encodeWithTag(writer, 45, value.min_power_of_max_rpm_w)
        UInt32Value.ADAPTER.encodeWithTag(writer, 46, value.dc_link_max_current_ma)
        UInt32Value.ADAPTER.encodeWithTag(writer, 47, value.avg_power_w)
        UInt32Value.ADAPTER.encodeWithTag(writer, 51, value.battery_min_voltage_mv)
        UInt32Value.ADAPTER.encodeWithTag(writer, 52, value.battery_max_voltage_mv)
        UInt32Value.ADAPTER.encodeWithTag(writer, 53, value.dc_link_max_voltage_100mv)
        // Writes one tag and length for the whole list, or nothing when the list is empty.
        ProtoAdapter.UINT32.asPacked().encodeWithTag(writer, 54, value.battery_min_voltages_mv)
        ProtoAdapter.UINT32.asPacked().encodeWithTag(writer, 55, value.battery_max_voltages_mv)
        SInt32Value.ADAPTER.encodeWithTag(writer, 61, value.motor_min_temperature_c)
        SInt32Value.ADAPTER.encodeWithTag(writer, 62, value.motor_max_temperature_c)
        SInt32Value.ADAPTER.encodeWithTag(writer, 63, value.powerstage_min_temperature_c)
        SInt32Value.ADAPTER.encodeWithTag(writer, 64, value.powerstage_max_temperature_c)
        // Writes one tagged entry per element, in list order, which decode reads back in the same
        // order.
        SInt32Value.ADAPTER.asRepeated().encodeWithTag(writer, 65, value.battery_min_temperature_c)
        SInt32Value.ADAPTER.asRepeated().encodeWithTag(writer, 66, value.battery_max_temperature_c)
        UInt32Value.ADAPTER.encodeWithTag(writer, 81, value.trigger_max_percent)
        UInt32Value.ADAPTER.encodeWithTag(writer, 82, value.speed_poti_max_percent)
        UInt32Value.ADAPTER.encodeWithTag(writer, 83, value.speed_poti_min_percent)
        UInt32Value.ADAPTER.encodeWithTag(writer, 84, value.torque_poti_min_percent)
        UInt32Value.ADAPTER.encodeWithTag(writer, 85, value.torque_poti_max_percent)
        UInt32Value.ADAPTER.asRepeated().encodeWithTag(writer, 86, value.gears_used)
        BoolValue.ADAPTER.encodeWithTag(writer, 87, value.light_on)
        UInt32Value.ADAPTER.encodeWithTag(writer, 88, value.speed_poti_min_value)
        UInt32Value.ADAPTER.encodeWithTag(writer, 89, value.speed_poti_max_value)
        UInt32Value.ADAPTER.encodeWithTag(writer, 90, value.torque_poti_min_value)
        UInt32Value.ADAPTER.encodeWithTag(writer, 91, value.torque_poti_max_value)
        ProtoAdapter.UINT32.asPacked().encodeWithTag(writer, 92, value.battery_min_soc_percent)
        ProtoAdapter.UINT32.asPacked().encodeWithTag(writer, 93, value.battery_max_soc_percent)
        UInt32Value.ADAPTER.encodeWithTag(writer, 94, value.light_on_duration_s)
        UInt32Value.ADAPTER.encodeWithTag(writer, 95, value.light_dimmed_duration_s)
        // The same test as in encodedSize; if either side dropped it, the size and the bytes would
        // disagree.
        if (value.device_state != DeviceState.DEVICE_STATE_UNKNOWN)
          DeviceState.ADAPTER.encodeWithTag(writer, 101, value.device_state)
        if (value.precutter_state != PrecutterState.PRECUTTER_STATE_UNKNOWN)
          PrecutterState.ADAPTER.encodeWithTag(writer, 102, value.precutter_state)
        // This includes enum numbers that decode did not recognize, so they reappear after tag
        // 102, not at their first position.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end toward the front, so the calls here run
      // in exactly the reverse order of the forward method: unknownFields first, then tags from
      // 102 down to 2. The finished bytes match the forward path, with tag 2 first and the unknown
      // bytes last. A field added to one encode method must be added to the other at the mirrored
      // position.
      override fun encode(writer: ReverseProtoWriter, `value`: LogCycle) {
        // Written first so that it lands at the end of the output.
        writer.writeBytes(value.unknownFields)
        // The same skip rule as encodedSize and the forward path, applied here before tag 101
        // because of the reversed order.
        if (value.precutter_state != PrecutterState.PRECUTTER_STATE_UNKNOWN)
          PrecutterState.ADAPTER.encodeWithTag(writer, 102, value.precutter_state)
        if (value.device_state != DeviceState.DEVICE_STATE_UNKNOWN)
          DeviceState.ADAPTER.encodeWithTag(writer, 101, value.device_state)
        UInt32Value.ADAPTER.encodeWithTag(writer, 95, value.light_dimmed_duration_s)
        UInt32Value.ADAPTER.encodeWithTag(writer, 94, value.light_on_duration_s)
        ProtoAdapter.UINT32.asPacked().encodeWithTag(writer, 93, value.battery_max_soc_percent)
        ProtoAdapter.UINT32.asPacked().encodeWithTag(writer, 92, value.battery_min_soc_percent)
        UInt32Value.ADAPTER.encodeWithTag(writer, 91, value.torque_poti_max_value)
        UInt32Value.ADAPTER.encodeWithTag(writer, 90, value.torque_poti_min_value)
        UInt32Value.ADAPTER.encodeWithTag(writer, 89, value.speed_poti_max_value)
        UInt32Value.ADAPTER.encodeWithTag(writer, 88, value.speed_poti_min_value)
        BoolValue.ADAPTER.encodeWithTag(writer, 87, value.light_on)
        // The reverse writer handles element order inside the repeated helper, so gears_used still
        // comes out in list order.
        UInt32Value.ADAPTER.asRepeated().encodeWithTag(writer, 86, value.gears_used)
        UInt32Value.ADAPTER.encodeWithTag(writer, 85, value.torque_poti_max_percent)
        UInt32Value.ADAPTER.encodeWithTag(writer, 84, value.torque_poti_min_percent)
        UInt32Value.ADAPTER.encodeWithTag(writer, 83, value.speed_poti_min_percent)
        UInt32Value.ADAPTER.encodeWithTag(writer, 82, value.speed_poti_max_percent)
        UInt32Value.ADAPTER.encodeWithTag(writer, 81, value.trigger_max_percent)
        SInt32Value.ADAPTER.asRepeated().encodeWithTag(writer, 66, value.battery_max_temperature_c)
        SInt32Value.ADAPTER.asRepeated().encodeWithTag(writer, 65, value.battery_min_temperature_c)
        SInt32Value.ADAPTER.encodeWithTag(writer, 64, value.powerstage_max_temperature_c)
        SInt32Value.ADAPTER.encodeWithTag(writer, 63, value.powerstage_min_temperature_c)
        SInt32Value.ADAPTER.encodeWithTag(writer, 62, value.motor_max_temperature_c)
        SInt32Value.ADAPTER.encodeWithTag(writer, 61, value.motor_min_temperature_c)
        ProtoAdapter.UINT32.asPacked().encodeWithTag(writer, 55, value.battery_max_voltages_mv)
        ProtoAdapter.UINT32.asPacked().encodeWithTag(writer, 54, value.battery_min_voltages_mv)
        UInt32Value.ADAPTER.encodeWithTag(writer, 53, value.dc_link_max_voltage_100mv)
        UInt32Value.ADAPTER.encodeWithTag(writer, 52, value.battery_max_voltage_mv)
        UInt32Value.ADAPTER.encodeWithTag(writer, 51, value.battery_min_voltage_mv)
        UInt32Value.ADAPTER.encodeWithTag(writer, 47, value.avg_power_w)
        UInt32Value.ADAPTER.encodeWithTag(writer, 46, value.dc_link_max_current_ma)
        UInt32Value.ADAPTER.encodeWithTag(writer, 45, value.min_power_of_max_rpm_w)
        UInt32Value.ADAPTER.encodeWithTag(writer, 44, value.battery_max_current_ma)
        UInt32Value.ADAPTER.encodeWithTag(writer, 43, value.motor_max_current_ma)
        UInt32Value.ADAPTER.encodeWithTag(writer, 42, value.work_ws)
        UInt32Value.ADAPTER.encodeWithTag(writer, 41, value.max_power_w)
        UInt32Value.ADAPTER.encodeWithTag(writer, 22, value.motor_max_rpm)
        UInt32Value.ADAPTER.encodeWithTag(writer, 21, value.motor_min_rpm)
        UInt32Value.ADAPTER.encodeWithTag(writer, 8, value.motor_total_time_s)
        UInt32Value.ADAPTER.encodeWithTag(writer, 7, value.motor_uptime_s)
        UInt32Value.ADAPTER.encodeWithTag(writer, 6, value.total_uptime_s)
        UInt32Value.ADAPTER.encodeWithTag(writer, 5, value.uptime_s)
        // Written last, so tag 2 ends up at the front of the output.
        UInt32Value.ADAPTER.encodeWithTag(writer, 2, value.duration_s)
      }

      // Collects values into locals while forEachTag walks the input, then builds one LogCycle at
      // the end. A singular field that appears more than once keeps only its last occurrence,
      // because each arm just reassigns; the list fields append, so their order is the order on
      // the wire. Fields missing from the input keep the starting values set here, which match the
      // constructor defaults.
      override fun decode(reader: ProtoReader): LogCycle {
        // null stands for a tag that never appeared, and it stays null in the result.
        var duration_s: UInt32Value? = null
        var uptime_s: UInt32Value? = null
        var total_uptime_s: UInt32Value? = null
        var motor_uptime_s: UInt32Value? = null
        var motor_total_time_s: UInt32Value? = null
        var motor_min_rpm: UInt32Value? = null
        var motor_max_rpm: UInt32Value? = null
        var max_power_w: UInt32Value? = null
        var work_ws: UInt32Value? = null
        var motor_max_current_ma: UInt32Value? = null
        var battery_max_current_ma: UInt32Value? = null
        var min_power_of_max_rpm_w: UInt32Value? = null
        var dc_link_max_current_ma: UInt32Value? = null
        var avg_power_w: UInt32Value? = null
        var battery_min_voltage_mv: UInt32Value? = null
        var battery_max_voltage_mv: UInt32Value? = null
        var dc_link_max_voltage_100mv: UInt32Value? = null
        // The lists are mutable only while decoding; the constructor passes them through
        // immutableCopyOf.
        val battery_min_voltages_mv = mutableListOf<Int>()
        val battery_max_voltages_mv = mutableListOf<Int>()
        var motor_min_temperature_c: SInt32Value? = null
        var motor_max_temperature_c: SInt32Value? = null
        var powerstage_min_temperature_c: SInt32Value? = null
        var powerstage_max_temperature_c: SInt32Value? = null
        val battery_min_temperature_c = mutableListOf<SInt32Value>()
        val battery_max_temperature_c = mutableListOf<SInt32Value>()
        var trigger_max_percent: UInt32Value? = null
        var speed_poti_max_percent: UInt32Value? = null
        var speed_poti_min_percent: UInt32Value? = null
        var torque_poti_min_percent: UInt32Value? = null
        var torque_poti_max_percent: UInt32Value? = null
        val gears_used = mutableListOf<UInt32Value>()
        var light_on: BoolValue? = null
        var speed_poti_min_value: UInt32Value? = null
        var speed_poti_max_value: UInt32Value? = null
        var torque_poti_min_value: UInt32Value? = null
        var torque_poti_max_value: UInt32Value? = null
        val battery_min_soc_percent = mutableListOf<Int>()
        val battery_max_soc_percent = mutableListOf<Int>()
        var light_on_duration_s: UInt32Value? = null
        var light_dimmed_duration_s: UInt32Value? = null
        // The UNKNOWN constants stand in until tag 101 or 102 is read with a number the enum
        // adapter accepts.
        var device_state: DeviceState = DeviceState.DEVICE_STATE_UNKNOWN
        var precutter_state: PrecutterState = PrecutterState.PRECUTTER_STATE_UNKNOWN
        // forEachTag returns the bytes of every tag that was handed to readUnknownField or
        // addUnknownField, and those bytes become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Reads a length-delimited sub-message through the wrapper's own adapter. A second tag
            // 2 replaces the first.
            2 -> duration_s = UInt32Value.ADAPTER.decode(reader)
            5 -> uptime_s = UInt32Value.ADAPTER.decode(reader)
            6 -> total_uptime_s = UInt32Value.ADAPTER.decode(reader)
            7 -> motor_uptime_s = UInt32Value.ADAPTER.decode(reader)
            8 -> motor_total_time_s = UInt32Value.ADAPTER.decode(reader)
            21 -> motor_min_rpm = UInt32Value.ADAPTER.decode(reader)
            22 -> motor_max_rpm = UInt32Value.ADAPTER.decode(reader)
            41 -> max_power_w = UInt32Value.ADAPTER.decode(reader)
            42 -> work_ws = UInt32Value.ADAPTER.decode(reader)
            43 -> motor_max_current_ma = UInt32Value.ADAPTER.decode(reader)
            44 -> battery_max_current_ma = UInt32Value.ADAPTER.decode(reader)
            45 -> min_power_of_max_rpm_w = UInt32Value.ADAPTER.decode(reader)
            46 -> dc_link_max_current_ma = UInt32Value.ADAPTER.decode(reader)
            47 -> avg_power_w = UInt32Value.ADAPTER.decode(reader)
            51 -> battery_min_voltage_mv = UInt32Value.ADAPTER.decode(reader)
            52 -> battery_max_voltage_mv = UInt32Value.ADAPTER.decode(reader)
            53 -> dc_link_max_voltage_100mv = UInt32Value.ADAPTER.decode(reader)
            // Each call adds one value. The tag may be met many times, and every value is
            // appended.
            54 -> battery_min_voltages_mv.add(ProtoAdapter.UINT32.decode(reader))
            55 -> battery_max_voltages_mv.add(ProtoAdapter.UINT32.decode(reader))
            61 -> motor_min_temperature_c = SInt32Value.ADAPTER.decode(reader)
            62 -> motor_max_temperature_c = SInt32Value.ADAPTER.decode(reader)
            63 -> powerstage_min_temperature_c = SInt32Value.ADAPTER.decode(reader)
            64 -> powerstage_max_temperature_c = SInt32Value.ADAPTER.decode(reader)
            // Each occurrence of tag 65 decodes one whole SInt32Value and appends it.
            65 -> battery_min_temperature_c.add(SInt32Value.ADAPTER.decode(reader))
            66 -> battery_max_temperature_c.add(SInt32Value.ADAPTER.decode(reader))
            81 -> trigger_max_percent = UInt32Value.ADAPTER.decode(reader)
            82 -> speed_poti_max_percent = UInt32Value.ADAPTER.decode(reader)
            83 -> speed_poti_min_percent = UInt32Value.ADAPTER.decode(reader)
            84 -> torque_poti_min_percent = UInt32Value.ADAPTER.decode(reader)
            85 -> torque_poti_max_percent = UInt32Value.ADAPTER.decode(reader)
            // Each occurrence of tag 86 adds one element, duplicates included.
            86 -> gears_used.add(UInt32Value.ADAPTER.decode(reader))
            87 -> light_on = BoolValue.ADAPTER.decode(reader)
            88 -> speed_poti_min_value = UInt32Value.ADAPTER.decode(reader)
            89 -> speed_poti_max_value = UInt32Value.ADAPTER.decode(reader)
            90 -> torque_poti_min_value = UInt32Value.ADAPTER.decode(reader)
            91 -> torque_poti_max_value = UInt32Value.ADAPTER.decode(reader)
            92 -> battery_min_soc_percent.add(ProtoAdapter.UINT32.decode(reader))
            93 -> battery_max_soc_percent.add(ProtoAdapter.UINT32.decode(reader))
            94 -> light_on_duration_s = UInt32Value.ADAPTER.decode(reader)
            95 -> light_dimmed_duration_s = UInt32Value.ADAPTER.decode(reader)
            // Enum values this build doesn't know are kept as unknown fields.
            101 -> try {
              // On success the state is replaced. On an unrecognized number the variable keeps its
              // previous value, which is DEVICE_STATE_UNKNOWN unless an earlier tag 101 set it.
              device_state = DeviceState.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // e.value is the number that was read. Storing it as a VARINT under the same tag
              // lets both encode methods write it out again from unknownFields, though after the
              // known fields rather than in tag order.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            102 -> try {
              // Handled like tag 101. A later valid tag 102 overrides an earlier one.
              precutter_state = PrecutterState.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // The unrecognized precutter number goes into unknownFields under tag 102, as a
              // VARINT.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // Unlike copy's positional call, this one uses named arguments, so the order of parameters
        // does not matter here. The collected unknown bytes become the new message's
        // unknownFields.
        return LogCycle(
          duration_s = duration_s,
          uptime_s = uptime_s,
          total_uptime_s = total_uptime_s,
          motor_uptime_s = motor_uptime_s,
          motor_total_time_s = motor_total_time_s,
          motor_min_rpm = motor_min_rpm,
          motor_max_rpm = motor_max_rpm,
          max_power_w = max_power_w,
          work_ws = work_ws,
          motor_max_current_ma = motor_max_current_ma,
          battery_max_current_ma = battery_max_current_ma,
          min_power_of_max_rpm_w = min_power_of_max_rpm_w,
          dc_link_max_current_ma = dc_link_max_current_ma,
          avg_power_w = avg_power_w,
          battery_min_voltage_mv = battery_min_voltage_mv,
          battery_max_voltage_mv = battery_max_voltage_mv,
          dc_link_max_voltage_100mv = dc_link_max_voltage_100mv,
          battery_min_voltages_mv = battery_min_voltages_mv,
          battery_max_voltages_mv = battery_max_voltages_mv,
          motor_min_temperature_c = motor_min_temperature_c,
          motor_max_temperature_c = motor_max_temperature_c,
          powerstage_min_temperature_c = powerstage_min_temperature_c,
          powerstage_max_temperature_c = powerstage_max_temperature_c,
          battery_min_temperature_c = battery_min_temperature_c,
          battery_max_temperature_c = battery_max_temperature_c,
          trigger_max_percent = trigger_max_percent,
          speed_poti_max_percent = speed_poti_max_percent,
          speed_poti_min_percent = speed_poti_min_percent,
          torque_poti_min_percent = torque_poti_min_percent,
          torque_poti_max_percent = torque_poti_max_percent,
          gears_used = gears_used,
          light_on = light_on,
          speed_poti_min_value = speed_poti_min_value,
          speed_poti_max_value = speed_poti_max_value,
          torque_poti_min_value = torque_poti_min_value,
          torque_poti_max_value = torque_poti_max_value,
          battery_min_soc_percent = battery_min_soc_percent,
          battery_max_soc_percent = battery_max_soc_percent,
          light_on_duration_s = light_on_duration_s,
          light_dimmed_duration_s = light_dimmed_duration_s,
          device_state = device_state,
          precutter_state = precutter_state,
          unknownFields = unknownFields
        )
      }

      // Packed scalar lists and enum states are left as they are.
      override fun redact(`value`: LogCycle): LogCycle = value.copy(
        duration_s = value.duration_s?.let(UInt32Value.ADAPTER::redact),
        uptime_s = value.uptime_s?.let(UInt32Value.ADAPTER::redact),
        total_uptime_s = value.total_uptime_s?.let(UInt32Value.ADAPTER::redact),
        motor_uptime_s = value.motor_uptime_s?.let(UInt32Value.ADAPTER::redact),
        motor_total_time_s = value.motor_total_time_s?.let(UInt32Value.ADAPTER::redact),
        motor_min_rpm = value.motor_min_rpm?.let(UInt32Value.ADAPTER::redact),
        motor_max_rpm = value.motor_max_rpm?.let(UInt32Value.ADAPTER::redact),
        max_power_w = value.max_power_w?.let(UInt32Value.ADAPTER::redact),
        work_ws = value.work_ws?.let(UInt32Value.ADAPTER::redact),
        motor_max_current_ma = value.motor_max_current_ma?.let(UInt32Value.ADAPTER::redact),
        battery_max_current_ma = value.battery_max_current_ma?.let(UInt32Value.ADAPTER::redact),
        min_power_of_max_rpm_w = value.min_power_of_max_rpm_w?.let(UInt32Value.ADAPTER::redact),
        dc_link_max_current_ma = value.dc_link_max_current_ma?.let(UInt32Value.ADAPTER::redact),
        avg_power_w = value.avg_power_w?.let(UInt32Value.ADAPTER::redact),
        battery_min_voltage_mv = value.battery_min_voltage_mv?.let(UInt32Value.ADAPTER::redact),
        battery_max_voltage_mv = value.battery_max_voltage_mv?.let(UInt32Value.ADAPTER::redact),
        dc_link_max_voltage_100mv = value.dc_link_max_voltage_100mv?.let(UInt32Value.ADAPTER::redact),
        motor_min_temperature_c = value.motor_min_temperature_c?.let(SInt32Value.ADAPTER::redact),
        motor_max_temperature_c = value.motor_max_temperature_c?.let(SInt32Value.ADAPTER::redact),
        powerstage_min_temperature_c = value.powerstage_min_temperature_c?.let(SInt32Value.ADAPTER::redact),
        powerstage_max_temperature_c = value.powerstage_max_temperature_c?.let(SInt32Value.ADAPTER::redact),
        battery_min_temperature_c = value.battery_min_temperature_c.redactElements(SInt32Value.ADAPTER),
        battery_max_temperature_c = value.battery_max_temperature_c.redactElements(SInt32Value.ADAPTER),
        trigger_max_percent = value.trigger_max_percent?.let(UInt32Value.ADAPTER::redact),
        speed_poti_max_percent = value.speed_poti_max_percent?.let(UInt32Value.ADAPTER::redact),
        speed_poti_min_percent = value.speed_poti_min_percent?.let(UInt32Value.ADAPTER::redact),
        torque_poti_min_percent = value.torque_poti_min_percent?.let(UInt32Value.ADAPTER::redact),
        torque_poti_max_percent = value.torque_poti_max_percent?.let(UInt32Value.ADAPTER::redact),
        gears_used = value.gears_used.redactElements(UInt32Value.ADAPTER),
        light_on = value.light_on?.let(BoolValue.ADAPTER::redact),
        speed_poti_min_value = value.speed_poti_min_value?.let(UInt32Value.ADAPTER::redact),
        speed_poti_max_value = value.speed_poti_max_value?.let(UInt32Value.ADAPTER::redact),
        torque_poti_min_value = value.torque_poti_min_value?.let(UInt32Value.ADAPTER::redact),
        torque_poti_max_value = value.torque_poti_max_value?.let(UInt32Value.ADAPTER::redact),
        light_on_duration_s = value.light_on_duration_s?.let(UInt32Value.ADAPTER::redact),
        light_dimmed_duration_s = value.light_dimmed_duration_s?.let(UInt32Value.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
