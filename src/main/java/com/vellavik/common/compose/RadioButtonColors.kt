/*
 * Chooses radio button colors from the theme palette for the border, background and checkmark
 * icon, based on checked state, world style and, for the background only, enabled state.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.multiplatform.utils.WorldStyle

internal object RadioButtonColors {

  @Composable
  fun border(checked: Boolean, worldStyle: WorldStyle): Color = when (worldStyle) {
    WorldStyle.Blue -> if (checked) CommonTheme.palette.vellavikBlue400 else CommonTheme.palette.vellavikBlue500
    // White uses the same border color whether the button is checked or not.
    WorldStyle.White -> CommonTheme.palette.vellavikBlue200
  }

  @Composable
  fun background(
    checked: Boolean,
    enabled: Boolean,
    worldStyle: WorldStyle,
  ): Color = when {
    // Enabled cases come first, so world style only matters when disabled; for example, disabled,
    // checked and Blue falls through to vellavikBlue500.
    enabled && checked -> CommonTheme.palette.vellavikGreen200
    enabled -> CommonTheme.palette.vellavikGreen300
    worldStyle == WorldStyle.White && checked -> CommonTheme.palette.systemWhite100
    worldStyle == WorldStyle.White -> CommonTheme.palette.vellavikBlue100
    else -> CommonTheme.palette.vellavikBlue500
  }

  @Composable
  fun checkmarkIcon(
    checked: Boolean,
    worldStyle: WorldStyle,
  ): Color = when (worldStyle) {
    WorldStyle.Blue -> if (checked) CommonTheme.palette.systemWhite100 else CommonTheme.palette.vellavikBlue600
    WorldStyle.White -> CommonTheme.palette.systemWhite100
  }
}
