package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.text.TextStyle

import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.multiplatform.utils.WorldStyle

/**
 * Picks the segment label's text style from the active flag and the WorldStyle, and returns it as
 * State that is refreshed on each recomposition.
 */
internal object CommonSegmentTextStyle {
    @Composable
    fun style(isActive: Boolean, style: WorldStyle): State<TextStyle> {
        return rememberUpdatedState(
            when (style) {
                // With White, active labels use bold with systemWhite100. Inactive labels use
                // regular100Ui unchanged, keeping that style's own color.
                WorldStyle.White ->
                    if (isActive)
                        CommonTheme.typography.bold100Ui.copy(color = CommonTheme.palette.systemWhite100)
                    else
                        CommonTheme.typography.regular100Ui

                // With Blue, both cases set systemWhite100, so only the base style tells active
                // from inactive. The active branch is the same for both styles.
                WorldStyle.Blue ->
                    if (isActive)
                        CommonTheme.typography.bold100Ui.copy(color = CommonTheme.palette.systemWhite100)
                    else
                        CommonTheme.typography.regular100Ui.copy(color = CommonTheme.palette.systemWhite100)
            }
        )
    }
}
