/*
 * Maps protobuf integer numbers to cell pack constants and back for Wire encoding under proto3
 * rules. Each constant carries its wire number in value. ADAPTER decodes through fromValue, which
 * returns the constant for a known number and null for any other.
 */
package com.vellavik.fmpprotobuf.scheme

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class CellPackId(
    override val value: Int
) : WireEnum {
    CELL_PACK_ID_UNKNOWN(0),

    CELL_PACK_ID_VTC5_AS(1),

    CELL_PACK_ID_VTC6_AS(2),

    CELL_PACK_ID_VTC6_C(3),

    CELL_PACK_ID_VTC6_ERGO(4),

    CELL_PACK_ID_40T_HPC_AS(5),

    CELL_PACK_ID_80HP_AS(6),

    CELL_PACK_ID_AS_FL(7),

    CELL_PACK_ID_DEV_3(8),

    CELL_PACK_ID_MAX(Int.MAX_VALUE);

    companion object {
        /**
         * Shared Wire adapter for fields of this enum, with CELL_PACK_ID_UNKNOWN (number 0) given
         * as the proto3 identity value.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<CellPackId> = object : EnumAdapter<CellPackId>(
            CellPackId::class,
            Syntax.PROTO_3,
            CELL_PACK_ID_UNKNOWN
        ) {
            override fun fromValue(value: kotlin.Int): CellPackId? = CellPackId.fromValue(value)
        }

        /**
         * Return the constant for `value` or null.
         */
        @JvmStatic
        fun fromValue(value: kotlin.Int): CellPackId? = when (value) {
            // Int.MAX_VALUE maps to CELL_PACK_ID_MAX, and any number not listed, such as 9 or -1,
            // falls to else and gives null.
            Int.MAX_VALUE -> CELL_PACK_ID_MAX
            0 -> CELL_PACK_ID_UNKNOWN
            1 -> CELL_PACK_ID_VTC5_AS
            2 -> CELL_PACK_ID_VTC6_AS
            3 -> CELL_PACK_ID_VTC6_C
            4 -> CELL_PACK_ID_VTC6_ERGO
            5 -> CELL_PACK_ID_40T_HPC_AS
            6 -> CELL_PACK_ID_80HP_AS
            7 -> CELL_PACK_ID_AS_FL
            8 -> CELL_PACK_ID_DEV_3
            else -> null
        }
    }
}
