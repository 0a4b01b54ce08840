/*
 * Implements a no-argument function that does nothing and returns Unit.
 */
package com.vellavik.common.compose

internal object CommonCellAssistantPreviewLambda : () -> Unit {
  override fun invoke() = Unit
}
