@file:Suppress("DEPRECATION_ERROR")

package com.vellavik.common.app.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import com.vellavik.common.app.colors.LocalCommonPalette

/**
 * Ripples use vellavikBlue600 from the current palette, with fixed alphas per interaction state;
 * pressed and focused share 0.1.
 */
object VellavikRippleTheme : RippleTheme {

    @Composable
    override fun defaultColor() = LocalCommonPalette.current.vellavikBlue600

    @Composable
    override fun rippleAlpha(): RippleAlpha =
        RippleAlpha(
            draggedAlpha = 0.08f,
            focusedAlpha = 0.1f,
            hoveredAlpha = 0.04f,
            pressedAlpha = 0.1f
        )
}
