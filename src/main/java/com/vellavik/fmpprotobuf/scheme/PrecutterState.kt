/*
 * Lists the precutter states as proto3 enum numbers 0 to 7 and converts between them and wire
 * integers through ADAPTER, which relies on fromValue. PRECUTTER_STATE_UNKNOWN (0) is the identity
 * value treated as the proto3 default.
 */
package com.vellavik.fmpprotobuf.scheme

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class PrecutterState(
  override val `value`: Int,
) : WireEnum {
  PRECUTTER_STATE_UNKNOWN(0),
  PRECUTTER_STATE_DISABLED(1),
  PRECUTTER_STATE_ENABLED(2),
  PRECUTTER_STATE_NO_SIGNAL(3),
  PRECUTTER_STATE_OVERCURRENT_HIGHTEMP(4),
  PRECUTTER_STATE_NO_CURRENT(5),
  PRECUTTER_STATE_SET_ERROR(6),
  PRECUTTER_STATE_INVALID(7),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PrecutterState> = object : EnumAdapter<PrecutterState>(
      PrecutterState::class, 
      PROTO_3, 
      PRECUTTER_STATE_UNKNOWN
    ) {
      public override fun fromValue(`value`: Int): PrecutterState? = PrecutterState.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): PrecutterState? = when (value) {
      0 -> PRECUTTER_STATE_UNKNOWN
      1 -> PRECUTTER_STATE_DISABLED
      2 -> PRECUTTER_STATE_ENABLED
      3 -> PRECUTTER_STATE_NO_SIGNAL
      4 -> PRECUTTER_STATE_OVERCURRENT_HIGHTEMP
      5 -> PRECUTTER_STATE_NO_CURRENT
      6 -> PRECUTTER_STATE_SET_ERROR
      7 -> PRECUTTER_STATE_INVALID
      else -> null
    }
  }
}
