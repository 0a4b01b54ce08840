/*
 * Maps wire number 0 to CNXINTERFACETYPE_NOT_SPECIFIED, the only constant, and ADAPTER reads and
 * writes it as a protobuf enum with that constant as its default.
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
 * Kind of connectivity interface a routing entry targets.
 */
enum class CnxInterfaceType(
  override val value: Int,
) : WireEnum {
  CNXINTERFACETYPE_NOT_SPECIFIED(0);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CnxInterfaceType> = object : EnumAdapter<CnxInterfaceType>(
      CnxInterfaceType::class,
      Syntax.PROTO_3,
      CNXINTERFACETYPE_NOT_SPECIFIED
    ) {
      override fun fromValue(value: Int): CnxInterfaceType? = CnxInterfaceType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): CnxInterfaceType? = when (value) {
      0 -> CNXINTERFACETYPE_NOT_SPECIFIED
      else -> null
    }
  }
}
