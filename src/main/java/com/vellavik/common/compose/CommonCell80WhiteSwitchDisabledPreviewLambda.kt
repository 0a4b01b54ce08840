/*
 * Stateless singleton function object that discards its Boolean argument and has no effect.
 */
package com.vellavik.common.compose

object CommonCell80WhiteSwitchDisabledPreviewLambda: (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {}
}
