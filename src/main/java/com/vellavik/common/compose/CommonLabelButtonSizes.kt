/*
 * Gives the label button its padding and icon size. The padding uses theme spacing on the start,
 * top and bottom edges, and the end edge falls back to zero.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.vellavik.common.app.theme.CommonTheme

internal object CommonLabelButtonSizes {
  @Composable
  fun rootPaddings() = PaddingValues(
    start = CommonTheme.spacings.space100,
    top = CommonTheme.spacings.space100,
    bottom = CommonTheme.spacings.space100,
  )

  @Composable
  fun iconSize() = 25.dp
}
