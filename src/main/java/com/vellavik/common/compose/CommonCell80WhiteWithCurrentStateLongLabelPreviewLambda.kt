/*
 * Stateless singleton composable function object that ignores its Boolean argument and always
 * returns "OK".
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable

object CommonCell80WhiteWithCurrentStateLongLabelPreviewLambda: @Composable (Boolean) -> String {
    @Composable
    override fun invoke(checked: Boolean): String {
        return "OK"
    }
}
