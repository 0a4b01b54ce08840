/*
 * Computes a small button's root padding from its style and returns it as a State that is
 * refreshed on each recomposition.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import com.vellavik.common.app.theme.CommonTheme

internal object SmallButtonPaddings {

    @Composable
    fun rootPaddings(smallButtonStyle: SmallButtonStyle): State<PaddingValues> {
        val iconVerticalPadding = CommonTheme.spacings.space025
        // Icon and progress buttons use space025 on both axes, while label and value buttons get
        // space100 horizontally and space050 vertically.
        val horizontalPadding = if (
            smallButtonStyle is SmallButtonStyle.WithIcon
            || smallButtonStyle == SmallButtonStyle.WithProgress
        ) iconVerticalPadding
        else CommonTheme.spacings.space100

        val verticalSpace = if (
            smallButtonStyle is SmallButtonStyle.WithIcon
            || smallButtonStyle == SmallButtonStyle.WithProgress
        ) iconVerticalPadding
        else CommonTheme.spacings.space050

        return rememberUpdatedState(PaddingValues(horizontalPadding, verticalSpace))
    }
}
