/*
 * Callback taking a Boolean that ignores it, so invoking it has no effect.
 */
package com.vellavik.common.compose

internal object CommonInputFieldBooleanCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
