/*
 * Composable Boolean-to-String function that ignores its argument and returns one fixed, shorter
 * text.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable

internal object CommonCell80WhiteWithCurrentStateLongValueAndStatePreviewLambda :
  @Composable (Boolean) -> String {
  @Composable
  override fun invoke(it: Boolean): String = "Lorem ipsum dolor sit amet, consetetur"
}
