package com.vellavik.multiplatform.bluetooth

/**
 * Represents a Bluetooth signal as its RSSI value and the strength derived from it.
 * When only a strength is known, [rssi] is [UNKNOWN_RSSI].
 * @see Strength
 */
data class BleSignal(val rssi: Int, val strength: Strength) {
    companion object {
        const val UNKNOWN_RSSI: Int = Int.MIN_VALUE
        val UNKNOWN: BleSignal = BleSignal(UNKNOWN_RSSI)
    }

    /**
     * Signal strength / quality levels, each matching a range of RSSI values.
     */
    enum class Strength(private val isInRssiRange: (rssi: Int) -> Boolean) {
        /**
         * Declaration order matters: isAtLeast compares ordinals, and fromRssi takes the first
         * match, so Int.MIN_VALUE maps here rather than to SIGNAL_0_BAD.
         */
        SIGNAL_UNKNOWN({ it == UNKNOWN_RSSI }),
        SIGNAL_0_BAD({ it <= -95 }),
        SIGNAL_1_POOR({ -95 <= it && it < -74 }),
        SIGNAL_2_MEDIUM({ -75 <= it && it < -59 }),
        SIGNAL_3_GOOD({ it > -60 })
        ;

        /**
         * Use this command on a signal object to perform an 'at least' -check.
         * For example, [SIGNAL_1_POOR].isAtLeast([SIGNAL_2_MEDIUM]) == false
         * and  [SIGNAL_3_GOOD].isAtLeast([SIGNAL_0_BAD]) == true
         *
         * @param quality specifies the test for a minimum signal quality
         * @return True if the device has at least the given quality
         */
        fun isAtLeast(quality: Strength): Boolean = ordinal >= quality.ordinal

        /**
         * @return false if the strength is [SIGNAL_UNKNOWN]
         */
        fun isInRange(): Boolean = isAtLeast(SIGNAL_0_BAD)

        companion object {
            // Overlapping bounds go to the earlier entry: -95 gives SIGNAL_0_BAD and -75 gives
            // SIGNAL_1_POOR.
            fun fromRssi(rssi: Int): Strength = entries.firstOrNull { it.isInRssiRange(rssi) } ?: SIGNAL_UNKNOWN
        }
    }
}
