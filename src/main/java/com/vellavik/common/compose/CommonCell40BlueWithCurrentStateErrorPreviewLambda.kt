/*
 * Stateless singleton composable function object that returns the fixed string "Triggered" for
 * both true and false.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable

object CommonCell40BlueWithCurrentStateErrorPreviewLambda: @Composable (Boolean) -> String {
    @Composable
    override fun invoke(checked: Boolean): String {
        return "Triggered"
    }
}
