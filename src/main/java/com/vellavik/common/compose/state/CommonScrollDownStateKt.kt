package com.vellavik.common.compose.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Locally provides an object which is used to scroll down a screen.
 *
 * By default, a new object is provided.
 */
val LocalCommonScrollDownState: ProvidableCompositionLocal<CommonScrollDownState> =
    staticCompositionLocalOf { CommonScrollDownState() }

/**
 * Use this together with LocalCommonScrollDownState provided, so that the trigger and the observer
 * share one instance.
 */
@Composable
fun rememberCommonScrollDownState(): CommonScrollDownState {
    return remember { CommonScrollDownState() }
}
