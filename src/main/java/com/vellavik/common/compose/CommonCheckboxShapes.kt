/*
 * Exposes the checkbox background shape by reading the theme's rounded5 shape, so it must be
 * called from composable code.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable

import com.vellavik.common.app.theme.CommonTheme

internal object CommonCheckboxShapes {

  @Composable
  fun backgroundShape(): RoundedCornerShape = CommonTheme.shapes.rounded5
}
