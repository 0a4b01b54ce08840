/*
 * Exposes the text style and the string resource id for an app link cell as State, the style from
 * theme typography and the string from the AppLinkStyle.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.text.TextStyle
import com.vellavik.common.app.theme.CommonTheme

internal object AppLinkCellTypography {

    @Composable
    fun textStyle(): State<TextStyle> = rememberUpdatedState(
        newValue = CommonTheme.typography.regular100Ui,
    )

    @Composable
    fun textResId(style: AppLinkStyle): State<Int> = rememberUpdatedState(
        newValue = style.textRes,
    )
}
