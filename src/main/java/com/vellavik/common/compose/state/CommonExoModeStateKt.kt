/*
 * Keeps one CommonExoModeState across recompositions, built from the first value; later values are
 * ignored.
 */
package com.vellavik.common.compose.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.vellavik.multiplatform.utils.ExoMode

@Composable
fun rememberCommonExoModeState(
    value: ExoMode
): CommonExoModeState {
    return remember { CommonExoModeState(value) }
}
