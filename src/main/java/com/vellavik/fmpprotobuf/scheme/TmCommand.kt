/*
 * An immutable proto3 message that carries one command: a Key enum, an optional single Int32Value
 * and BoolValue parameter, and repeated lists of both. The companion ADAPTER does all wire work:
 * encodedSize and the two encode methods skip the same default values, decode rebuilds an instance
 * through the constructor, and redact produces a copy for logging. The nested Key enum maps wire
 * numbers to constants through fromValue. Numbers that have no constant are kept as unknown fields
 * instead of being lost, so a decode and re-encode round trip keeps them.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * On the wire, tags 1 to 3 are OMIT_IDENTITY fields. The key is left out when it equals
 * KEY_UNDEFINED, and each wrapper is left out when it is null. A present wrapper is written even
 * if its own value is the zero value.
 */
public class TmCommand(
  @field:WireField(
    tag = 1,
    adapter = "com.vellavik.fmpprotobuf.scheme.TmCommand${'$'}Key#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val key: Key = Key.KEY_UNDEFINED,
  @field:WireField(
    tag = 2,
    adapter = "com.vellavik.fmpprotobuf.scheme.Int32Value#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "intParam",
  )
  public val int_param: Int32Value? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.vellavik.fmpprotobuf.scheme.BoolValue#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "boolParam",
  )
  public val bool_param: BoolValue? = null,
  int_params: List<Int32Value> = emptyList(),
  bool_params: List<BoolValue> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TmCommand, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 4 is repeated. Each element is written as its own tagged entry, and decode appends them in
   * the order they arrive.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.vellavik.fmpprotobuf.scheme.Int32Value#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "intParams",
  )
  /**
   * The constructor parameter with the same name goes through immutableCopyOf, and this property
   * holds the result. The list a caller passes in is therefore not the one stored here.
   */
  public val int_params: List<Int32Value> = immutableCopyOf("int_params", int_params)

  @field:WireField(
    tag = 5,
    adapter = "com.vellavik.fmpprotobuf.scheme.BoolValue#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "boolParams",
  )
  public val bool_params: List<BoolValue> = immutableCopyOf("bool_params", bool_params)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError, and the HIDDEN level keeps it out of Kotlin code. Use copy to
   * derive a changed message.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields are compared as well as the declared fields. Two messages whose known fields
   * match but that were decoded from bytes with different unknown tags are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TmCommand) return false
    if (unknownFields != other.unknownFields) return false
    if (key != other.key) return false
    if (int_param != other.int_param) return false
    if (bool_param != other.bool_param) return false
    if (int_params != other.int_params) return false
    if (bool_params != other.bool_params) return false
    return true
  }

  /**
   * The hash is cached in the superclass field, and 0 means "not computed yet". A message whose
   * combined hash really is 0 is recomputed on every call. Each field is folded in as result * 37
   * + hash: with unknownFields hash u and key hash k, the value after two steps is u * 37 + k.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + key.hashCode()
      result = result * 37 + (int_param?.hashCode() ?: 0)
      result = result * 37 + (bool_param?.hashCode() ?: 0)
      result = result * 37 + int_params.hashCode()
      result = result * 37 + bool_params.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * The key is always printed. Null wrappers and empty lists are left out, so a command with only
   * key KEY_SET_FAN_ON prints as TmCommand{key=KEY_SET_FAN_ON}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """key=$key"""
    if (int_param != null) result += """int_param=$int_param"""
    if (bool_param != null) result += """bool_param=$bool_param"""
    if (int_params.isNotEmpty()) result += """int_params=$int_params"""
    if (bool_params.isNotEmpty()) result += """bool_params=$bool_params"""
    return result.joinToString(prefix = "TmCommand{", separator = ", ", postfix = "}")
  }

  /**
   * Every argument defaults to the current value, unknownFields included. A plain copy keeps
   * unrecognised tags unless they are overridden.
   */
  public fun copy(
    key: Key = this.key,
    int_param: Int32Value? = this.int_param,
    bool_param: BoolValue? = this.bool_param,
    int_params: List<Int32Value> = this.int_params,
    bool_params: List<BoolValue> = this.bool_params,
    unknownFields: ByteString = this.unknownFields,
  ): TmCommand = TmCommand(key, int_param, bool_param, int_params, bool_params, unknownFields)

  public companion object {
    // Uses length-delimited encoding, so when this message is nested inside another, its
    // encodedSize is written before its bytes.
    @JvmField
    public val ADAPTER: ProtoAdapter<TmCommand> = object :
        ProtoAdapter<TmCommand>(
      FieldEncoding.LENGTH_DELIMITED, 
      TmCommand::class, 
      "type.googleapis.com/FMP.TmCommand", 
      Syntax.PROTO_3, 
      null, 
      "_fmp_msg.proto" 
    ) {
      // The size must match what encode writes, field for field, or the length prefix of an
      // enclosing message will be wrong. For example, key KEY_SET_LIGHT_ON (11) adds one tag byte
      // and one varint byte, 2 bytes in total.
      public override fun encodedSize(`value`: TmCommand): Int {
        var size = value.unknownFields.size
        if (value.key != Key.KEY_UNDEFINED) size += Key.ADAPTER.encodedSizeWithTag(1, value.key)
        if (value.int_param != null) size += Int32Value.ADAPTER.encodedSizeWithTag(2, value.int_param)
        if (value.bool_param != null) size += BoolValue.ADAPTER.encodedSizeWithTag(3, value.bool_param)
        size += Int32Value.ADAPTER.asRepeated().encodedSizeWithTag(4, value.int_params)
        size += BoolValue.ADAPTER.asRepeated().encodedSizeWithTag(5, value.bool_params)
        return size
      }

      // Fields are written in ascending tag order, and unknown bytes go last.
      public override fun encode(writer: ProtoWriter, `value`: TmCommand) {
        if (value.key != Key.KEY_UNDEFINED) Key.ADAPTER.encodeWithTag(writer, 1, value.key)
        if (value.int_param != null) Int32Value.ADAPTER.encodeWithTag(writer, 2, value.int_param)
        if (value.bool_param != null) BoolValue.ADAPTER.encodeWithTag(writer, 3, value.bool_param)
        Int32Value.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.int_params)
        BoolValue.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.bool_params)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end toward the front. The steps therefore run
      // in exactly the reverse order of the forward encode, so both produce the same bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: TmCommand) {
        writer.writeBytes(value.unknownFields)
        BoolValue.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.bool_params)
        Int32Value.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.int_params)
        if (value.bool_param != null) BoolValue.ADAPTER.encodeWithTag(writer, 3, value.bool_param)
        if (value.int_param != null) Int32Value.ADAPTER.encodeWithTag(writer, 2, value.int_param)
        if (value.key != Key.KEY_UNDEFINED) Key.ADAPTER.encodeWithTag(writer, 1, value.key)
      }

      // Starts from the same defaults the constructor uses. forEachTag reads until the message
      // ends and returns the bytes of every unknown field it collected.
      public override fun decode(reader: ProtoReader): TmCommand {
        var key: Key = Key.KEY_UNDEFINED
        var int_param: Int32Value? = null
        var bool_param: BoolValue? = null
        val int_params = mutableListOf<Int32Value>()
        val bool_params = mutableListOf<BoolValue>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If Key.ADAPTER finds no constant for the number, it throws. The number is then kept
            // as a VARINT unknown field under tag 1, and key keeps its previous value. For
            // example, wire value 8 has no constant, so key stays KEY_UNDEFINED and re-encoding
            // writes the 8 back.
            1 -> try {
              key = Key.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Assignment means a repeated tag 2 or tag 3 keeps only the last occurrence.
            2 -> int_param = Int32Value.ADAPTER.decode(reader)
            3 -> bool_param = BoolValue.ADAPTER.decode(reader)
            // Each occurrence appends one element, so the list keeps wire order.
            4 -> int_params.add(Int32Value.ADAPTER.decode(reader))
            5 -> bool_params.add(BoolValue.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TmCommand(
          key = key,
          int_param = int_param,
          bool_param = bool_param,
          int_params = int_params,
          bool_params = bool_params,
          unknownFields = unknownFields
        )
      }

      // The key is left unchanged. Wrappers and list elements go through their own adapters'
      // redact, and all unknown fields are dropped.
      public override fun redact(`value`: TmCommand): TmCommand = value.copy(
        int_param = value.int_param?.let(Int32Value.ADAPTER::redact),
        bool_param = value.bool_param?.let(BoolValue.ADAPTER::redact),
        int_params = value.int_params.redactElements(Int32Value.ADAPTER),
        bool_params = value.bool_params.redactElements(BoolValue.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }

  /**
   * Each constant's value is its wire number. The numbers have gaps, such as 8 to 9, 28 to 29 and
   * 49, and fromValue returns null for those gaps.
   */
  public enum class Key(
    override val `value`: Int,
  ) : WireEnum {
    KEY_UNDEFINED(0),
    KEY_SET_PWM_PHASE_U_VLOW(1),
    KEY_SET_PWM_PHASE_U_WLOW(2),
    KEY_SET_PWM_PHASE_V_WLOW(3),
    KEY_SET_PWM_PHASE_V_ULOW(4),
    KEY_SET_PWM_PHASE_W_ULOW(5),
    KEY_SET_PWM_PHASE_W_VLOW(6),
    /**
     * All PWMs off
     */
    KEY_SET_PWM_U_V_W_OFF(7),
    /**
     * Peripherie
     */
    KEY_SET_FAN_ON(10),
    KEY_SET_LIGHT_ON(11),
    KEY_SET_IOT_TESTCMD(12),
    KEY_SET_CHARGE_CONTROL_ON(13),
    KEY_SET_BUZZER_ON(14),
    KEY_SET_HEIGHT(15),
    KEY_SET_ANGLE(16),
    /**
     * System-Commands
     */
    KEY_START_UI_TEST(17),
    KEY_START_REFERENCE_DRIVE(18),
    KEY_START_ENGINE(19),
    KEY_SHUT_DOWN_ELECTRONIC(20),
    KEY_SLEEP_ELECTRONIC(21),
    /**
     * Reset
     */
    KEY_RESET_STATISTIC(22),
    KEY_RESET_BASE(23),
    KEY_RESET_CONFIGURATION(24),
    KEY_RESET_CALIBRATION(25),
    KEY_RESET_EEPROM(26),
    KEY_RESET_SD_CARD(27),
    /**
     * Calibration
     */
    KEY_CALIBRATE_PHASE_U_MA(30),
    KEY_CALIBRATE_PHASE_V_MA(31),
    KEY_CALIBRATE_PHASE_W_MA(32),
    KEY_CALIBRATE_TRIGGER_SWITCH(33),
    KEY_CALIBRATE_OFFSET_PHASE_U_MV(34),
    KEY_CALIBRATE_OFFSET_PHASE_V_MV(35),
    KEY_CALIBRATE_OFFSET_PHASE_W_MV(36),
    KEY_CALIBRATE_OFFSET_BATTERY_ADC(37),
    KEY_CALIBRATE_AIRFLOW_PERCENT(38),
    KEY_CALIBRATE_ANGLE(39),
    /**
     * LEDs
     */
    KEY_SET_LED_ON(40),
    KEY_SET_LED1_ON(41),
    KEY_SET_LED2_ON(42),
    KEY_SET_LED3_ON(43),
    KEY_SET_LED4_ON(44),
    /**
     * Steppers
     */
    KEY_STEPPER_1_ON(45),
    KEY_STEPPER_2_ON(46),
    /**
     * Overcurrent
     */
    KEY_REDUCE_OVERCURRENT_LIMIT_ON(47),
    /**
     * Supply voltages
     */
    KEY_SUPPLY_VOLTAGE_15V_ON(48),
    /**
     * Data
     */
    KEY_CLEAR_LOG_DATA(50),
    /**
     * EOL
     */
    KEY_START_EOL_TEST(51),
    KEY_BALANCE_CELL(52),
    /**
     * Fuse
     */
    KEY_CHECK_FUSE(53),
    KEY_KILL_FUSE(54),
    /**
     * Testscreen
     */
    KEY_SHOW_TESTSCREEN(60),
    /**
     * Backlight
     */
    KEY_SET_BACKLIGHT_ON(61),
    /**
     * IoTTest
     */
    KEY_SET_IOT_IO_1_HIGH(70),
    KEY_SET_IOT_IO_2_HIGH(71),
    KEY_SET_VALVE_ON(75),
    KEY_SET_PWM_VALVE_ON(76),
    KEY_SET_PWM_COMPRESSOR_ON(77),
    KEY_SET_SENSOR_SUPPLY_VOLTAGE_ON(78),
    KEY_SET_GPIO_HIGH(80),
    KEY_CALIBRATE_GRID_VOLTAGE(90),
    KEY_CALIBRATE_SOCKET_CURRENT(91),
    KEY_CALIBRATE_TURBINE_CURRENT(92),
    KEY_EXTERNAL_WATCHDOG_ON(100),
    KEY_EXTERNAL_WATCHDOG_PRESET(101),
    KEY_START_IMU_SELF_TEST(104),
    KEY_SET_KICKBACK_INTEGRATION_TEST(105),
    KEY_SET_SLOW_SPEED_RAMP(106),
    ;

    public companion object {
      /**
       * KEY_UNDEFINED is passed as the identity value, which is the constant that OMIT_IDENTITY
       * fields leave off the wire.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Key> = object : EnumAdapter<Key>(
        Key::class, 
        Syntax.PROTO_3, 
        KEY_UNDEFINED
      ) {
        // Lookup is delegated to the companion fromValue, so both paths share one table.
        public override fun fromValue(`value`: Int): Key? = Key.fromValue(value)
      }

      /**
       * Returns null for any number without a matching branch, including negative numbers and the
       * gaps. For example, fromValue(49) is null and fromValue(50) is KEY_CLEAR_LOG_DATA. A new
       * constant also needs a branch here, or it will never be decoded.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): Key? = when (value) {
        0 -> KEY_UNDEFINED
        1 -> KEY_SET_PWM_PHASE_U_VLOW
        2 -> KEY_SET_PWM_PHASE_U_WLOW
        3 -> KEY_SET_PWM_PHASE_V_WLOW
        4 -> KEY_SET_PWM_PHASE_V_ULOW
        5 -> KEY_SET_PWM_PHASE_W_ULOW
        6 -> KEY_SET_PWM_PHASE_W_VLOW
        7 -> KEY_SET_PWM_U_V_W_OFF
        10 -> KEY_SET_FAN_ON
        11 -> KEY_SET_LIGHT_ON
        12 -> KEY_SET_IOT_TESTCMD
        13 -> KEY_SET_CHARGE_CONTROL_ON
        14 -> KEY_SET_BUZZER_ON
        15 -> KEY_SET_HEIGHT
        16 -> KEY_SET_ANGLE
        17 -> KEY_START_UI_TEST
        18 -> KEY_START_REFERENCE_DRIVE
        19 -> KEY_START_ENGINE
        20 -> KEY_SHUT_DOWN_ELECTRONIC
        21 -> KEY_SLEEP_ELECTRONIC
        22 -> KEY_RESET_STATISTIC
        23 -> KEY_RESET_BASE
        24 -> KEY_RESET_CONFIGURATION
        25 -> KEY_RESET_CALIBRATION
        26 -> KEY_RESET_EEPROM
        27 -> KEY_RESET_SD_CARD
        30 -> KEY_CALIBRATE_PHASE_U_MA
        31 -> KEY_CALIBRATE_PHASE_V_MA
        32 -> KEY_CALIBRATE_PHASE_W_MA
        33 -> KEY_CALIBRATE_TRIGGER_SWITCH
        34 -> KEY_CALIBRATE_OFFSET_PHASE_U_MV
        35 -> KEY_CALIBRATE_OFFSET_PHASE_V_MV
        36 -> KEY_CALIBRATE_OFFSET_PHASE_W_MV
        37 -> KEY_CALIBRATE_OFFSET_BATTERY_ADC
        38 -> KEY_CALIBRATE_AIRFLOW_PERCENT
        39 -> KEY_CALIBRATE_ANGLE
        40 -> KEY_SET_LED_ON
        41 -> KEY_SET_LED1_ON
        42 -> KEY_SET_LED2_ON
        43 -> KEY_SET_LED3_ON
        44 -> KEY_SET_LED4_ON
        45 -> KEY_STEPPER_1_ON
        46 -> KEY_STEPPER_2_ON
        47 -> KEY_REDUCE_OVERCURRENT_LIMIT_ON
        48 -> KEY_SUPPLY_VOLTAGE_15V_ON
        50 -> KEY_CLEAR_LOG_DATA
        51 -> KEY_START_EOL_TEST
        52 -> KEY_BALANCE_CELL
        53 -> KEY_CHECK_FUSE
        54 -> KEY_KILL_FUSE
        60 -> KEY_SHOW_TESTSCREEN
        61 -> KEY_SET_BACKLIGHT_ON
        70 -> KEY_SET_IOT_IO_1_HIGH
        71 -> KEY_SET_IOT_IO_2_HIGH
        75 -> KEY_SET_VALVE_ON
        76 -> KEY_SET_PWM_VALVE_ON
        77 -> KEY_SET_PWM_COMPRESSOR_ON
        78 -> KEY_SET_SENSOR_SUPPLY_VOLTAGE_ON
        80 -> KEY_SET_GPIO_HIGH
        90 -> KEY_CALIBRATE_GRID_VOLTAGE
        91 -> KEY_CALIBRATE_SOCKET_CURRENT
        92 -> KEY_CALIBRATE_TURBINE_CURRENT
        100 -> KEY_EXTERNAL_WATCHDOG_ON
        101 -> KEY_EXTERNAL_WATCHDOG_PRESET
        104 -> KEY_START_IMU_SELF_TEST
        105 -> KEY_SET_KICKBACK_INTEGRATION_TEST
        106 -> KEY_SET_SLOW_SPEED_RAMP
        else -> null
      }
    }
  }
}
