/*
 * Turns a CloseButtonSize into a fixed Dp size: 30.dp for Small and 50.dp for Large.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object CloseButtonDimensions {
    @Composable
    fun size(size: CloseButtonSize): Dp {
        return when (size) {
            CloseButtonSize.Small -> 30.dp
            CloseButtonSize.Large -> 50.dp
        }
    }
}
