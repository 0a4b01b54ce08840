/*
 * Draws a small fixed-size rounded bar whose fill colour depends on the given WorldStyle, with
 * theme spacing above and below it.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.multiplatform.utils.WorldStyle

@Composable
public fun CommonHandle(worldStyle: WorldStyle, modifier: Modifier = Modifier) {
  // Padding comes before background and size, so the spacing stays outside the coloured 50 by 5 dp
  // bar and is left unpainted.
  Box(
      modifier =
          modifier
              .padding(
                  top = CommonTheme.spacings.space100,
                  bottom = CommonTheme.spacings.space200,
              )
              .background(HandleColors.background(worldStyle), CommonTheme.shapes.rounded2n5)
              .size(width = 50.dp, height = 5.dp),
  )
}

/**
 * Each preview renders the handle with one WorldStyle, so both colour variants can be checked.
 */
@Composable
@ThemePreview
private fun CommonHandleWhitePreview() {
  CommonHandle(worldStyle = WorldStyle.White)
}

@Composable
@ThemePreview
private fun CommonHandleBluePreview() {
  CommonHandle(worldStyle = WorldStyle.Blue)
}
