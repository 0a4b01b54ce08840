/*
 * Defines an immutable proto3 message with twenty-six integer fields, plus the Wire ProtoAdapter
 * that sizes, writes, reads and redacts it. Two temperatures use zigzag SINT32 and the twenty-four
 * counters and durations use UINT32. Decoding goes through ADAPTER.decode, which collects each tag
 * into local variables and builds one LogData at the end. Encoding goes through encodedSize and
 * one of the two encode overloads, and all three skip any field equal to 0. Bytes under tags the
 * adapter does not know are kept in unknownFields, written back after the known fields, counted by
 * equals and hashCode, and dropped only by redact.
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
 * Every property defaults to 0 and unknownFields to empty, so LogData() is the message with
 * nothing set, and encodedSize returns 0 for it. Unsigned wire values are held in a signed Kotlin
 * Int, so a UINT32 value above 2147483647 read from the wire appears here as a negative number.
 * The same 32-bit pattern is written back on encode. Field values are fixed at construction, and
 * copy is the way to get a changed instance.
 */
@Deprecated(message = "LogData is deprecated")
class LogData(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "temperatureMinC"
  )
  val temperature_min_c: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "temperatureMaxC"
  )
  val temperature_max_c: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "countChargeT30"
  )
  val count_charge_t30: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "countChargeT3040"
  )
  val count_charge_t3040: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "countChargeT4050"
  )
  val count_charge_t4050: Int = 0,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "countChargeT5060"
  )
  val count_charge_t5060: Int = 0,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "countChargeT6070"
  )
  val count_charge_t6070: Int = 0,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "countChargeT70"
  )
  val count_charge_t70: Int = 0,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "timeChargemodeS"
  )
  val time_chargemode_s: Int = 0,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "timeDischargemodeS"
  )
  val time_dischargemode_s: Int = 0,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "countDischarge"
  )
  val count_discharge: Int = 0,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "countBlePoweron"
  )
  val count_ble_poweron: Int = 0,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "countOvertemp"
  )
  val count_overtemp: Int = 0,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "countButton1Press"
  )
  val count_button1_press: Int = 0,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "countButton1Longpress"
  )
  val count_button1_longpress: Int = 0,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "countButton2Press"
  )
  val count_button2_press: Int = 0,
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "countButton2Longpress"
  )
  val count_button2_longpress: Int = 0,
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "countBleCycles"
  )
  val count_ble_cycles: Int = 0,
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "countPowerOnCycles"
  )
  val count_power_on_cycles: Int = 0,
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "countResets"
  )
  val count_resets: Int = 0,
  @field:WireField(
    tag = 21,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "countWaterShutdown"
  )
  val count_water_shutdown: Int = 0,
  @field:WireField(
    tag = 22,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "countSocketFuseTriggered"
  )
  val count_socket_fuse_triggered: Int = 0,
  @field:WireField(
    tag = 23,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "timeStandbymodeS"
  )
  val time_standbymode_s: Int = 0,
  @field:WireField(
    tag = 24,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "timeManmodeS"
  )
  val time_manmode_s: Int = 0,
  @field:WireField(
    tag = 25,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "timeAutomodeS"
  )
  val time_automode_s: Int = 0,
  @field:WireField(
    tag = 26,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "timeMotorOnMaxS"
  )
  val time_motor_on_max_s: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LogData, Nothing>(ADAPTER, unknownFields) {
  // The HIDDEN level removes this override from Kotlin resolution, so Kotlin callers cannot name
  // it at all.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  // There is no builder path for this type: the return type Nothing means every call ends in the
  // AssertionError below, and no LogData is ever produced here.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Two messages are equal only if the unknown bytes and all twenty-six fields match. Because zero
  // fields are never written, a field that was absent on the wire and one that was explicitly 0
  // decode to equal objects.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LogData) return false
    // unknownFields is compared first. So two messages that agree on every known field but came
    // from inputs with different extra tags are unequal.
    if (unknownFields != other.unknownFields) return false
    if (temperature_min_c != other.temperature_min_c) return false
    if (temperature_max_c != other.temperature_max_c) return false
    if (count_charge_t30 != other.count_charge_t30) return false
    if (count_charge_t3040 != other.count_charge_t3040) return false
    if (count_charge_t4050 != other.count_charge_t4050) return false
    if (count_charge_t5060 != other.count_charge_t5060) return false
    if (count_charge_t6070 != other.count_charge_t6070) return false
    if (count_charge_t70 != other.count_charge_t70) return false
    if (time_chargemode_s != other.time_chargemode_s) return false
    if (time_dischargemode_s != other.time_dischargemode_s) return false
    if (count_discharge != other.count_discharge) return false
    if (count_ble_poweron != other.count_ble_poweron) return false
    if (count_overtemp != other.count_overtemp) return false
    if (count_button1_press != other.count_button1_press) return false
    if (count_button1_longpress != other.count_button1_longpress) return false
    if (count_button2_press != other.count_button2_press) return false
    if (count_button2_longpress != other.count_button2_longpress) return false
    if (count_ble_cycles != other.count_ble_cycles) return false
    if (count_power_on_cycles != other.count_power_on_cycles) return false
    if (count_resets != other.count_resets) return false
    if (count_water_shutdown != other.count_water_shutdown) return false
    if (count_socket_fuse_triggered != other.count_socket_fuse_triggered) return false
    if (time_standbymode_s != other.time_standbymode_s) return false
    if (time_manmode_s != other.time_manmode_s) return false
    if (time_automode_s != other.time_automode_s) return false
    if (time_motor_on_max_s != other.time_motor_on_max_s) return false
    return true
  }

  // The result is cached in the hashCode property inherited from Message. This is sound only
  // because every field is a val and unknownFields cannot change after construction.
  override fun hashCode(): Int {
    // A cached value of 0 means "not yet computed". A message whose hash really is 0 is therefore
    // rehashed on every call, with the same result each time.
    var result = hashCode
    if (result == 0) {
      // Each step multiplies the running value by 37 and adds the next field. Int.hashCode() is
      // the value itself, so for a running value r and count_resets = 5, that step gives r * 37 +
      // 5. Overflow wraps silently, which is harmless for hashing.
      result = unknownFields.hashCode()
      result = result * 37 + temperature_min_c.hashCode()
      result = result * 37 + temperature_max_c.hashCode()
      result = result * 37 + count_charge_t30.hashCode()
      result = result * 37 + count_charge_t3040.hashCode()
      result = result * 37 + count_charge_t4050.hashCode()
      result = result * 37 + count_charge_t5060.hashCode()
      result = result * 37 + count_charge_t6070.hashCode()
      result = result * 37 + count_charge_t70.hashCode()
      result = result * 37 + time_chargemode_s.hashCode()
      result = result * 37 + time_dischargemode_s.hashCode()
      result = result * 37 + count_discharge.hashCode()
      result = result * 37 + count_ble_poweron.hashCode()
      result = result * 37 + count_overtemp.hashCode()
      result = result * 37 + count_button1_press.hashCode()
      result = result * 37 + count_button1_longpress.hashCode()
      result = result * 37 + count_button2_press.hashCode()
      result = result * 37 + count_button2_longpress.hashCode()
      result = result * 37 + count_ble_cycles.hashCode()
      result = result * 37 + count_power_on_cycles.hashCode()
      result = result * 37 + count_resets.hashCode()
      result = result * 37 + count_water_shutdown.hashCode()
      result = result * 37 + count_socket_fuse_triggered.hashCode()
      result = result * 37 + time_standbymode_s.hashCode()
      result = result * 37 + time_manmode_s.hashCode()
      result = result * 37 + time_automode_s.hashCode()
      result = result * 37 + time_motor_on_max_s.hashCode()
      // The order of the fields in this chain must stay fixed, or equal messages built by
      // different code paths could cache different hashes.
      hashCode = result
    }
    return result
  }

  // Every field is printed, zeros included, in tag order. A default instance yields
  // "LogData{temperature_min_c=0, temperature_max_c=0, ...}". unknownFields is not printed, so two
  // unequal messages can print the same text.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """temperature_min_c=$temperature_min_c"""
    result += """temperature_max_c=$temperature_max_c"""
    result += """count_charge_t30=$count_charge_t30"""
    result += """count_charge_t3040=$count_charge_t3040"""
    result += """count_charge_t4050=$count_charge_t4050"""
    result += """count_charge_t5060=$count_charge_t5060"""
    result += """count_charge_t6070=$count_charge_t6070"""
    result += """count_charge_t70=$count_charge_t70"""
    result += """time_chargemode_s=$time_chargemode_s"""
    result += """time_dischargemode_s=$time_dischargemode_s"""
    result += """count_discharge=$count_discharge"""
    result += """count_ble_poweron=$count_ble_poweron"""
    result += """count_overtemp=$count_overtemp"""
    result += """count_button1_press=$count_button1_press"""
    result += """count_button1_longpress=$count_button1_longpress"""
    result += """count_button2_press=$count_button2_press"""
    result += """count_button2_longpress=$count_button2_longpress"""
    result += """count_ble_cycles=$count_ble_cycles"""
    result += """count_power_on_cycles=$count_power_on_cycles"""
    result += """count_resets=$count_resets"""
    result += """count_water_shutdown=$count_water_shutdown"""
    result += """count_socket_fuse_triggered=$count_socket_fuse_triggered"""
    result += """time_standbymode_s=$time_standbymode_s"""
    result += """time_manmode_s=$time_manmode_s"""
    result += """time_automode_s=$time_automode_s"""
    result += """time_motor_on_max_s=$time_motor_on_max_s"""
    // joinToString wraps the list in the braces and puts ", " between entries, with no trailing
    // separator after the last field.
    return result.joinToString(prefix = "LogData{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, so copy(count_resets = 3) changes one field and
  // keeps the rest, including unknownFields. The new instance computes its own hash on first use
  // and does not reuse the cache of the original.
  fun copy(
    temperature_min_c: Int = this.temperature_min_c,
    temperature_max_c: Int = this.temperature_max_c,
    count_charge_t30: Int = this.count_charge_t30,
    count_charge_t3040: Int = this.count_charge_t3040,
    count_charge_t4050: Int = this.count_charge_t4050,
    count_charge_t5060: Int = this.count_charge_t5060,
    count_charge_t6070: Int = this.count_charge_t6070,
    count_charge_t70: Int = this.count_charge_t70,
    time_chargemode_s: Int = this.time_chargemode_s,
    time_dischargemode_s: Int = this.time_dischargemode_s,
    count_discharge: Int = this.count_discharge,
    count_ble_poweron: Int = this.count_ble_poweron,
    count_overtemp: Int = this.count_overtemp,
    count_button1_press: Int = this.count_button1_press,
    count_button1_longpress: Int = this.count_button1_longpress,
    count_button2_press: Int = this.count_button2_press,
    count_button2_longpress: Int = this.count_button2_longpress,
    count_ble_cycles: Int = this.count_ble_cycles,
    count_power_on_cycles: Int = this.count_power_on_cycles,
    count_resets: Int = this.count_resets,
    count_water_shutdown: Int = this.count_water_shutdown,
    count_socket_fuse_triggered: Int = this.count_socket_fuse_triggered,
    time_standbymode_s: Int = this.time_standbymode_s,
    time_manmode_s: Int = this.time_manmode_s,
    time_automode_s: Int = this.time_automode_s,
    time_motor_on_max_s: Int = this.time_motor_on_max_s,
    unknownFields: ByteString = this.unknownFields
  ): LogData = LogData(temperature_min_c, temperature_max_c, count_charge_t30, count_charge_t3040,
      count_charge_t4050, count_charge_t5060, count_charge_t6070, count_charge_t70,
      time_chargemode_s, time_dischargemode_s, count_discharge, count_ble_poweron, count_overtemp,
      count_button1_press, count_button1_longpress, count_button2_press, count_button2_longpress,
      count_ble_cycles, count_power_on_cycles, count_resets, count_water_shutdown,
      count_socket_fuse_triggered, time_standbymode_s, time_manmode_s, time_automode_s,
      time_motor_on_max_s, unknownFields)

  companion object {
    // Fixing the serial version stops Java serialization from deriving one from the shape of the
    // class.
    private const val serialVersionUID: Long = 0L

    // @JvmField exposes the adapter to Java as a plain static field. The LogData constructor
    // passes this same object to Message, so every instance serializes through it.
    @JvmField
    val ADAPTER: ProtoAdapter<LogData> = object : ProtoAdapter<LogData>(
      FieldEncoding.LENGTH_DELIMITED, 
      LogData::class, 
      "type.googleapis.com/FMP.LogData", 
      Syntax.PROTO_3, 
      null, 
      "_fmp_msg.proto"
    ) {
      // The result must equal the exact byte count that encode writes, because a forward
      // ProtoWriter uses it as the length prefix for a nested LogData. Any field added to encode
      // must be added here with the same zero check and adapter.
      override fun encodedSize(value: LogData): Int {
        // unknownFields are appended verbatim by encode, so their raw byte length counts in full.
        var size = value.unknownFields.size
        // For temperature_min_c = -3, zigzag gives 5. That is one key byte plus one value byte, 2
        // bytes in all, where a plain int32 encoding of a negative number would take far more. For
        // count_resets = 300 under tag 20, the key 20 << 3 = 160 needs 2 varint bytes and 300
        // needs 2 more, giving 4. Tags 16 and up always need a two-byte key.
        if (value.temperature_min_c != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(1, value.temperature_min_c)
        if (value.temperature_max_c != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(2, value.temperature_max_c)
        if (value.count_charge_t30 != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.count_charge_t30)
        if (value.count_charge_t3040 != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.count_charge_t3040)
        if (value.count_charge_t4050 != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.count_charge_t4050)
        if (value.count_charge_t5060 != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.count_charge_t5060)
        if (value.count_charge_t6070 != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(7, value.count_charge_t6070)
        if (value.count_charge_t70 != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(8, value.count_charge_t70)
        if (value.time_chargemode_s != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(9, value.time_chargemode_s)
        if (value.time_dischargemode_s != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(10, value.time_dischargemode_s)
        if (value.count_discharge != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(11, value.count_discharge)
        if (value.count_ble_poweron != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(12, value.count_ble_poweron)
        if (value.count_overtemp != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(13, value.count_overtemp)
        if (value.count_button1_press != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(14, value.count_button1_press)
        if (value.count_button1_longpress != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(15, value.count_button1_longpress)
        if (value.count_button2_press != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(16, value.count_button2_press)
        if (value.count_button2_longpress != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(17, value.count_button2_longpress)
        if (value.count_ble_cycles != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(18, value.count_ble_cycles)
        if (value.count_power_on_cycles != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(19, value.count_power_on_cycles)
        if (value.count_resets != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(20, value.count_resets)
        if (value.count_water_shutdown != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(21, value.count_water_shutdown)
        if (value.count_socket_fuse_triggered != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(22, value.count_socket_fuse_triggered)
        if (value.time_standbymode_s != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(23, value.time_standbymode_s)
        if (value.time_manmode_s != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(24, value.time_manmode_s)
        if (value.time_automode_s != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(25, value.time_automode_s)
        if (value.time_motor_on_max_s != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(26, value.time_motor_on_max_s)
        return size
      }

      // Fields are written in ascending tag order, then the unknown bytes. Any field equal to 0 is
      // left out, so a reader sees it as absent and restores 0 by default.
      override fun encode(writer: ProtoWriter, value: LogData) {
        // The temperatures use SINT32 so that values below zero stay short on the wire. Changing
        // either adapter here without changing decode would corrupt every negative temperature.
        if (value.temperature_min_c != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 1, value.temperature_min_c)
        if (value.temperature_max_c != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 2, value.temperature_max_c)
        if (value.count_charge_t30 != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.count_charge_t30)
        if (value.count_charge_t3040 != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.count_charge_t3040)
        if (value.count_charge_t4050 != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.count_charge_t4050)
        if (value.count_charge_t5060 != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.count_charge_t5060)
        if (value.count_charge_t6070 != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.count_charge_t6070)
        if (value.count_charge_t70 != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.count_charge_t70)
        if (value.time_chargemode_s != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.time_chargemode_s)
        if (value.time_dischargemode_s != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.time_dischargemode_s)
        if (value.count_discharge != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 11, value.count_discharge)
        if (value.count_ble_poweron != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 12, value.count_ble_poweron)
        if (value.count_overtemp != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 13, value.count_overtemp)
        if (value.count_button1_press != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 14, value.count_button1_press)
        if (value.count_button1_longpress != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 15, value.count_button1_longpress)
        if (value.count_button2_press != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 16, value.count_button2_press)
        if (value.count_button2_longpress != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 17, value.count_button2_longpress)
        if (value.count_ble_cycles != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 18, value.count_ble_cycles)
        if (value.count_power_on_cycles != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 19, value.count_power_on_cycles)
        if (value.count_resets != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 20, value.count_resets)
        if (value.count_water_shutdown != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 21, value.count_water_shutdown)
        if (value.count_socket_fuse_triggered != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 22, value.count_socket_fuse_triggered)
        if (value.time_standbymode_s != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 23, value.time_standbymode_s)
        if (value.time_manmode_s != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 24, value.time_manmode_s)
        if (value.time_automode_s != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 25, value.time_automode_s)
        if (value.time_motor_on_max_s != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 26, value.time_motor_on_max_s)
        // Unknown bytes go last, after all known tags. Decoding the output again puts them back
        // into unknownFields unchanged.
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the end toward the start. The calls here
      // therefore run in the opposite order to the forward encode so the finished bytes come out
      // identical: tags 1 to 26, then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: LogData) {
        // Written first here because it must end up last in the output, matching the forward
        // encode.
        writer.writeBytes(value.unknownFields)
        // The zero checks and adapters must mirror the forward encode and encodedSize field for
        // field, or the two writers would produce different bytes for the same message.
        if (value.time_motor_on_max_s != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 26, value.time_motor_on_max_s)
        if (value.time_automode_s != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 25, value.time_automode_s)
        if (value.time_manmode_s != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 24, value.time_manmode_s)
        if (value.time_standbymode_s != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 23, value.time_standbymode_s)
        if (value.count_socket_fuse_triggered != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 22, value.count_socket_fuse_triggered)
        if (value.count_water_shutdown != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 21, value.count_water_shutdown)
        if (value.count_resets != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 20, value.count_resets)
        if (value.count_power_on_cycles != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 19, value.count_power_on_cycles)
        if (value.count_ble_cycles != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 18, value.count_ble_cycles)
        if (value.count_button2_longpress != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 17, value.count_button2_longpress)
        if (value.count_button2_press != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 16, value.count_button2_press)
        if (value.count_button1_longpress != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 15, value.count_button1_longpress)
        if (value.count_button1_press != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 14, value.count_button1_press)
        if (value.count_overtemp != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 13, value.count_overtemp)
        if (value.count_ble_poweron != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 12, value.count_ble_poweron)
        if (value.count_discharge != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 11, value.count_discharge)
        if (value.time_dischargemode_s != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.time_dischargemode_s)
        if (value.time_chargemode_s != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.time_chargemode_s)
        if (value.count_charge_t70 != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.count_charge_t70)
        if (value.count_charge_t6070 != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.count_charge_t6070)
        if (value.count_charge_t5060 != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.count_charge_t5060)
        if (value.count_charge_t4050 != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.count_charge_t4050)
        if (value.count_charge_t3040 != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.count_charge_t3040)
        if (value.count_charge_t30 != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.count_charge_t30)
        if (value.temperature_max_c != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 2, value.temperature_max_c)
        if (value.temperature_min_c != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 1, value.temperature_min_c)
      }

      // Every local starts at 0, so any tag missing from the input leaves its field at the proto3
      // default. The message is built only after the whole input has been read.
      override fun decode(reader: ProtoReader): LogData {
        var temperature_min_c: Int = 0
        var temperature_max_c: Int = 0
        var count_charge_t30: Int = 0
        var count_charge_t3040: Int = 0
        var count_charge_t4050: Int = 0
        var count_charge_t5060: Int = 0
        var count_charge_t6070: Int = 0
        var count_charge_t70: Int = 0
        var time_chargemode_s: Int = 0
        var time_dischargemode_s: Int = 0
        var count_discharge: Int = 0
        var count_ble_poweron: Int = 0
        var count_overtemp: Int = 0
        var count_button1_press: Int = 0
        var count_button1_longpress: Int = 0
        var count_button2_press: Int = 0
        var count_button2_longpress: Int = 0
        var count_ble_cycles: Int = 0
        var count_power_on_cycles: Int = 0
        var count_resets: Int = 0
        var count_water_shutdown: Int = 0
        var count_socket_fuse_triggered: Int = 0
        var time_standbymode_s: Int = 0
        var time_manmode_s: Int = 0
        var time_automode_s: Int = 0
        var time_motor_on_max_s: Int = 0
        // forEachTag reads tags until the input ends and returns a ByteString holding every field
        // passed to readUnknownField. That ByteString becomes unknownFields. An input with no
        // unknown tags yields an empty ByteString.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, each occurrence overwrites the local, so the last
            // value read wins. For example, tag 1 carrying -2 and then 7 decodes as
            // temperature_min_c = 7.
            1 -> temperature_min_c = ProtoAdapter.SINT32.decode(reader)
            2 -> temperature_max_c = ProtoAdapter.SINT32.decode(reader)
            // A UINT32 value of 4294967295 on the wire fits the 32-bit Int only as its bit
            // pattern, so it decodes to -1. Encoding that -1 writes the same unsigned value back.
            3 -> count_charge_t30 = ProtoAdapter.UINT32.decode(reader)
            4 -> count_charge_t3040 = ProtoAdapter.UINT32.decode(reader)
            5 -> count_charge_t4050 = ProtoAdapter.UINT32.decode(reader)
            6 -> count_charge_t5060 = ProtoAdapter.UINT32.decode(reader)
            7 -> count_charge_t6070 = ProtoAdapter.UINT32.decode(reader)
            8 -> count_charge_t70 = ProtoAdapter.UINT32.decode(reader)
            9 -> time_chargemode_s = ProtoAdapter.UINT32.decode(reader)
            10 -> time_dischargemode_s = ProtoAdapter.UINT32.decode(reader)
            11 -> count_discharge = ProtoAdapter.UINT32.decode(reader)
            12 -> count_ble_poweron = ProtoAdapter.UINT32.decode(reader)
            13 -> count_overtemp = ProtoAdapter.UINT32.decode(reader)
            14 -> count_button1_press = ProtoAdapter.UINT32.decode(reader)
            15 -> count_button1_longpress = ProtoAdapter.UINT32.decode(reader)
            16 -> count_button2_press = ProtoAdapter.UINT32.decode(reader)
            17 -> count_button2_longpress = ProtoAdapter.UINT32.decode(reader)
            18 -> count_ble_cycles = ProtoAdapter.UINT32.decode(reader)
            19 -> count_power_on_cycles = ProtoAdapter.UINT32.decode(reader)
            20 -> count_resets = ProtoAdapter.UINT32.decode(reader)
            21 -> count_water_shutdown = ProtoAdapter.UINT32.decode(reader)
            22 -> count_socket_fuse_triggered = ProtoAdapter.UINT32.decode(reader)
            23 -> time_standbymode_s = ProtoAdapter.UINT32.decode(reader)
            24 -> time_manmode_s = ProtoAdapter.UINT32.decode(reader)
            25 -> time_automode_s = ProtoAdapter.UINT32.decode(reader)
            26 -> time_motor_on_max_s = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments tie each local to its property, so a change in constructor parameter
        // order cannot silently swap two fields here.
        return LogData(
          temperature_min_c = temperature_min_c,
          temperature_max_c = temperature_max_c,
          count_charge_t30 = count_charge_t30,
          count_charge_t3040 = count_charge_t3040,
          count_charge_t4050 = count_charge_t4050,
          count_charge_t5060 = count_charge_t5060,
          count_charge_t6070 = count_charge_t6070,
          count_charge_t70 = count_charge_t70,
          time_chargemode_s = time_chargemode_s,
          time_dischargemode_s = time_dischargemode_s,
          count_discharge = count_discharge,
          count_ble_poweron = count_ble_poweron,
          count_overtemp = count_overtemp,
          count_button1_press = count_button1_press,
          count_button1_longpress = count_button1_longpress,
          count_button2_press = count_button2_press,
          count_button2_longpress = count_button2_longpress,
          count_ble_cycles = count_ble_cycles,
          count_power_on_cycles = count_power_on_cycles,
          count_resets = count_resets,
          count_water_shutdown = count_water_shutdown,
          count_socket_fuse_triggered = count_socket_fuse_triggered,
          time_standbymode_s = time_standbymode_s,
          time_manmode_s = time_manmode_s,
          time_automode_s = time_automode_s,
          time_motor_on_max_s = time_motor_on_max_s,
          unknownFields = unknownFields
        )
      }

      // No field in this message is marked as redacted, so redaction keeps all twenty-six values.
      // It only replaces unknownFields with an empty ByteString, and the result is a new instance
      // while the input is left as it was.
      override fun redact(value: LogData): LogData = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
