/*
 * Stateless singleton function object with an empty no-argument call that returns Unit.
 */
package com.vellavik.common.compose

object CommonCell65WhiteActionPreviewLambda: () -> Unit {
    override fun invoke() {}
}
