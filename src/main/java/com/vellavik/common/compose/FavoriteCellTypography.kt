/*
 * Exposes the theme text styles for a favorite cell's main text, its height unit and its angle.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable

import com.vellavik.common.app.theme.CommonTheme

internal object FavoriteCellTypography {

    @Composable
    fun textStyle() = CommonTheme.typography.bold300

    @Composable
    fun heightUnitStyle() = CommonTheme.typography.regular050

    @Composable
    fun angleStyle() = CommonTheme.typography.regular100Copy
}
