package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

import com.vellavik.common.app.theme.CommonTheme

/**
 * Gives the search field its theme colors. The background is a plain Color, while the text, hint
 * and cursor colors are wrapped in State through rememberUpdatedState. The cursor uses the same
 * State as the text color.
 */
internal object CommonSearchFieldColors {
    @Composable
    fun backgroundColor(): Color = CommonTheme.palette.vellavikBlue100

    @Composable
    fun textColor(): State<Color> = rememberUpdatedState(CommonTheme.palette.vellavikBlue600)

    @Composable
    fun hintColor(): State<Color> = rememberUpdatedState(CommonTheme.palette.vellavikBlue400)

    @Composable
    fun cursorColor(): State<Color> = textColor()
}
