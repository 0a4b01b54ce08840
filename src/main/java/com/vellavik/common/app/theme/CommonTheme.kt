/*
 * Gives composables one entry point to the current palette, typography, shapes and spacings. Each
 * getter is @Composable because it reads a composition local. It therefore returns what the
 * nearest enclosing provider supplies, such as the one set up by the CommonTheme composable, or
 * the local's default.
 */
package com.vellavik.common.app.theme

import androidx.compose.runtime.Composable
import com.vellavik.common.app.colors.LocalCommonPalette
import com.vellavik.common.app.shapes.LocalCommonShapes
import com.vellavik.common.app.spacings.LocalCommonSpacings
import com.vellavik.common.app.typography.LocalCommonTypography

object CommonTheme {
    val palette
        @Composable
        get() = LocalCommonPalette.current

    val typography
        @Composable
        get() = LocalCommonTypography.current

    val shapes
        @Composable
        get() = LocalCommonShapes.current

    val spacings
        @Composable
        get() = LocalCommonSpacings.current
}
