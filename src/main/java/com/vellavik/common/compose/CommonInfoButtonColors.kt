/*
 * Supplies fixed button colours from the theme palette, a blue background and white content. Both
 * colours ignore the enabled flag, so disabled buttons look the same as enabled ones.
 */
package com.vellavik.common.compose

import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

import com.vellavik.common.app.theme.CommonTheme

internal object CommonInfoButtonColors : ButtonColors {

  @Composable
  override fun backgroundColor(enabled: Boolean): State<Color> {
    return rememberUpdatedState(CommonTheme.palette.vellavikBlue400)
  }

  @Composable
  override fun contentColor(enabled: Boolean): State<Color> {
    return rememberUpdatedState(CommonTheme.palette.systemWhite100)
  }
}
