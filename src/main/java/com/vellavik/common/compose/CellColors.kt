/*
 * Maps cell state to theme colours: selection plus world style picks the content colour, a checked
 * flag picks the check mark colour, and an OperatingState picks the state indicator colour. Each
 * function wraps its choice in rememberUpdatedState, so the returned State stays the same object
 * across recompositions while its value follows the latest arguments.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.OperatingState
import com.vellavik.multiplatform.utils.WorldStyle

internal object CellColors {

    @Composable
    fun contentColor(
        worldStyle: WorldStyle,
        selected: Boolean,
    ): State<Color> = rememberUpdatedState(
        newValue = if (selected) {
            // The selected colour depends on the world style; unselected cells use vellavikBlue200
            // regardless of style.
            when (worldStyle) {
                WorldStyle.White -> CommonTheme.palette.vellavikBlue600
                WorldStyle.Blue -> CommonTheme.palette.systemWhite100
            }
        } else {
            CommonTheme.palette.vellavikBlue200
        }
    )

    @Composable
    fun checkColor(checked: Boolean): State<Color> = rememberUpdatedState(
        newValue = if (checked) {
            // A checked mark uses the same vellavikGreen200 as the Normal operating state below.
            CommonTheme.palette.vellavikGreen200
        } else {
            CommonTheme.palette.transparent
        }
    )

    /**
     * Despite the parameter name, this takes any OperatingState, and Default maps to
     * systemWhite100.
     */
    @Composable
    fun currentStateColor(error: OperatingState): State<Color> = rememberUpdatedState(
        newValue = when (error) {
            OperatingState.Normal -> CommonTheme.palette.vellavikGreen200
            OperatingState.Warning -> CommonTheme.palette.systemYellow200
            OperatingState.Error -> CommonTheme.palette.systemRed200
            OperatingState.Default -> CommonTheme.palette.systemWhite100
        }
    )
}
