/*
 * Contract for button color schemes: background and content colors are returned as Compose State
 * and chosen from the enabled and pressed flags.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

interface ButtonColors {
    @Composable
    fun backgroundColor(enabled: Boolean, pressed: Boolean): State<Color>

    @Composable
    fun contentColor(enabled: Boolean, pressed: Boolean): State<Color>
}
