/*
 * Stateless singleton composable function object returning the fixed string "OK" for either
 * Boolean value.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable

object CommonCell80WhiteWithCurrentStateDefaultPreviewLambda: @Composable (Boolean) -> String {
    @Composable
    override fun invoke(checked: Boolean): String {
        return "OK"
    }
}
