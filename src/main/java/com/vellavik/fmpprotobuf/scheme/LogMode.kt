/*
 * Declares a proto3 enum with the single constant LOG_MODE_UNSPECIFIED at wire value 0, plus an
 * adapter that maps wire integers to it through fromValue.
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
import com.squareup.wire.`internal`.redactElements
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import java.time.Instant
import okio.ByteString

/**
 * Logging mode of a device configuration.
 */
enum class LogMode(
  override val value: Int,
) : WireEnum {
  LOG_MODE_UNSPECIFIED(0);

  companion object {
    /**
     * LOG_MODE_UNSPECIFIED is passed as the identity value, the proto3 default for this enum.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<LogMode> = object : EnumAdapter<LogMode>(
      LogMode::class,
      Syntax.PROTO_3,
      LOG_MODE_UNSPECIFIED
    ) {
      override fun fromValue(value: Int): LogMode? = LogMode.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): LogMode? = when (value) {
      // Only 0 maps to a constant; every other integer gives null.
      0 -> LOG_MODE_UNSPECIFIED
      else -> null
    }
  }
}
