/*
 * Chooses the bold text style for a section title from its SectionTitleStyle variant. It wraps the
 * result in rememberUpdatedState, so callers read a State that follows the latest style across
 * recompositions.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.text.TextStyle
import com.vellavik.common.app.theme.CommonTheme

object SectionTitleTypography {
    @Composable
    fun textStyle(sectionTitleStyle: SectionTitleStyle): State<TextStyle> {
        // WithImage and Default share bold200, so they differ only in paddings.
        val textStyle = when (sectionTitleStyle) {
            is SectionTitleStyle.WithImage -> CommonTheme.typography.bold200
            is SectionTitleStyle.WithIcon -> CommonTheme.typography.bold300
            is SectionTitleStyle.WithAction -> CommonTheme.typography.bold100Copy
            is SectionTitleStyle.Default -> CommonTheme.typography.bold200
        }
        return rememberUpdatedState(textStyle)
    }
}
