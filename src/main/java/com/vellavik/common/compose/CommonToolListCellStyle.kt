/*
 * Describes, as immutable values, what a tool list row shows and what a tap on it does. Every Tool
 * variant builds its SublineStyle in a getter from its subtitle and, for most, its newDevice flag,
 * so the subline is made again on each read and always matches the current fields.
 * AttachedBatteryPack and WithValueAndIcon sit outside Tool and carry no subline.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import com.vellavik.common.util.ImageReference
import com.vellavik.multiplatform.bluetooth.BleSignal

@Immutable
sealed interface CommonToolListCellStyle {
    val onClick: (() -> Unit)?

    @Immutable
    sealed interface Tool : CommonToolListCellStyle {
        val title: String
        val subtitle: String?
        val sublineStyle: SublineStyle
        // PowerTool, BlePowerTool and BatteryPack pass the negation of this flag as the subline's
        // enabled state, so true gives a disabled subline.
        val newDevice: Boolean
        val customContent: (
            @Composable () -> Unit
        )?

        @Immutable
        data class PowerTool(
            override val title: String,
            override val subtitle: String,
            override val newDevice: Boolean = false,
            override val onClick: (() -> Unit)? = null,
            override val customContent: (@Composable () -> Unit)? = null,
            val imageReference: ImageReference.UrlWithPlaceholder,
        ) : Tool {
            // maxLines = 1 keeps the subtitle to a single line.
            override val sublineStyle: SublineStyle
                get() = SublineStyle.SingleText(subtitle, enabled = !newDevice, maxLines = 1)
        }

        data class BlePowerTool(
            override val title: String,
            override val subtitle: String,
            override val newDevice: Boolean = false,
            override val onClick: (() -> Unit)? = null,
            override val customContent: (@Composable () -> Unit)? = null,
            val imageReference: ImageReference.UrlWithPlaceholder,
            val signal: BleSignal = BleSignal(BleSignal.Strength.SIGNAL_0_BAD),
        ) : Tool {
            override val sublineStyle: SublineStyle
                get() = SublineStyle.Ble(subtitle, enabled = !newDevice, signal = signal)
        }

        data class BatteryPack(
            override val title: String,
            override val subtitle: String,
            override val newDevice: Boolean = false,
            override val onClick: (() -> Unit)? = null,
            override val customContent: (@Composable () -> Unit)? = null,
            val chargeValue: Int?,
            val signal: BleSignal,
            val batteryLow: Boolean,
            val outOfReach: Boolean,
            val charging: Boolean = false,
        ) : Tool {
            /**
             * Only subtitle, newDevice and signal feed the subline; chargeValue, batteryLow,
             * outOfReach and charging do not change it. The arguments are positional, in the same
             * order as BlePowerTool's named ones.
             */
            override val sublineStyle: SublineStyle
                get() = SublineStyle.Ble(subtitle, !newDevice, signal)
        }

        @Immutable
        data class PowerToolWithCustomContent(
            override val title: String,
            override val subtitle: String,
            val imageReference: ImageReference.RawRes,
            override val onClick: (() -> Unit)? = null,
            override val customContent: (@Composable () -> Unit)?,
        ) : Tool {
            /**
             * Declared in the body rather than the constructor, so equals, hashCode, copy and
             * toString leave it out; it starts false and only this class can set it.
             */
            override var newDevice: Boolean = false
                private set

            /**
             * Passes no enabled value, so unlike PowerTool this subline does not depend on
             * newDevice.
             */
            override val sublineStyle: SublineStyle
                get() = SublineStyle.SingleText(
                    subtitle,
                    maxLines = 1
                )
        }
    }

    data class AttachedBatteryPack(
        val chargeInfo: BatteryIconStyle.ChargeInfo,
        override val onClick: (() -> Unit)? = null,
    ) : CommonToolListCellStyle

    @Immutable
    data class WithValueAndIcon(
        val title: String,
        val titleError: Boolean = false,
        val subtitle: String,
        val iconOnRight: Boolean = true,
        val smallTitle: Boolean = false,
        override val onClick: (() -> Unit)?,
        val actionIconContent: @Composable () -> Unit
    ) : CommonToolListCellStyle
}
