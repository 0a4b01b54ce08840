/*
 * Models what a battery slot reports: no battery, no slot, an incompatible battery, out of
 * temperature range, or a level. Each case fixes its own temperatureCondition, which is Unknown
 * for the non-battery cases and Okay for any level.
 */
package com.vellavik.multiplatform.bluetooth.advertisements.parsing

sealed interface BatterySlotCondition {

    val temperatureCondition: BatteryTemperatureCondition

    data object NotAttached : BatterySlotCondition {
        override val temperatureCondition = BatteryTemperatureCondition.Unknown
    }

    data object NoSlot : BatterySlotCondition {
        override val temperatureCondition = BatteryTemperatureCondition.Unknown
    }

    data object BatteryIncompatible : BatterySlotCondition {
        override val temperatureCondition = BatteryTemperatureCondition.Unknown
    }

    data object TooHot : BatterySlotCondition {
        override val temperatureCondition = BatteryTemperatureCondition.Overheated
    }

    data object TooCold : BatterySlotCondition {
        override val temperatureCondition = BatteryTemperatureCondition.TooCold
    }

    sealed class Level : BatterySlotCondition {
        override val temperatureCondition = BatteryTemperatureCondition.Okay

        data class Simple(val level: SimpleBatteryLevel) : Level()
        data class Detailed(val level: Int) : Level() {
            /**
             * True at 15 or below, so 15 is low and 16 is not.
             */
            val batteryLow: Boolean get() = level.batteryLow
        }
    }
}
