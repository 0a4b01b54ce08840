/*
 * Provides a composable function from Boolean to String that ignores its argument and always
 * returns the same fixed long text.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable

internal object CommonCell80WhiteWithCurrentStateLongStatePreviewLambda : @Composable (Boolean) -> String {
  @Composable
  override fun invoke(it: Boolean): String = "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat"
}
