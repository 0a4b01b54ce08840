/*
 * Maps the wire numbers 0 and 1 to CTState constants and back, and ADAPTER reads and writes the
 * constant's value as a protobuf enum whose default is CT_STATE_NOT_SET.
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
 * State of a dust extractor, as sent in its advertisement and process data.
 */
enum class CTState(
  override val value: Int,
) : WireEnum {
  CT_STATE_NOT_SET(0),
  CT_STATE_IDLE(1);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CTState> = object : EnumAdapter<CTState>(
      CTState::class,
      Syntax.PROTO_3,
      CT_STATE_NOT_SET
    ) {
      // Delegates to the companion fromValue, so the adapter and direct callers share one lookup,
      // and a null result marks a number that has no constant.
      override fun fromValue(value: Int): CTState? = CTState.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): CTState? = when (value) {
      0 -> CT_STATE_NOT_SET
      1 -> CT_STATE_IDLE
      else -> null
    }
  }
}
