/*
 * Maps a checkbox's CheckboxValue to theme colors from CommonTheme.palette for its background,
 * label text, clickable text and border. Default and Selected always share one color, and only
 * Error changes it.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.multiplatform.utils.view_state.CheckboxValue

internal object CheckboxColors {
    @Composable
    fun backgroundColor() = CommonTheme.palette.vellavikBlue100

    @Composable
    fun textColor(value: CheckboxValue): State<Color> {
        // This when has no else branch and is used as a value, so it must cover every
        // CheckboxValue; adding an entry stops this from compiling until the entry is handled here
        // and in the sibling methods.
        val color = when (value) {
            CheckboxValue.Default,
            CheckboxValue.Selected -> CommonTheme.palette.vellavikBlue600

            CheckboxValue.Error -> CommonTheme.palette.systemRed200
        }

        // rememberUpdatedState keeps one State object across recompositions and writes the newly
        // chosen color into it, so readers of value see the current theme color.
        return rememberUpdatedState(color)
    }

    @Composable
    fun clickableTextColor(value: CheckboxValue): State<Color> {
        val color = when (value) {
            CheckboxValue.Default,
            CheckboxValue.Selected -> CommonTheme.palette.systemBlue200

            CheckboxValue.Error -> CommonTheme.palette.systemRed200
        }

        return rememberUpdatedState(color)
    }

    @Composable
    fun borderColor(value: CheckboxValue): State<Color> {
        // A transparent border shows no outline for Default and Selected, so only Error is
        // outlined, in the same systemRed200 the text colors use.
        val color = when (value) {
            CheckboxValue.Default,
            CheckboxValue.Selected -> CommonTheme.palette.transparent

            CheckboxValue.Error -> CommonTheme.palette.systemRed200
        }

        return rememberUpdatedState(color)
    }
}
