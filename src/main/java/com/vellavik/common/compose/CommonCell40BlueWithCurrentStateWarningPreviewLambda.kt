/*
 * Stateless singleton composable function object taking an OperatingState; it never reads the
 * state and returns "Caution" for every value passed.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.OperatingState

object CommonCell40BlueWithCurrentStateWarningPreviewLambda : @Composable (OperatingState) -> String {
    @Composable
    override fun invoke(state: OperatingState): String {
        return "Caution"
    }
}
