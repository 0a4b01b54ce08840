/*
 * Gives the common input fields their inner padding from the current theme's spacing scale.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.vellavik.common.app.theme.CommonTheme

internal object CommonInputFieldSizes {
    @Composable
    fun fieldPadding(): PaddingValues {
        // The end side gets no padding.
        return PaddingValues(
            start = CommonTheme.spacings.space100,
            top = CommonTheme.spacings.space200,
            bottom = CommonTheme.spacings.space200
        )
    }
}
