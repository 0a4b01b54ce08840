/*
 * Implements ButtonColors with a red background and white content when enabled, and palette blues
 * when disabled.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import com.vellavik.common.app.theme.CommonTheme

internal object RedButtonColors : ButtonColors {
  @Composable
  override fun backgroundColor(enabled: Boolean, pressed: Boolean): State<Color> {
    // rememberUpdatedState keeps one State object across recompositions and updates its value, so
    // readers always see the current color.
    return rememberUpdatedState(
      if (enabled) CommonTheme.palette.systemRed200 else CommonTheme.palette.vellavikBlue100,
    )
  }

  @Composable
  override fun contentColor(enabled: Boolean, pressed: Boolean): State<Color> {
    return rememberUpdatedState(
      if (enabled) CommonTheme.palette.systemWhite100 else CommonTheme.palette.vellavikBlue200,
    )
  }
}
