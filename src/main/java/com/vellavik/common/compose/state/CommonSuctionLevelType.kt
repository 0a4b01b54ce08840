package com.vellavik.common.compose.state

/**
 * Represents the available types of suction.
 *
 * [suctionValueForLevel] converts a given suction to a target level.
 */
enum class CommonSuctionLevelType(val suctionValueForLevel: (Int) -> Int) {
    /**
     * Negative suction falls through to else and maps to level 5; 50 gives level 3, 81 or more
     * gives 5.
     */
    FiveBar({ suction ->
        when (suction) {
            in 0..20 -> 1
            in 21..40 -> 2
            in 41..60 -> 3
            in 61..80 -> 4
            else -> 5
        }
    }),
    /**
     * Negative suction also falls to else here, giving level 3; 50 maps to 2.
     */
    ThreeBar({ suction ->
        when (suction) {
            in 0..33 -> 1
            in 34..66 -> 2
            else -> 3
        }
    })
}
