/*
 * Returns the section title text color for a world style as a remembered State: blue 600 for White
 * and white for Blue. These are the reverse of the filled backgrounds that ScaffoldColors picks
 * for the same styles.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.multiplatform.utils.WorldStyle

internal object SectionTitleColors {

    @Composable
    fun contentColor(
        worldStyle: WorldStyle
    ): State<Color> = rememberUpdatedState(
        when (worldStyle) {
            WorldStyle.White -> CommonTheme.palette.vellavikBlue600
            WorldStyle.Blue -> CommonTheme.palette.systemWhite100
        }
    )
}
