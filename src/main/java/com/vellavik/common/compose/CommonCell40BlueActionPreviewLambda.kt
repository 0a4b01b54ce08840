/*
 * Stateless singleton function object taking no arguments; calling it does nothing.
 */
package com.vellavik.common.compose

object CommonCell40BlueActionPreviewLambda: () -> Unit {
    override fun invoke() {}
}
