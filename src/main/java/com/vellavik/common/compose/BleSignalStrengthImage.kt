/*
 * Ties each BleSignal.Strength to a pair of drawable resources, one for the enabled look and one
 * for the disabled look. getDrawable finds the entry with the matching strength and returns the
 * resource that isEnabled selects.
 */
package com.vellavik.common.compose

import com.vellavik.common.R
import com.vellavik.multiplatform.bluetooth.BleSignal

internal enum class BleSignalStrengthImage(private val strength: BleSignal.Strength,
                                  val enabledRes: Int,
                                  val disabledRes: Int) {
    /**
     * UNKNOWN reuses the level 0 drawables, so an unknown signal looks the same as a bad one.
     */
    UNKNOWN(BleSignal.Strength.SIGNAL_UNKNOWN,
            R.drawable.ic_bluetooth_signal_0,
            R.drawable.ic_bluetooth_signal_disabled_0),
    BAD(BleSignal.Strength.SIGNAL_0_BAD, R.drawable.ic_bluetooth_signal_0, R.drawable.ic_bluetooth_signal_disabled_0),
    POOR(BleSignal.Strength.SIGNAL_1_POOR, R.drawable.ic_bluetooth_signal_1, R.drawable.ic_bluetooth_signal_disabled_1),
    MEDIUM(BleSignal.Strength.SIGNAL_2_MEDIUM,
           R.drawable.ic_bluetooth_signal_2,
           R.drawable.ic_bluetooth_signal_disabled_2),
    GOOD(BleSignal.Strength.SIGNAL_3_GOOD, R.drawable.ic_bluetooth_signal_3, R.drawable.ic_bluetooth_signal_disabled_3);

    companion object {
        fun getDrawable(isEnabled: Boolean, strength: BleSignal.Strength): Int {
            // first throws NoSuchElementException when no entry has the given strength, so every
            // Strength value needs an entry here.
            val bleStrength = entries.first { it.strength == strength }
            return if (isEnabled) bleStrength.enabledRes else bleStrength.disabledRes
        }
    }
}
