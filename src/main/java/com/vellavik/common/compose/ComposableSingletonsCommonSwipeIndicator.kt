/*
 * Keeps one shared composable lambda that takes a string and shows it as full-width, centred text
 * in the theme's vellavikBlue300 colour and regular050 style.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.vellavik.common.app.theme.CommonTheme

object `ComposableSingletons$CommonSwipeIndicatorKt` {
  /**
   * Since it takes the text as its parameter, one instance serves every string; fillMaxWidth lets
   * the centring span the whole row.
   */
  internal val lambda_1: @Composable (String) -> Unit = composableLambdaInstance(1441729044, false) @Composable { it: String ->
    Text(
      text = it, modifier = Modifier.fillMaxWidth(),
      color = CommonTheme.palette.vellavikBlue300,
      textAlign = TextAlign.Center,
      style = CommonTheme.typography.regular050
    )
  } as @Composable (String) -> Unit
}
