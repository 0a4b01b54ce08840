/*
 * Chooses a subline's content color from its world style and highlight flag, and returns it as a
 * State that is refreshed on each recomposition.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.multiplatform.utils.WorldStyle

internal object SublineColors {

    @Composable
    fun contentColor(
        highlight: Boolean,
        worldStyle: WorldStyle,
    ): State<Color> = rememberUpdatedState(
        when (worldStyle) {
            WorldStyle.White -> {
                if (highlight) CommonTheme.palette.vellavikBlue600
                else CommonTheme.palette.vellavikBlue200
            }

            // On the blue style, a highlighted subline becomes white instead of blue600, while an
            // unhighlighted one uses blue200 in both styles.
            WorldStyle.Blue -> {
                if (highlight) CommonTheme.palette.systemWhite100
                else CommonTheme.palette.vellavikBlue200
            }
        }
    )
}
