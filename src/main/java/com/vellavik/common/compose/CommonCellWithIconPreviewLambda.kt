/*
 * A no-argument function object whose invoke does nothing, returning Unit.
 */
package com.vellavik.common.compose

internal object CommonCellWithIconPreviewLambda : () -> Unit {
  override fun invoke() = Unit
}
