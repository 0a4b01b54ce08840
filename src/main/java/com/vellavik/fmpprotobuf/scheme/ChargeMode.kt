/*
 * Maps protobuf integer numbers to charge mode constants and back for Wire encoding under proto3
 * rules, with ADAPTER decoding through fromValue.
 */
package com.vellavik.fmpprotobuf.scheme

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class ChargeMode(
    override val value: Int
) : WireEnum {
    CHARGE_MODE_UNKNOWN(0),

    CHARGE_MODE_FAST(2),

    CHARGE_MODE_LIFETIME(4),

    CHARGE_MODE_STORAGE(8),

    CHARGE_MODE_MAX(Int.MAX_VALUE);

    companion object {
        /**
         * Wire adapter for this enum, with CHARGE_MODE_UNKNOWN (0) as the proto3 identity value.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ChargeMode> = object : EnumAdapter<ChargeMode>(
            ChargeMode::class,
            Syntax.PROTO_3,
            CHARGE_MODE_UNKNOWN
        ) {
            override fun fromValue(value: kotlin.Int): ChargeMode? = ChargeMode.fromValue(value)
        }

        /**
         * Return the constant for [value] or null.
         */
        @JvmStatic
        fun fromValue(value: kotlin.Int): ChargeMode? = when (value) {
            // Only the exact listed numbers match, so 1, 3 or 6 (the sum of 2 and 4) return null
            // rather than a constant.
            Int.MAX_VALUE -> CHARGE_MODE_MAX
            0 -> CHARGE_MODE_UNKNOWN
            2 -> CHARGE_MODE_FAST
            4 -> CHARGE_MODE_LIFETIME
            8 -> CHARGE_MODE_STORAGE
            else -> null
        }
    }
}
