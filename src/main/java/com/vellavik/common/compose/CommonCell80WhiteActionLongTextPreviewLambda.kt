/*
 * Stateless singleton function object whose no-argument call is empty and returns Unit.
 */
package com.vellavik.common.compose

object CommonCell80WhiteActionLongTextPreviewLambda : () -> Unit {
    override fun invoke() {}
}
