/*
 * Maps wire numbers 0 and 1 to EXO_PRESET_LEVEL_NOT_SET and EXO_PRESET_LEVEL_CUSTOM, and ADAPTER
 * encodes the constant's value as a protobuf enum that defaults to EXO_PRESET_LEVEL_NOT_SET.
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
 * Preset level of an EXO.
 */
enum class ExoPresetLevel(
  override val value: Int,
) : WireEnum {
  EXO_PRESET_LEVEL_NOT_SET(0),
  EXO_PRESET_LEVEL_CUSTOM(1);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ExoPresetLevel> = object : EnumAdapter<ExoPresetLevel>(
      ExoPresetLevel::class,
      Syntax.PROTO_3,
      EXO_PRESET_LEVEL_NOT_SET
    ) {
      override fun fromValue(value: Int): ExoPresetLevel? = ExoPresetLevel.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): ExoPresetLevel? = when (value) {
      0 -> EXO_PRESET_LEVEL_NOT_SET
      1 -> EXO_PRESET_LEVEL_CUSTOM
      else -> null
    }
  }
}
