/*
 * Lists command result codes as proto3 enum numbers 0 to 15 and converts between them and wire
 * integers through ADAPTER, which relies on fromValue. NO_ERROR (0) is the identity value, so a
 * success code is the proto3 default and is left out of an encoded message field.
 */
package com.vellavik.fmpprotobuf.scheme

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class ReturnCode(
  override val `value`: Int,
) : WireEnum {
  NO_ERROR(0),
  COMMAND_NOT_FOUND(1),
  PROCESSING_FAILED(2),
  BUSY(3),
  INVALID_STATE(4),
  UNAUTHORIZED(5),
  FW_INCOMPATIBLE(6),
  VERSION_TOO_LOW(7),
  SIGNATURE_INVALID(8),
  PARAMETER_NOT_SUPPORTED(9),
  UNLOCK_KEY_INVALID(10),
  INSUFFICIENT_SPACE(11),
  DATA_NOT_AVAILABLE(12),
  FLASH_WRITE_FAILED(13),
  FORBIDDEN_INTERFACE(14),
  REQUEST_TIMEOUT(15),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ReturnCode> = object : EnumAdapter<ReturnCode>(
      ReturnCode::class, 
      PROTO_3, 
      NO_ERROR
    ) {
      public override fun fromValue(`value`: Int): ReturnCode? = ReturnCode.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ReturnCode? = when (value) {
      0 -> NO_ERROR
      1 -> COMMAND_NOT_FOUND
      2 -> PROCESSING_FAILED
      3 -> BUSY
      4 -> INVALID_STATE
      5 -> UNAUTHORIZED
      6 -> FW_INCOMPATIBLE
      7 -> VERSION_TOO_LOW
      8 -> SIGNATURE_INVALID
      9 -> PARAMETER_NOT_SUPPORTED
      10 -> UNLOCK_KEY_INVALID
      11 -> INSUFFICIENT_SPACE
      12 -> DATA_NOT_AVAILABLE
      13 -> FLASH_WRITE_FAILED
      14 -> FORBIDDEN_INTERFACE
      15 -> REQUEST_TIMEOUT
      else -> null
    }
  }
}
