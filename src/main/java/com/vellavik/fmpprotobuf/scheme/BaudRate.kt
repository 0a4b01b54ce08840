/*
 * Defines a proto3 enum for the Wire library, mapping the wire integer to BaudRate and back. Only
 * 0 has a constant, so fromValue returns null for every other number, and the adapter hands that
 * null back to Wire.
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
 * Baud rate of a UART link; only the unspecified value is named by the code.
 */
enum class BaudRate(
  override val value: Int,
) : WireEnum {
  BAUDRATE_NOT_SPECIFIED(0);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BaudRate> = object : EnumAdapter<BaudRate>(
      BaudRate::class,
      Syntax.PROTO_3,
      BAUDRATE_NOT_SPECIFIED
    ) {
      override fun fromValue(value: Int): BaudRate? = BaudRate.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): BaudRate? = when (value) {
      0 -> BAUDRATE_NOT_SPECIFIED
      else -> null
    }
  }
}
