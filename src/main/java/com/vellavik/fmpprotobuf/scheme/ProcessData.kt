/*
 * Holds one snapshot of readings and fault flags as an immutable protobuf message, and converts it
 * to and from the wire format through the ADAPTER in its companion object. Writing goes through
 * encodedSize and then one of the two encode methods. Reading goes through decode, which fills
 * local defaults tag by tag and builds a single instance once the stream ends. Every field follows
 * proto3 identity omission, so a zero, false, null or first-enum value is never written and reads
 * back as that default. The nested enums supply their own adapters, and enum numbers they don't
 * recognise are kept in unknownFields rather than dropped.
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
import okio.ByteString

/**
 * Each constructor parameter maps to one field tag through WireField, whose adapter string names
 * the codec for that field and whose jsonName gives the camel-case key for JSON. No property has
 * tag 11 or 18, so decode keeps those tags as unknown bytes. unknownFields carries the raw bytes
 * of every tag this class doesn't handle, so decoding and then re-encoding a message writes those
 * bytes back out.
 */
@Deprecated(message = "ProcessData is deprecated")
public class ProcessData(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "uptimeS",
  )
  public val uptime_s: Int = 0,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "voltageMv",
  )
  public val voltage_mv: Int = 0,
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "temperatureC",
  )
  public val temperature_c: Int = 0,
  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "ovFault",
  )
  public val ov_fault: Boolean = false,
  @WireField(
    tag = 5,
    adapter = "com.vellavik.fmpprotobuf.scheme.ProcessData${'$'}TempCon#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "tempCondition",
  )
  public val temp_condition: TempCon = TempCon.TEMP_CON_OKAY,
  @WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "currentChargeAllowed100ma",
  )
  public val current_charge_allowed_100ma: Int = 0,
  @WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "currentDischargeAllowed100ma",
  )
  public val current_discharge_allowed_100ma: Int = 0,
  @WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batteryLevelPercent",
  )
  public val battery_level_percent: Int = 0,
  @WireField(
    tag = 9,
    adapter = "com.vellavik.fmpprotobuf.scheme.ProcessData${'$'}BatteryState#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batteryState",
  )
  public val battery_state: BatteryState = BatteryState.IDLE,
  @WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "undervoltageFault",
  )
  public val undervoltage_fault: Boolean = false,
  @WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "motorRpm",
  )
  public val motor_rpm: Int = 0,
  @WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "motorCurrentMa",
  )
  public val motor_current_ma: Int = 0,
  @WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "socketCurrentMa",
  )
  public val socket_current_ma: Int = 0,
  @WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "powerlevelPercent",
  )
  public val powerlevel_percent: Int = 0,
  @WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "waterSensorFault",
  )
  public val water_sensor_fault: Boolean = false,
  @WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "socketFuseFault",
  )
  public val socket_fuse_fault: Boolean = false,
  @WireField(
    tag = 19,
    adapter = "com.vellavik.fmpprotobuf.scheme.CTHose#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "hoseData",
  )
  public val hose_data: CTHose? = null,
  @WireField(
    tag = 20,
    adapter = "com.vellavik.fmpprotobuf.scheme.CTState#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "ctState",
  )
  public val ct_state: CTState = CTState.CT_STATE_NOT_SET,
  @WireField(
    tag = 21,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "airflowFault",
  )
  public val airflow_fault: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProcessData, Nothing>(ADAPTER, unknownFields) {
  // Always throws AssertionError, and the HIDDEN level keeps it out of sight for Kotlin callers,
  // so instances are built with the constructor or with copy instead.
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares unknownFields first and then each property in declaration order, returning false at
  // the first difference. hose_data is compared with CTHose's own equals, and two null hose_data
  // values count as equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProcessData) return false
    if (unknownFields != other.unknownFields) return false
    if (uptime_s != other.uptime_s) return false
    if (voltage_mv != other.voltage_mv) return false
    if (temperature_c != other.temperature_c) return false
    if (ov_fault != other.ov_fault) return false
    if (temp_condition != other.temp_condition) return false
    if (current_charge_allowed_100ma != other.current_charge_allowed_100ma) return false
    if (current_discharge_allowed_100ma != other.current_discharge_allowed_100ma) return false
    if (battery_level_percent != other.battery_level_percent) return false
    if (battery_state != other.battery_state) return false
    if (undervoltage_fault != other.undervoltage_fault) return false
    if (motor_rpm != other.motor_rpm) return false
    if (motor_current_ma != other.motor_current_ma) return false
    if (socket_current_ma != other.socket_current_ma) return false
    if (powerlevel_percent != other.powerlevel_percent) return false
    if (water_sensor_fault != other.water_sensor_fault) return false
    if (socket_fuse_fault != other.socket_fuse_fault) return false
    if (hose_data != other.hose_data) return false
    if (ct_state != other.ct_state) return false
    if (airflow_fault != other.airflow_fault) return false
    return true
  }

  // Caches the result in the hashCode field inherited from Message, so the hash is normally
  // computed once per instance. Because 0 also marks "not yet computed", an instance whose hash
  // really is 0 is recomputed on every call. The cache stays valid because every property is a
  // val.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next property, so the order of fields matters:
      // swapping two unequal values gives a different hash. Int overflow wraps around without
      // error.
      result = result * 37 + uptime_s.hashCode()
      result = result * 37 + voltage_mv.hashCode()
      result = result * 37 + temperature_c.hashCode()
      result = result * 37 + ov_fault.hashCode()
      result = result * 37 + temp_condition.hashCode()
      result = result * 37 + current_charge_allowed_100ma.hashCode()
      result = result * 37 + current_discharge_allowed_100ma.hashCode()
      result = result * 37 + battery_level_percent.hashCode()
      result = result * 37 + battery_state.hashCode()
      result = result * 37 + undervoltage_fault.hashCode()
      result = result * 37 + motor_rpm.hashCode()
      result = result * 37 + motor_current_ma.hashCode()
      result = result * 37 + socket_current_ma.hashCode()
      result = result * 37 + powerlevel_percent.hashCode()
      result = result * 37 + water_sensor_fault.hashCode()
      result = result * 37 + socket_fuse_fault.hashCode()
      // A null hose_data adds 0, which agrees with equals treating two nulls as equal.
      result = result * 37 + (hose_data?.hashCode() ?: 0)
      result = result * 37 + ct_state.hashCode()
      result = result * 37 + airflow_fault.hashCode()
      hashCode = result
    }
    return result
  }

  // Lists each property as name=value in declaration order, leaving hose_data out entirely when it
  // is null and never printing unknownFields. For example, a default instance prints as
  // ProcessData{uptime_s=0, voltage_mv=0, ...} with ct_state and airflow_fault last.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """uptime_s=$uptime_s"""
    result += """voltage_mv=$voltage_mv"""
    result += """temperature_c=$temperature_c"""
    result += """ov_fault=$ov_fault"""
    result += """temp_condition=$temp_condition"""
    result += """current_charge_allowed_100ma=$current_charge_allowed_100ma"""
    result += """current_discharge_allowed_100ma=$current_discharge_allowed_100ma"""
    result += """battery_level_percent=$battery_level_percent"""
    result += """battery_state=$battery_state"""
    result += """undervoltage_fault=$undervoltage_fault"""
    result += """motor_rpm=$motor_rpm"""
    result += """motor_current_ma=$motor_current_ma"""
    result += """socket_current_ma=$socket_current_ma"""
    result += """powerlevel_percent=$powerlevel_percent"""
    result += """water_sensor_fault=$water_sensor_fault"""
    result += """socket_fuse_fault=$socket_fuse_fault"""
    if (hose_data != null) result += """hose_data=$hose_data"""
    result += """ct_state=$ct_state"""
    result += """airflow_fault=$airflow_fault"""
    return result.joinToString(prefix = "ProcessData{", separator = ", ", postfix = "}")
  }

  // Returns a new instance in which each named argument replaces its property and every other
  // value, unknownFields included, comes from this instance. redact below relies on this to change
  // just two fields.
  public fun copy(
    uptime_s: Int = this.uptime_s,
    voltage_mv: Int = this.voltage_mv,
    temperature_c: Int = this.temperature_c,
    ov_fault: Boolean = this.ov_fault,
    temp_condition: TempCon = this.temp_condition,
    current_charge_allowed_100ma: Int = this.current_charge_allowed_100ma,
    current_discharge_allowed_100ma: Int = this.current_discharge_allowed_100ma,
    battery_level_percent: Int = this.battery_level_percent,
    battery_state: BatteryState = this.battery_state,
    undervoltage_fault: Boolean = this.undervoltage_fault,
    motor_rpm: Int = this.motor_rpm,
    motor_current_ma: Int = this.motor_current_ma,
    socket_current_ma: Int = this.socket_current_ma,
    powerlevel_percent: Int = this.powerlevel_percent,
    water_sensor_fault: Boolean = this.water_sensor_fault,
    socket_fuse_fault: Boolean = this.socket_fuse_fault,
    hose_data: CTHose? = this.hose_data,
    ct_state: CTState = this.ct_state,
    airflow_fault: Boolean = this.airflow_fault,
    unknownFields: ByteString = this.unknownFields,
  ): ProcessData = ProcessData(uptime_s, voltage_mv, temperature_c,
      ov_fault, temp_condition, current_charge_allowed_100ma,
      current_discharge_allowed_100ma, battery_level_percent,
      battery_state, undervoltage_fault, motor_rpm, motor_current_ma,
      socket_current_ma, powerlevel_percent, water_sensor_fault,
      socket_fuse_fault, hose_data, ct_state, airflow_fault,
      unknownFields)

  // Each constant's value is the number written on the wire. IDLE, at 0, is the proto3 default, so
  // encode never writes it and decode falls back to it when tag 9 is absent.
  public enum class BatteryState(
    override val `value`: Int,
  ) : WireEnum {
    IDLE(0),
    CHARGE(1),
    DISCHARGE(2),
    ;

    public companion object {
      /**
       * EnumAdapter writes value as a varint and, when reading, calls fromValue. If fromValue
       * returns null, the adapter throws EnumConstantNotFoundException, which ProcessData's decode
       * catches. IDLE is passed as the identity value for proto3.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<BatteryState> = object : EnumAdapter<BatteryState>(
        BatteryState::class,
        Syntax.PROTO_3,
        IDLE
      ) {
        public override fun fromValue(`value`: Int): BatteryState? = BatteryState.fromValue(value)
      }

      /**
       * Maps a wire number back to its constant. Any number outside 0..2, such as 3 or -1, yields
       * null instead of throwing, which lets the adapter report the raw number.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): BatteryState? = when (value) {
        0 -> IDLE
        1 -> CHARGE
        2 -> DISCHARGE
        else -> null
      }
    }
  }

  // Constants carry wire numbers 0 through 6, with TEMP_CON_OKAY at 0 as the default that encoding
  // leaves out.
  public enum class TempCon(
    override val `value`: Int,
  ) : WireEnum {
    TEMP_CON_OKAY(0),
    TEMP_CON_MAX_DSC_ER(1),
    TEMP_CON_MAX_CHRG_ER(2),
    TEMP_CON_WARM_CHRG_WRN(3),
    TEMP_CON_COLD_CHRG_WRN(4),
    TEMP_CON_MIN_CHRG_ER(5),
    TEMP_CON_FAULT(6),
    ;

    public companion object {
      /**
       * Same arrangement as BatteryState's adapter, with TEMP_CON_OKAY as the identity value, so
       * an unrecognised number surfaces as EnumConstantNotFoundException in decode.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<TempCon> = object : EnumAdapter<TempCon>(
        TempCon::class,
        Syntax.PROTO_3,
        TEMP_CON_OKAY
      ) {
        public override fun fromValue(`value`: Int): TempCon? = TempCon.fromValue(value)
      }

      /**
       * Returns null for any number other than 0..6, for example 7, so the caller can keep the raw
       * number instead of failing.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): TempCon? = when (value) {
        0 -> TEMP_CON_OKAY
        1 -> TEMP_CON_MAX_DSC_ER
        2 -> TEMP_CON_MAX_CHRG_ER
        3 -> TEMP_CON_WARM_CHRG_WRN
        4 -> TEMP_CON_COLD_CHRG_WRN
        5 -> TEMP_CON_MIN_CHRG_ER
        6 -> TEMP_CON_FAULT
        else -> null
      }
    }
  }

  public companion object {
    /**
     * A single codec shared by all ProcessData values. LENGTH_DELIMITED means that, when this
     * message is nested in another, it is written as a key, then a byte length taken from
     * encodedSize, then its bytes. The type URL and the source file name are metadata only, and
     * PROTO_3 selects proto3 rules for defaults.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ProcessData> = object : ProtoAdapter<ProcessData>(
      FieldEncoding.LENGTH_DELIMITED, 
      ProcessData::class, 
      "type.googleapis.com/FMP.ProcessData", 
      Syntax.PROTO_3, 
      null, 
      "_fmp_msg.proto"
    ) {
      // Must add up exactly the bytes that encode writes, because an enclosing writer prefixes
      // this length. Any field added to encode needs the same condition here. Each term counts the
      // key plus the value: uptime_s = 300 costs a one-byte key for tag 1 plus a two-byte varint
      // (300 exceeds 127), 3 bytes in all.
      public override fun encodedSize(`value`: ProcessData): Int {
        var size = value.unknownFields.size
        // A zero value adds nothing, matching OMIT_IDENTITY, so a message with every field at its
        // default and no unknown bytes has size 0.
        if (value.uptime_s != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.uptime_s)
        if (value.voltage_mv != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.voltage_mv)
        // SINT32 uses zigzag encoding, which maps -1 to 1, 1 to 2 and -5 to 9. So temperature_c =
        // -5 costs one key byte plus one value byte, 2 bytes.
        if (value.temperature_c != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(3, value.temperature_c)
        if (value.ov_fault != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.ov_fault)
        if (value.temp_condition != TempCon.TEMP_CON_OKAY) size += TempCon.ADAPTER.encodedSizeWithTag(5, value.temp_condition)
        if (value.current_charge_allowed_100ma != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(6, value.current_charge_allowed_100ma)
        if (value.current_discharge_allowed_100ma != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(7, value.current_discharge_allowed_100ma)
        if (value.battery_level_percent != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(8, value.battery_level_percent)
        if (value.battery_state != BatteryState.IDLE) size += BatteryState.ADAPTER.encodedSizeWithTag(9, value.battery_state)
        if (value.undervoltage_fault != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(10, value.undervoltage_fault)
        if (value.motor_rpm != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(12, value.motor_rpm)
        if (value.motor_current_ma != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(13,
            value.motor_current_ma)
        if (value.socket_current_ma != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(14,
            value.socket_current_ma)
        if (value.powerlevel_percent != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(15,
            value.powerlevel_percent)
        // From tag 16 upward the key, which is the tag shifted left by 3, is at least 128 and
        // needs two bytes. So water_sensor_fault = true costs 2 key bytes plus 1 value byte, 3
        // bytes.
        if (value.water_sensor_fault != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(16,
            value.water_sensor_fault)
        if (value.socket_fuse_fault != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(17,
            value.socket_fuse_fault)
        // A non-null hose_data is always counted, as key, length prefix and CTHose's own size,
        // even if every CTHose field is at its default.
        if (value.hose_data != null) size += CTHose.ADAPTER.encodedSizeWithTag(19, value.hose_data)
        if (value.ct_state != CTState.CT_STATE_NOT_SET) size += CTState.ADAPTER.encodedSizeWithTag(20,
            value.ct_state)
        if (value.airflow_fault != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(21,
            value.airflow_fault)
        return size
      }

      // Writes fields in ascending tag order, each guarded by the same default test as
      // encodedSize, and appends the unknown bytes last. A decoded and re-encoded message
      // therefore keeps its unknown tags, but they move to the end.
      public override fun encode(writer: ProtoWriter, `value`: ProcessData) {
        if (value.uptime_s != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.uptime_s)
        if (value.voltage_mv != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.voltage_mv)
        if (value.temperature_c != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 3, value.temperature_c)
        if (value.ov_fault != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.ov_fault)
        if (value.temp_condition != TempCon.TEMP_CON_OKAY) TempCon.ADAPTER.encodeWithTag(writer, 5,
            value.temp_condition)
        if (value.current_charge_allowed_100ma != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 6,
            value.current_charge_allowed_100ma)
        if (value.current_discharge_allowed_100ma != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 7,
            value.current_discharge_allowed_100ma)
        if (value.battery_level_percent != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 8,
            value.battery_level_percent)
        if (value.battery_state != BatteryState.IDLE) BatteryState.ADAPTER.encodeWithTag(writer, 9,
            value.battery_state)
        if (value.undervoltage_fault != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10,
            value.undervoltage_fault)
        if (value.motor_rpm != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 12, value.motor_rpm)
        if (value.motor_current_ma != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 13,
            value.motor_current_ma)
        if (value.socket_current_ma != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 14,
            value.socket_current_ma)
        if (value.powerlevel_percent != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 15,
            value.powerlevel_percent)
        if (value.water_sensor_fault != false) ProtoAdapter.BOOL.encodeWithTag(writer, 16,
            value.water_sensor_fault)
        if (value.socket_fuse_fault != false) ProtoAdapter.BOOL.encodeWithTag(writer, 17,
            value.socket_fuse_fault)
        if (value.hose_data != null) CTHose.ADAPTER.encodeWithTag(writer, 19, value.hose_data)
        if (value.ct_state != CTState.CT_STATE_NOT_SET) CTState.ADAPTER.encodeWithTag(writer, 20,
            value.ct_state)
        if (value.airflow_fault != false) ProtoAdapter.BOOL.encodeWithTag(writer, 21,
            value.airflow_fault)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backward, so this method visits fields in
      // descending tag order and writes unknownFields first. The finished bytes come out in the
      // same order as the forward encode. A change to either encode method needs the mirrored
      // change in the other.
      public override fun encode(writer: ReverseProtoWriter, `value`: ProcessData) {
        writer.writeBytes(value.unknownFields)
        if (value.airflow_fault != false) ProtoAdapter.BOOL.encodeWithTag(writer, 21,
            value.airflow_fault)
        if (value.ct_state != CTState.CT_STATE_NOT_SET) CTState.ADAPTER.encodeWithTag(writer, 20,
            value.ct_state)
        if (value.hose_data != null) CTHose.ADAPTER.encodeWithTag(writer, 19, value.hose_data)
        if (value.socket_fuse_fault != false) ProtoAdapter.BOOL.encodeWithTag(writer, 17,
            value.socket_fuse_fault)
        if (value.water_sensor_fault != false) ProtoAdapter.BOOL.encodeWithTag(writer, 16,
            value.water_sensor_fault)
        if (value.powerlevel_percent != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 15,
            value.powerlevel_percent)
        if (value.socket_current_ma != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 14,
            value.socket_current_ma)
        if (value.motor_current_ma != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 13,
            value.motor_current_ma)
        if (value.motor_rpm != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 12, value.motor_rpm)
        if (value.undervoltage_fault != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10,
            value.undervoltage_fault)
        if (value.battery_state != BatteryState.IDLE) BatteryState.ADAPTER.encodeWithTag(writer, 9,
            value.battery_state)
        if (value.battery_level_percent != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 8,
            value.battery_level_percent)
        if (value.current_discharge_allowed_100ma != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 7,
            value.current_discharge_allowed_100ma)
        if (value.current_charge_allowed_100ma != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 6,
            value.current_charge_allowed_100ma)
        if (value.temp_condition != TempCon.TEMP_CON_OKAY) TempCon.ADAPTER.encodeWithTag(writer, 5,
            value.temp_condition)
        if (value.ov_fault != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.ov_fault)
        if (value.temperature_c != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 3,
            value.temperature_c)
        if (value.voltage_mv != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.voltage_mv)
        if (value.uptime_s != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.uptime_s)
      }

      // Starts every local at its proto3 default so that an absent tag yields the default.
      // forEachTag then reads each key in stream order and returns the bytes that were passed to
      // readUnknownField or addUnknownField. A tag that appears twice keeps its last value; for
      // hose_data this means the later message replaces the earlier one rather than merging with
      // it.
      public override fun decode(reader: ProtoReader): ProcessData {
        var uptime_s: Int = 0
        var voltage_mv: Int = 0
        var temperature_c: Int = 0
        var ov_fault: Boolean = false
        var temp_condition: TempCon = TempCon.TEMP_CON_OKAY
        var current_charge_allowed_100ma: Int = 0
        var current_discharge_allowed_100ma: Int = 0
        var battery_level_percent: Int = 0
        var battery_state: BatteryState = BatteryState.IDLE
        var undervoltage_fault: Boolean = false
        var motor_rpm: Int = 0
        var motor_current_ma: Int = 0
        var socket_current_ma: Int = 0
        var powerlevel_percent: Int = 0
        var water_sensor_fault: Boolean = false
        var socket_fuse_fault: Boolean = false
        var hose_data: CTHose? = null
        var ct_state: CTState = CTState.CT_STATE_NOT_SET
        var airflow_fault: Boolean = false
        // Tags with no branch, including 11 and 18, fall to readUnknownField, which skips their
        // value and keeps its bytes for unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // UINT32 values above Int.MAX_VALUE end up as negative Ints, so 4294967295 on the wire
            // reads as -1.
            1 -> uptime_s = ProtoAdapter.UINT32.decode(reader)
            2 -> voltage_mv = ProtoAdapter.UINT32.decode(reader)
            // Reverses the zigzag form written by encode, so 9 on the wire becomes -5.
            3 -> temperature_c = ProtoAdapter.SINT32.decode(reader)
            4 -> ov_fault = ProtoAdapter.BOOL.decode(reader)
            // An enum number that TempCon doesn't recognise, say 9, leaves temp_condition at its
            // previous value and is recorded as a varint unknown field under tag 5. Re-encoding
            // therefore still writes 9 under tag 5.
            5 -> try {
              temp_condition = TempCon.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> current_charge_allowed_100ma = ProtoAdapter.UINT32.decode(reader)
            7 -> current_discharge_allowed_100ma = ProtoAdapter.UINT32.decode(reader)
            8 -> battery_level_percent = ProtoAdapter.UINT32.decode(reader)
            // Same handling as tag 5: an unrecognised number leaves battery_state unchanged and is
            // stored in unknownFields under tag 9.
            9 -> try {
              battery_state = BatteryState.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            10 -> undervoltage_fault = ProtoAdapter.BOOL.decode(reader)
            12 -> motor_rpm = ProtoAdapter.UINT32.decode(reader)
            13 -> motor_current_ma = ProtoAdapter.UINT32.decode(reader)
            14 -> socket_current_ma = ProtoAdapter.UINT32.decode(reader)
            15 -> powerlevel_percent = ProtoAdapter.UINT32.decode(reader)
            16 -> water_sensor_fault = ProtoAdapter.BOOL.decode(reader)
            17 -> socket_fuse_fault = ProtoAdapter.BOOL.decode(reader)
            19 -> hose_data = CTHose.ADAPTER.decode(reader)
            // Same handling as tag 5: an unrecognised number is stored as an unknown varint under
            // tag 20, and ct_state keeps its previous value.
            20 -> try {
              ct_state = CTState.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            21 -> airflow_fault = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Built once, after the stream has been read to its end. If any read throws, no partial
        // message is returned.
        return ProcessData(
          uptime_s = uptime_s,
          voltage_mv = voltage_mv,
          temperature_c = temperature_c,
          ov_fault = ov_fault,
          temp_condition = temp_condition,
          current_charge_allowed_100ma = current_charge_allowed_100ma,
          current_discharge_allowed_100ma = current_discharge_allowed_100ma,
          battery_level_percent = battery_level_percent,
          battery_state = battery_state,
          undervoltage_fault = undervoltage_fault,
          motor_rpm = motor_rpm,
          motor_current_ma = motor_current_ma,
          socket_current_ma = socket_current_ma,
          powerlevel_percent = powerlevel_percent,
          water_sensor_fault = water_sensor_fault,
          socket_fuse_fault = socket_fuse_fault,
          hose_data = hose_data,
          ct_state = ct_state,
          airflow_fault = airflow_fault,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with unknownFields dropped and hose_data passed through CTHose's redact.
      // All other properties are kept unchanged, and a null hose_data stays null.
      public override fun redact(`value`: ProcessData): ProcessData = value.copy(
        hose_data = value.hose_data?.let(CTHose.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version number used by Java serialization for this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
