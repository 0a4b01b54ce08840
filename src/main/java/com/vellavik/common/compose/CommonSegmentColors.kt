package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.multiplatform.utils.WorldStyle

/**
 * Maps a WorldStyle to the segment control's indicator and background colors from the theme
 * palette. Each color is returned as State that rememberUpdatedState keeps current across
 * recompositions.
 */
internal object CommonSegmentColors {
    @Composable
    fun indicatorColor(style: WorldStyle): State<Color> =
        rememberUpdatedState(
            when (style) {
                // Each when has a White and a Blue branch and no else, so a new WorldStyle value
                // will not compile until it has a branch in both functions.
                WorldStyle.White -> CommonTheme.palette.vellavikBlue600
                WorldStyle.Blue -> CommonTheme.palette.vellavikBlue400
            }
        )

    @Composable
    fun backgroundColor(style: WorldStyle): State<Color> =
        rememberUpdatedState(
            when (style) {
                WorldStyle.White -> CommonTheme.palette.vellavikBlue100
                WorldStyle.Blue -> CommonTheme.palette.vellavikBlue500
            }
        )
}
