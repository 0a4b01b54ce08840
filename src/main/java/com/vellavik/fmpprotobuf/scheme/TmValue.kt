/*
 * Holds a protobuf message that carries one Key constant together with an optional BoolValue, an
 * optional Int32Value and repeated lists of each, plus a Wire adapter that converts it to and from
 * bytes. Instances are immutable: fields are set once in the constructor and changed only through
 * copy, which builds a new instance. The companion ADAPTER does all the byte work. encodedSize and
 * both encode methods leave out key when it is KEY_UNDEFINED and leave out a singular message when
 * it is null, decode rebuilds an instance tag by tag, and redact clears nested and unknown data.
 * Key.fromValue turns wire numbers into enum constants, and the enum adapter calls it while
 * decoding.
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
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Every parameter has a default, so TmValue() is the empty message: key KEY_UNDEFINED, no singular
 * values, empty lists and no unknown bytes. Encoding that message writes nothing except any
 * unknown bytes.
 */
class TmValue(
  key: Key = Key.KEY_UNDEFINED,
  bool_value: BoolValue? = null,
  int_value: Int32Value? = null,
  bool_values: List<BoolValue> = listOf(),
  int_values: List<Int32Value> = listOf(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TmValue, Nothing>(ADAPTER, unknownFields) {
  /**
   * OMIT_IDENTITY means the default KEY_UNDEFINED (wire value 0) is never written. A decoded
   * message with no tag 1 therefore comes back with KEY_UNDEFINED.
   */
  @field:WireField(
      tag = 1,
      adapter = "com.vellavik.fmpprotobuf.scheme.TmValue${'$'}Key#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY
  )
  public val key: Key = key

  @field:WireField(
      tag = 2,
      adapter = "com.vellavik.fmpprotobuf.scheme.BoolValue#ADAPTER",
      jsonName = "boolValue",
      label = WireField.Label.OMIT_IDENTITY
  )
  /**
   * Null means absent; the adapter writes tag 2 only when this is non-null.
   */
  public val bool_value: BoolValue? = bool_value

  @field:WireField(
      tag = 3,
      adapter = "com.vellavik.fmpprotobuf.scheme.Int32Value#ADAPTER",
      jsonName = "intValue",
      label = WireField.Label.OMIT_IDENTITY
  )
  /**
   * Null means absent; the adapter writes tag 3 only when this is non-null.
   */
  public val int_value: Int32Value? = int_value

  @field:WireField(
      tag = 4,
      adapter = "com.vellavik.fmpprotobuf.scheme.BoolValue#ADAPTER",
      jsonName = "boolValues",
      label = WireField.Label.REPEATED
  )
  /**
   * Each element is written as its own tag 4 entry, in list order. An empty list writes nothing.
   */
  public val bool_values: List<BoolValue> = immutableCopyOf("bool_values", bool_values)

  @field:WireField(
      tag = 5,
      adapter = "com.vellavik.fmpprotobuf.scheme.Int32Value#ADAPTER",
      jsonName = "intValues",
      label = WireField.Label.REPEATED
  )
  /**
   * Each element is written as its own tag 5 entry, in list order. An empty list writes nothing.
   */
  public val int_values: List<Int32Value> = immutableCopyOf("int_values", int_values)

  /**
   * @deprecated Shouldn't be used in Kotlin
   */
  @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
  )
  /**
   * There is no builder for this class, so this call always throws. Use the constructor or copy
   * instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two messages are equal only if their unknown bytes and all five fields match. Lists compare
   * element by element, in order.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TmValue) return false
    if (unknownFields != other.unknownFields) return false
    if (key != other.key) return false
    if (bool_value != other.bool_value) return false
    if (int_value != other.int_value) return false
    if (bool_values != other.bool_values) return false
    if (int_values != other.int_values) return false
    return true
  }

  /**
   * The hash is cached in the base class's hashCode slot, where 0 means not yet computed. If the
   * computed hash happens to be 0, it is recomputed on each call, with the same result.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      // Each step folds in one more field as result * 37 + fieldHash. For example, from a running
      // value h, adding a null bool_value gives h * 37 + 0.
      result = unknownFields.hashCode()
      result = result * 37 + key.hashCode()
      result = result * 37 + (bool_value?.hashCode() ?: 0)
      result = result * 37 + (int_value?.hashCode() ?: 0)
      result = result * 37 + bool_values.hashCode()
      result = result * 37 + int_values.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Only key is always printed. The other fields appear only when set or non-empty, so a message
   * with key KEY_MOTOR_RPM and nothing else prints as TmValue{key=KEY_MOTOR_RPM}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """key=$key"""
    if (bool_value != null) result += """bool_value=$bool_value"""
    if (int_value != null) result += """int_value=$int_value"""
    if (bool_values.isNotEmpty()) result += """bool_values=$bool_values"""
    if (int_values.isNotEmpty()) result += """int_values=$int_values"""
    return result.joinToString(prefix = "TmValue{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this instance's value. The result goes through the constructor
   * again, so the lists are passed through immutableCopyOf once more.
   */
  public fun copy(
    key: Key = this.key,
    bool_value: BoolValue? = this.bool_value,
    int_value: Int32Value? = this.int_value,
    bool_values: List<BoolValue> = this.bool_values,
    int_values: List<Int32Value> = this.int_values,
    unknownFields: ByteString = this.unknownFields
  ): TmValue = TmValue(key, bool_value, int_value, bool_values, int_values, unknownFields)

  /**
   * Each constant's value is its wire number. Numbers are not contiguous: 4 to 7 are unassigned,
   * and so are gaps such as 33 to 39. Declaration order is not numeric order either, since the
   * entry for 101 comes before the one for 100. So ordinal must never stand in for value. A new
   * constant also needs a matching branch in fromValue, or it will decode as unknown.
   */
  public enum class Key(
    override val `value`: Int
  ) : WireEnum {
    KEY_UNDEFINED(0),

    KEY_HALL_SENSOR_1(1),

    KEY_HALL_SENSOR_2(2),

    KEY_HALL_SENSOR_3(3),

    KEY_UNIVERSAL_SWITCH_1_ON(8),

    KEY_UNIVERSAL_SWITCH_2_ON(9),

    KEY_DIRECTION_SWITCH_RIGHT(10),

    KEY_MODE_SWITCH_SCREW_ON(11),

    KEY_MODE_SWITCH_DRILL_ON(12),

    KEY_MODE_SWITCH_HAMMER_ON(13),

    KEY_GEAR_SWITCH_GEAR(14),

    KEY_GEAR_SWITCH_MV(15),

    KEY_TRIGGER_SWITCH_ON(16),

    KEY_TRIGGER_SWITCH_MV(17),

    KEY_LIGHT_SWITCH_ON(18),

    KEY_PAIRING_SWITCH_ON(19),

    KEY_INCREMENT_SWITCH_ON(20),

    KEY_DECREMENT_SWITCH_ON(21),

    KEY_TRIGGER_SWITCH_OFF(22),

    KEY_PUSH_BUTTON_STATE_PUSHED(23),

    KEY_HEIGHT_SWITCH_ON(24),

    KEY_ANGLE_SWITCH_ON(25),

    KEY_ENCODER_SWITCH_ON(26),

    KEY_ENCODER_COUNT(27),

    KEY_POWER_SWITCH_ON(28),

    KEY_AC_SWITCH_ON(29),

    KEY_DISPLAY_BACKLIGHT_MV(30),

    KEY_DISPLAY_HAS_FAULT(31),

    KEY_RESTART_PROTECTION_ON(32),

    KEY_SPEED_POTENTIOMETER_MV(40),

    KEY_TORQUE_POTENTIOMETER_MV(50),

    KEY_POWERSTAGE_FAULT(60),

    KEY_MOTOR_WINDING_TEMP_100MC(70),

    KEY_MOTOR_HALL_TEMP_100MC(71),

    KEY_ELECTRONIC_TEMP_100MC(72),

    KEY_POWERSTAGE_TEMP_100MC(73),

    KEY_BATTERY_1_TEMP_C(74),

    KEY_BATTERY_2_TEMP_C(75),

    KEY_BATTERY_1_VOLTAGE_MV(76),

    KEY_BATTERY_2_VOLTAGE_MV(77),

    KEY_REF_VOLTAGE_1V5_MV(78),

    KEY_DC_LINK_VOLTAGE_MV(80),

    KEY_GRID_VOLTAGE_MV(81),

    KEY_GRID_FREQUENCY_HZ(82),

    KEY_BATTERY_PACK_VOLTAGE_MV(83),

    KEY_SUPPLY_VOLTAGE_3V3_MV(84),

    KEY_SUPPLY_VOLTAGE_15V_MV(85),

    KEY_CURRENT_CALIBRATION_ADC(86),

    KEY_OFFSET_M_CALIBRATION_PERCENT(87),

    KEY_BATTERY_1_VOLTAGE_CALIBRATION_ADC(88),

    KEY_BATTERY_2_VOLTAGE_CALIBRATION_ADC(89),

    KEY_CURRENT_PHASE_U_MA(90),

    KEY_CURRENT_PHASE_V_MA(91),

    KEY_CURRENT_PHASE_W_MA(92),

    KEY_CURRENT_PHASE_MA(93),

    KEY_CURRENT_OFFSET_MA(94),

    KEY_BACKEMF_PHASE_U_HIGH(95),

    KEY_BACKEMF_PHASE_V_HIGH(96),

    KEY_BACKEMF_PHASE_W_HIGH(97),

    KEY_OFFSET_PHASE_U_MV(98),

    KEY_OFFSET_PHASE_V_MV(99),

    KEY_OFFSET_PHASE_W_MV(101),

    KEY_DAC_OUT_MV(100),

    KEY_TEST_READ_RFID(110),

    KEY_TEST_READ_ACC_SENSOR(111),

    KEY_TEST_READ_ANGLE_SENSOR(112),

    KEY_TEST_EXTERNAL_FLASH(113),

    KEY_FAN_SPEED_RPM(120),

    KEY_IOT_IO_1_HIGH(130),

    KEY_IOT_IO_2_HIGH(131),

    KEY_BLADE_HEIGHT(132),

    KEY_BLADE_ANGLE(133),

    KEY_STEPPER_1_STATUS(134),

    KEY_STEPPER_2_STATUS(135),

    KEY_ANGLE_OFFSET(136),

    KEY_MOTOR_RPM(137),

    KEY_3V3_ADC_MV(140),

    KEY_PRECUTTER_INTERFACE_MV(141),

    KEY_U_SYNC(142),

    KEY_KICKBACK_DEACTIVATION(143),

    KEY_KICKBACK_REDUNDANT_INPUT(144),

    KEY_KICKBACK_INPUT(145),

    KEY_VERSION_CONTROL(146),

    KEY_RESISTOR_MILIOHM(147),

    KEY_RESISTOR_PROMILE(148),

    KEY_TEST_EOL_RESULT(149),

    KEY_VOLTAGE_VARIANT(150),

    KEY_VALVE_CURRENT_MA(160),

    KEY_COMPRESSOR_CURRENT_MA(161),

    KEY_RESERVOIR_PRESSURE_MBAR(170),

    KEY_LEFT_PRESSURE_MBAR(171),

    KEY_RIGHT_PRESSURE_MBAR(172),

    KEY_FORCE_LEVEL(173),

    KEY_ARM_ANGLE_DEG(174),

    KEY_IMU_ACC_X_MG(175),

    KEY_IMU_ACC_Y_MG(176),

    KEY_IMU_ACC_Z_MG(177),

    KEY_IMU_GYRO_X_MDPS(178),

    KEY_IMU_GYRO_Y_MDPS(179),

    KEY_IMU_GYRO_Z_MDPS(180),

    KEY_IMU_STATE(181),

    KEY_SCHEDULER_AVG_IDLE_TIME_US(190),
    ;

    // ADAPTER and fromValue are the only ways the message adapter turns wire numbers into
    // constants.
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Key> = object : EnumAdapter<Key>(
          Key::class,
          Syntax.PROTO_3,
          KEY_UNDEFINED
      ) {
        // Returning null here makes the enum adapter throw EnumConstantNotFoundException.
        // TmValue's decode catches that exception and keeps the number.
        protected override fun fromValue(`value`: Int): Key? = Key.fromValue(value)
      }

      /**
       * Maps a wire number to its constant, or returns null for any number without a branch. For
       * example, 101 gives KEY_OFFSET_PHASE_W_MV, while 5 gives null.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): Key? = when (value) {
        0 -> KEY_UNDEFINED
        1 -> KEY_HALL_SENSOR_1
        2 -> KEY_HALL_SENSOR_2
        3 -> KEY_HALL_SENSOR_3
        8 -> KEY_UNIVERSAL_SWITCH_1_ON
        9 -> KEY_UNIVERSAL_SWITCH_2_ON
        10 -> KEY_DIRECTION_SWITCH_RIGHT
        11 -> KEY_MODE_SWITCH_SCREW_ON
        12 -> KEY_MODE_SWITCH_DRILL_ON
        13 -> KEY_MODE_SWITCH_HAMMER_ON
        14 -> KEY_GEAR_SWITCH_GEAR
        15 -> KEY_GEAR_SWITCH_MV
        16 -> KEY_TRIGGER_SWITCH_ON
        17 -> KEY_TRIGGER_SWITCH_MV
        18 -> KEY_LIGHT_SWITCH_ON
        19 -> KEY_PAIRING_SWITCH_ON
        20 -> KEY_INCREMENT_SWITCH_ON
        21 -> KEY_DECREMENT_SWITCH_ON
        22 -> KEY_TRIGGER_SWITCH_OFF
        23 -> KEY_PUSH_BUTTON_STATE_PUSHED
        24 -> KEY_HEIGHT_SWITCH_ON
        25 -> KEY_ANGLE_SWITCH_ON
        26 -> KEY_ENCODER_SWITCH_ON
        27 -> KEY_ENCODER_COUNT
        28 -> KEY_POWER_SWITCH_ON
        29 -> KEY_AC_SWITCH_ON
        30 -> KEY_DISPLAY_BACKLIGHT_MV
        31 -> KEY_DISPLAY_HAS_FAULT
        32 -> KEY_RESTART_PROTECTION_ON
        40 -> KEY_SPEED_POTENTIOMETER_MV
        50 -> KEY_TORQUE_POTENTIOMETER_MV
        60 -> KEY_POWERSTAGE_FAULT
        70 -> KEY_MOTOR_WINDING_TEMP_100MC
        71 -> KEY_MOTOR_HALL_TEMP_100MC
        72 -> KEY_ELECTRONIC_TEMP_100MC
        73 -> KEY_POWERSTAGE_TEMP_100MC
        74 -> KEY_BATTERY_1_TEMP_C
        75 -> KEY_BATTERY_2_TEMP_C
        76 -> KEY_BATTERY_1_VOLTAGE_MV
        77 -> KEY_BATTERY_2_VOLTAGE_MV
        78 -> KEY_REF_VOLTAGE_1V5_MV
        80 -> KEY_DC_LINK_VOLTAGE_MV
        81 -> KEY_GRID_VOLTAGE_MV
        82 -> KEY_GRID_FREQUENCY_HZ
        83 -> KEY_BATTERY_PACK_VOLTAGE_MV
        84 -> KEY_SUPPLY_VOLTAGE_3V3_MV
        85 -> KEY_SUPPLY_VOLTAGE_15V_MV
        86 -> KEY_CURRENT_CALIBRATION_ADC
        87 -> KEY_OFFSET_M_CALIBRATION_PERCENT
        88 -> KEY_BATTERY_1_VOLTAGE_CALIBRATION_ADC
        89 -> KEY_BATTERY_2_VOLTAGE_CALIBRATION_ADC
        90 -> KEY_CURRENT_PHASE_U_MA
        91 -> KEY_CURRENT_PHASE_V_MA
        92 -> KEY_CURRENT_PHASE_W_MA
        93 -> KEY_CURRENT_PHASE_MA
        94 -> KEY_CURRENT_OFFSET_MA
        95 -> KEY_BACKEMF_PHASE_U_HIGH
        96 -> KEY_BACKEMF_PHASE_V_HIGH
        97 -> KEY_BACKEMF_PHASE_W_HIGH
        98 -> KEY_OFFSET_PHASE_U_MV
        99 -> KEY_OFFSET_PHASE_V_MV
        100 -> KEY_DAC_OUT_MV
        101 -> KEY_OFFSET_PHASE_W_MV
        110 -> KEY_TEST_READ_RFID
        111 -> KEY_TEST_READ_ACC_SENSOR
        112 -> KEY_TEST_READ_ANGLE_SENSOR
        113 -> KEY_TEST_EXTERNAL_FLASH
        120 -> KEY_FAN_SPEED_RPM
        130 -> KEY_IOT_IO_1_HIGH
        131 -> KEY_IOT_IO_2_HIGH
        132 -> KEY_BLADE_HEIGHT
        133 -> KEY_BLADE_ANGLE
        134 -> KEY_STEPPER_1_STATUS
        135 -> KEY_STEPPER_2_STATUS
        136 -> KEY_ANGLE_OFFSET
        137 -> KEY_MOTOR_RPM
        140 -> KEY_3V3_ADC_MV
        141 -> KEY_PRECUTTER_INTERFACE_MV
        142 -> KEY_U_SYNC
        143 -> KEY_KICKBACK_DEACTIVATION
        144 -> KEY_KICKBACK_REDUNDANT_INPUT
        145 -> KEY_KICKBACK_INPUT
        146 -> KEY_VERSION_CONTROL
        147 -> KEY_RESISTOR_MILIOHM
        148 -> KEY_RESISTOR_PROMILE
        149 -> KEY_TEST_EOL_RESULT
        150 -> KEY_VOLTAGE_VARIANT
        160 -> KEY_VALVE_CURRENT_MA
        161 -> KEY_COMPRESSOR_CURRENT_MA
        170 -> KEY_RESERVOIR_PRESSURE_MBAR
        171 -> KEY_LEFT_PRESSURE_MBAR
        172 -> KEY_RIGHT_PRESSURE_MBAR
        173 -> KEY_FORCE_LEVEL
        174 -> KEY_ARM_ANGLE_DEG
        175 -> KEY_IMU_ACC_X_MG
        176 -> KEY_IMU_ACC_Y_MG
        177 -> KEY_IMU_ACC_Z_MG
        178 -> KEY_IMU_GYRO_X_MDPS
        179 -> KEY_IMU_GYRO_Y_MDPS
        180 -> KEY_IMU_GYRO_Z_MDPS
        181 -> KEY_IMU_STATE
        190 -> KEY_SCHEDULER_AVG_IDLE_TIME_US
        else -> null
      }
    }
  }

  /**
   * The adapter writes the message as a length-delimited field. The type URL names it when it is
   * packed as a protobuf Any.
   */
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TmValue> = object : ProtoAdapter<TmValue>(
      FieldEncoding.LENGTH_DELIMITED, 
      TmValue::class, 
      "type.googleapis.com/FMP.TmValue", 
      Syntax.PROTO_3, 
      null, 
      "_fmp_msg.proto"
    ) {
      // This must agree byte for byte with what encode writes, since callers size buffers and
      // length prefixes from it. It adds the raw unknown bytes plus each written field with its
      // tag. The conditions match encode: key is skipped when undefined, singular messages are
      // skipped when null, and each list contributes one tagged entry per element.
      public override fun encodedSize(`value`: TmValue): Int {
        var size = value.unknownFields.size
        if (value.key != Key.KEY_UNDEFINED) size += Key.ADAPTER.encodedSizeWithTag(1, value.key)
        if (value.bool_value != null) size += BoolValue.ADAPTER.encodedSizeWithTag(2, value.bool_value)
        if (value.int_value != null) size += Int32Value.ADAPTER.encodedSizeWithTag(3, value.int_value)
        size += BoolValue.ADAPTER.asRepeated().encodedSizeWithTag(4, value.bool_values)
        size += Int32Value.ADAPTER.asRepeated().encodedSizeWithTag(5, value.int_values)
        return size
      }

      // Fields go out in tag order 1 to 5, followed by the preserved unknown bytes. Those unknown
      // bytes include a key number that decode could not map.
      public override fun encode(writer: ProtoWriter, `value`: TmValue) {
        if (value.key != Key.KEY_UNDEFINED) Key.ADAPTER.encodeWithTag(writer, 1, value.key)
        if (value.bool_value != null) BoolValue.ADAPTER.encodeWithTag(writer, 2, value.bool_value)
        if (value.int_value != null) Int32Value.ADAPTER.encodeWithTag(writer, 3, value.int_value)
        BoolValue.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.bool_values)
        Int32Value.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.int_values)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so the steps run in the opposite order.
      // The finished bytes then match the forward encode: tags 1 to 5 first, unknown bytes last.
      public override fun encode(writer: ReverseProtoWriter, `value`: TmValue) {
        writer.writeBytes(value.unknownFields)
        Int32Value.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.int_values)
        BoolValue.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.bool_values)
        if (value.int_value != null) Int32Value.ADAPTER.encodeWithTag(writer, 3, value.int_value)
        if (value.bool_value != null) BoolValue.ADAPTER.encodeWithTag(writer, 2, value.bool_value)
        if (value.key != Key.KEY_UNDEFINED) Key.ADAPTER.encodeWithTag(writer, 1, value.key)
      }

      // Locals start at the same defaults as the constructor, so any tag missing from the input
      // keeps its default. For a singular field (key, bool_value or int_value), a later occurrence
      // of its tag replaces an earlier one. Repeated tags append in the order they appear.
      public override fun decode(reader: ProtoReader): TmValue {
        var key: Key = Key.KEY_UNDEFINED
        var bool_value: BoolValue? = null
        var int_value: Int32Value? = null
        val bool_values = mutableListOf<BoolValue>()
        val int_values = mutableListOf<Int32Value>()
        // forEachTag loops until the message ends. It then returns the bytes that readUnknownField
        // and addUnknownField collected.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              key = Key.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unmapped key number, for example 5, is kept as a varint unknown field under tag
              // 1 rather than dropped. key stays KEY_UNDEFINED, but re-encoding still writes the
              // original number out through the unknown bytes.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
            }
            2 -> bool_value = BoolValue.ADAPTER.decode(reader)
            3 -> int_value = Int32Value.ADAPTER.decode(reader)
            4 -> bool_values.add(BoolValue.ADAPTER.decode(reader))
            5 -> int_values.add(Int32Value.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TmValue(
          key = key,
          bool_value = bool_value,
          int_value = int_value,
          bool_values = bool_values,
          int_values = int_values,
          unknownFields = unknownFields
        )
      }

      // Key is kept as it is. Nested messages are redacted through their own adapters, with null
      // left as null, and all unknown bytes are dropped. That includes any unmapped key number
      // saved there during decoding.
      public override fun redact(`value`: TmValue): TmValue = value.copy(
        bool_value = value.bool_value?.let(BoolValue.ADAPTER::redact),
        int_value = value.int_value?.let(Int32Value.ADAPTER::redact),
        bool_values = value.bool_values.redactElements(BoolValue.ADAPTER),
        int_values = value.int_values.redactElements(Int32Value.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Sets a fixed version number for Java serialization.
     */
    private const val serialVersionUID: Long = 0L
  }
}
