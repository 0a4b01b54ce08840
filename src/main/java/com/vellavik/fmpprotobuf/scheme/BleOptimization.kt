/*
 * Maps the two wire numbers of the BLE optimization setting to constants. ADAPTER reads and writes
 * them and takes NOT_SET as the proto3 default that is left out of encoded messages.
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
 * What a Bluetooth LE connection is tuned for.
 */
enum class BleOptimization(
  override val value: Int,
) : WireEnum {
  BLE_OPTIMIZATION_NOT_SET(0),
  BLE_OPTIMIZATION_THROUGHPUT(1);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BleOptimization> = object : EnumAdapter<BleOptimization>(
      BleOptimization::class,
      Syntax.PROTO_3,
      BLE_OPTIMIZATION_NOT_SET
    ) {
      // Hands off to the companion lookup, so both ways of mapping a number stay the same.
      override fun fromValue(value: Int): BleOptimization? = BleOptimization.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): BleOptimization? = when (value) {
      0 -> BLE_OPTIMIZATION_NOT_SET
      1 -> BLE_OPTIMIZATION_THROUGHPUT
      else -> null
    }
  }
}
