/*
 * Picks input-field colors from the theme palette according to a CommonInputFieldState. Text and
 * hint colors check error before confirm, so error red wins when both flags are set, and neither
 * flag gives the neutral blue. The cursor reuses the text color. Each color is wrapped with
 * rememberUpdatedState, so callers get a State that follows the latest recomposition.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.state.CommonInputFieldState

internal object CommonInputFieldColors {

    @Composable
    fun backgroundColor(): Color = CommonTheme.palette.vellavikBlue100

    @Composable
    fun textColor(state: CommonInputFieldState): State<Color> {
        val color = if (state.currentTextState.error) {
            CommonTheme.palette.systemRed200
        } else {
            if (state.currentTextState.confirm) {
                CommonTheme.palette.vellavikGreen200
            } else {
                CommonTheme.palette.vellavikBlue600
            }
        }

        // Keeps the same State object across recompositions and updates its value to the newest
        // color.
        return rememberUpdatedState(color)
    }

    @Composable
    fun hintColor(state: CommonInputFieldState): State<Color> {
        val color = if (state.currentTextState.error) {
            CommonTheme.palette.systemRed200
        } else {
            if (state.currentTextState.confirm) {
                CommonTheme.palette.vellavikGreen200
            } else {
                CommonTheme.palette.vellavikBlue400
            }
        }

        return rememberUpdatedState(color)
    }

    @Composable
    fun cursorColor(state: CommonInputFieldState): State<Color> {
        return textColor(state)
    }

    @Composable
    fun passwordIconColor(state: CommonInputFieldState): State<Color> {
        // A visible password gets blue600 and a hidden one blue400, the same shade as a neutral
        // hint.
        val color = if (state.passwordVisible) {
            CommonTheme.palette.vellavikBlue600
        } else {
            CommonTheme.palette.vellavikBlue400
        }

        return rememberUpdatedState(color)
    }
}
