/*
 * Supplies the small button's theme colors, a green background and white content, from the current
 * palette.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import com.vellavik.common.app.theme.CommonTheme

internal object SmallButtonColors {

    @Composable
    fun backgroundColor() = CommonTheme.palette.vellavikGreen200

    @Composable
    fun contentColor() = CommonTheme.palette.systemWhite100
}
