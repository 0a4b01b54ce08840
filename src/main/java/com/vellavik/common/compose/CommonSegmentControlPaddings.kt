package com.vellavik.common.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState

import com.vellavik.common.app.theme.CommonTheme

/**
 * Gives the segment control its content padding from theme spacings, wrapped in State. Start and
 * end both use space250, and top and bottom use their own spacings.
 */
internal object CommonSegmentControlPaddings {
    @Composable
    fun paddings(): State<PaddingValues> = rememberUpdatedState(
        PaddingValues(
            start = CommonTheme.spacings.space250,
            top = CommonTheme.spacings.space050,
            end = CommonTheme.spacings.space250,
            bottom = CommonTheme.spacings.space100,
        )
    )
}
