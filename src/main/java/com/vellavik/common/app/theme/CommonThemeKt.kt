/*
 * Wraps content in the app theme, in three steps. First comes a MaterialTheme whose colors copy
 * the current ones with secondaryVariant replaced. Next, a provider installs fresh palette,
 * typography, shape and spacing objects, a ripple theme and text selection colors. Last, the
 * system bar colors are set before the content is drawn. The file-wide DEPRECATION_ERROR
 * suppression keeps uses of error-level deprecated APIs compiling.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.vellavik.common.app.theme

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import com.vellavik.common.app.colors.CommonPalette
import com.vellavik.common.app.colors.LocalCommonPalette
import com.vellavik.common.app.shapes.CommonShapes
import com.vellavik.common.app.shapes.LocalCommonShapes
import com.vellavik.common.app.spacings.CommonSpacings
import com.vellavik.common.app.spacings.LocalCommonSpacings
import com.vellavik.common.app.typography.CommonTypography
import com.vellavik.common.app.typography.LocalCommonTypography
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Composable
fun CommonTheme(
    statusBarColor: Color = CommonTheme.palette.systemWhite100,
    navigationBarColor: Color = CommonTheme.palette.vellavikBlue600,
    content: @Composable () -> Unit,
) {
    // secondaryVariant also comes from the palette outside this theme, because the provider is
    // only set up inside MaterialTheme's content.
    MaterialTheme(
        colors = MaterialTheme.colors.copy(
            secondaryVariant = LocalCommonPalette.current.vellavikGreen200
        ),
    ) {
        // Fresh instances replace any outer values for everything inside. The selection colors are
        // read here through CommonTheme.palette before the provider applies, so they still see the
        // outer palette.
        @Suppress("CompositionLocalNaming")
        CompositionLocalProvider(
            LocalCommonPalette provides CommonPalette(),
            LocalCommonTypography provides CommonTypography(),
            LocalCommonShapes provides CommonShapes(),
            LocalCommonSpacings provides CommonSpacings(),
            LocalRippleTheme provides VellavikRippleTheme,
            LocalTextSelectionColors provides TextSelectionColors(
                handleColor = CommonTheme.palette.vellavikGreen200,
                backgroundColor = CommonTheme.palette.vellavikGreen200,
            ),
        ) {
            // The two color calls run on every recomposition of this block, so they reapply the
            // colors each time. rememberSystemUiController keeps one controller across
            // recompositions.
            val systemUiController = rememberSystemUiController()
            systemUiController.setStatusBarColor(color = statusBarColor)
            systemUiController.setNavigationBarColor(color = navigationBarColor)
            content()
        }
    }
}
