/*
 * Picks the label TextStyle for a checkbox from its CheckboxValue, using regular050 for Default
 * and Selected and bold050 only for Error.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.text.TextStyle

import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.multiplatform.utils.view_state.CheckboxValue

internal object CheckboxTypography {
    @Composable
    fun textStyle(value: CheckboxValue): State<TextStyle> {
        val style = when (value) {
            CheckboxValue.Default,
            CheckboxValue.Selected -> CommonTheme.typography.regular050

            CheckboxValue.Error -> CommonTheme.typography.bold050
        }

        // rememberUpdatedState hands callers one stable State whose value follows the current
        // CheckboxValue.
        return rememberUpdatedState(style)
    }
}
