/*
 * Creates a slider state once and keeps it across recompositions. Later parameter changes are
 * ignored, and the state does not survive recreation because remember does not save it.
 */
package com.vellavik.common.compose.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberCommonDefaultSliderState(
    initialProgress: Float,
    minProgress: Float
) = remember {
    CommonDefaultSliderState(
        initialProgress = initialProgress,
        minProgress = minProgress
    )
}
