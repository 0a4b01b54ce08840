/*
 * Maps each DividerStyle to padding values from the theme spacings and returns them as remembered
 * State.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState

import com.vellavik.common.app.theme.CommonTheme

internal object DividerPaddings {

    @Composable
    fun paddings(dividerStyle: DividerStyle) : State<PaddingValues> {
        val paddings = when (dividerStyle) {
            // ThinCenter insets both sides by space250 and ThinRight insets only the start edge;
            // ThisRight and BigFull get zero padding.
            DividerStyle.ThinCenter -> PaddingValues(horizontal = CommonTheme.spacings.space250)
            DividerStyle.ThinRight -> PaddingValues(start = CommonTheme.spacings.space250)
            DividerStyle.ThisRight -> PaddingValues()
            DividerStyle.BigFull -> PaddingValues()
        }
        return rememberUpdatedState(paddings)
    }
}
