package com.vellavik.multiplatform.bluetooth.advertisements.parsing

/**
 * Parser for a magic byte that indicates important information about a Vellavik-Appliance,
 * that will be embedded in Bluetooth Advertisements:
 * - Flag that indicates whether the Tool has been active for at least a minute
 * - Level-Value (note that there are two kinds) as a UByte, that eventually represents
 * either a Tool-Level in the range 0 to 100 or an error code in the range of 101 to 127
 */
@Suppress("KDocUnresolvedReference")
data class LevelByte(private val raw: Byte) {

    /**
     * Indicates if the Tool has been active for at least a minute
     */
    val isActive: Boolean = VellavikFlags.Level.isActive(raw)

    /**
     * Raw and unfiltered UByte level, blindly taken from the raw Byte
     */
    val rawLevel: Int = VellavikFlags.Level.rawLevel(raw)

    /**
     * Level of this Tool, expressed in a Whole-Number in the range of 0 to 100,
     * but only when the raw level is within that expected Range of 0 to 100
     */
    val level: Int? = if (rawLevel in 0..100) rawLevel else null

    /**
     * Level of this Tool, expressed in a Whole-Number in the range of 101 to 127,
     * but only when the raw level is within that expected Range of 101 to 127
     */
    val statusLevel: Int? = if (rawLevel in 101..127) rawLevel else null
}
