/*
 * Keeps one remembered progress button state and copies later arguments into it.
 */
package com.vellavik.common.compose.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.vellavik.common.compose.ProgressButtonStyle

@Composable
fun rememberUpdatedCommonProgressButtonState(
    style: ProgressButtonStyle,
    enabled: Boolean,
): CommonProgressButtonState {
    val state = remember { CommonProgressButtonState(style, enabled) }
    // Runs after composition whenever style or enabled change, so the state shows new arguments
    // one recomposition later.
    LaunchedEffect(style, enabled) {
        state.setStyle(style)
        state.setEnabled(enabled)
    }
    return state
}
