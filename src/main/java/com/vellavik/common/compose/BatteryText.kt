/*
 * Picks the theme text style for battery labels by appearance: Small and Medium share bold050,
 * Horizontal uses bold400 and Large uses bold500.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.vellavik.common.app.theme.CommonTheme

internal object BatteryText {
    @Composable
    fun style(appearance: BatteryAppearance): TextStyle {
        return when (appearance) {
            BatteryAppearance.Small,
            BatteryAppearance.Medium,
            -> CommonTheme.typography.bold050

            BatteryAppearance.Horizontal -> CommonTheme.typography.bold400
            BatteryAppearance.Large -> CommonTheme.typography.bold500
        }
    }
}
