/*
 * Stateless singleton function object that receives a Boolean and discards it without any effect.
 */
package com.vellavik.common.compose

object CommonCell40WhiteCheckPreviewLambda: (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {}
}
