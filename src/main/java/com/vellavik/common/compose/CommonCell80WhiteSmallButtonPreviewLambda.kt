/*
 * Stateless singleton function object with an empty call that takes no arguments.
 */
package com.vellavik.common.compose

object CommonCell80WhiteSmallButtonPreviewLambda : () -> Unit {
    override fun invoke() {}
}
