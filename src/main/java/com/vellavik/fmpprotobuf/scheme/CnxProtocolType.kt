/*
 * Defines the protocol kinds a routing message can carry, each tied to a fixed wire number from 0
 * to 5, with 0 as the proto3 default. The ADAPTER turns wire numbers into constants through
 * fromValue, which CnxRoutingData's field 2 uses when reading and writing.
 */
package com.vellavik.fmpprotobuf.scheme

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

enum class CnxProtocolType(
  override val value: Int
) : WireEnum {
  PROTOCOLTYPE_NOT_SPECIFIED(0),

  PROTOCOLTYPE_FMPV2(1),

  PROTOCOLTYPE_FMPV1(2),

  PROTOCOLTYPE_FSP(3),

  PROTOCOLTYPE_SDP(4),

  PROTOCOLTYPE_I2C(5);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CnxProtocolType> = object : EnumAdapter<CnxProtocolType>(
        CnxProtocolType::class, 
        Syntax.PROTO_3, 
        PROTOCOLTYPE_NOT_SPECIFIED
    ) {
      override fun fromValue(value: Int): CnxProtocolType? = CnxProtocolType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): CnxProtocolType? = when (value) {
      0 -> PROTOCOLTYPE_NOT_SPECIFIED
      1 -> PROTOCOLTYPE_FMPV2
      2 -> PROTOCOLTYPE_FMPV1
      3 -> PROTOCOLTYPE_FSP
      4 -> PROTOCOLTYPE_SDP
      5 -> PROTOCOLTYPE_I2C
      else -> null
    }
  }
}
