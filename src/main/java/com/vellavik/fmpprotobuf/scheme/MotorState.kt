/*
 * Lists the motor states a message can carry as proto3 enum numbers 0 to 17 and converts between
 * those constants and wire integers. ADAPTER hands every lookup to fromValue, and
 * MOTOR_STATE_UNKNOWN (0) is the identity value it treats as the proto3 default.
 */
package com.vellavik.fmpprotobuf.scheme

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * value is the wire number of each constant, and fromValue must pair the same numbers with the
 * same constants.
 */
public enum class MotorState(
  override val `value`: Int,
) : WireEnum {
  MOTOR_STATE_UNKNOWN(0),
  MOTOR_STATE_STARTUP(1),
  MOTOR_STATE_BRAKE(2),
  MOTOR_STATE_STOP(3),
  MOTOR_STATE_SENSORED_START(4),
  MOTOR_STATE_POLLING(5),
  MOTOR_STATE_INTERRUPT(6),
  MOTOR_STATE_TIMING(7),
  MOTOR_STATE_PEEP(8),
  MOTOR_STATE_DETECT_STALL(9),
  MOTOR_STATE_ENABLED(10),
  MOTOR_STATE_DETECT_START_POSITION(11),
  MOTOR_STATE_FOC_ALIGN(12),
  MOTOR_STATE_FOC_ACTIVE(13),
  MOTOR_STATE_FOC_ACTIVEOFF(14),
  MOTOR_STATE_BRAKE2STALL(15),
  MOTOR_STATE_ERROR(16),
  MOTOR_STATE_TEST(17),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MotorState> = object : EnumAdapter<MotorState>(
      MotorState::class, 
      PROTO_3, 
      MOTOR_STATE_UNKNOWN
    ) {
      public override fun fromValue(`value`: Int): MotorState? = MotorState.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): MotorState? = when (value) {
      0 -> MOTOR_STATE_UNKNOWN
      1 -> MOTOR_STATE_STARTUP
      2 -> MOTOR_STATE_BRAKE
      3 -> MOTOR_STATE_STOP
      4 -> MOTOR_STATE_SENSORED_START
      5 -> MOTOR_STATE_POLLING
      6 -> MOTOR_STATE_INTERRUPT
      7 -> MOTOR_STATE_TIMING
      8 -> MOTOR_STATE_PEEP
      9 -> MOTOR_STATE_DETECT_STALL
      10 -> MOTOR_STATE_ENABLED
      11 -> MOTOR_STATE_DETECT_START_POSITION
      12 -> MOTOR_STATE_FOC_ALIGN
      13 -> MOTOR_STATE_FOC_ACTIVE
      14 -> MOTOR_STATE_FOC_ACTIVEOFF
      15 -> MOTOR_STATE_BRAKE2STALL
      16 -> MOTOR_STATE_ERROR
      17 -> MOTOR_STATE_TEST
      else -> null
    }
  }
}
