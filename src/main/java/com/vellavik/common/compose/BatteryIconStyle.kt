/*
 * Describes how a battery icon is drawn: its charge data, its size variant and whether it is
 * enabled, which defaults to true.
 */
package com.vellavik.common.compose

import com.vellavik.multiplatform.bluetooth.advertisements.parsing.SimpleBatteryLevel

data class BatteryIconStyle(
    val chargeInfo: ChargeInfo,
    val appearance: BatteryAppearance,
    val enabled: Boolean = true,
) {
    /**
     * Charge is given either as a SimpleBatteryLevel or as a nullable percentage with flags for
     * low, charging and showing the text.
     */
    sealed interface ChargeInfo {
        public class Simple(
            val batteryLevel: SimpleBatteryLevel,
        ) : ChargeInfo

        class Detailed(
            /**
             * Charge value in percentage
             */
            val chargeValue: Int?,
            val batteryLow: Boolean = false,
            val charging: Boolean = false,
            val showChargeValueText: Boolean = true
        ) : ChargeInfo
    }
}
