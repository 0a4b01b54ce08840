package com.vellavik.common.compose.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import kotlinx.coroutines.delay

/**
 * Automatically toggles the software keyboard based on a boolean state value.
 *
 * @param state Boolean to trigger keyboard visibility.
 * @param delayMillis Optional delay before applying keyboard action (default: 100ms).
 */
@Composable
fun <T : Boolean?> KeyboardControlEffect(
    state: MutableState<T>,
    delayMillis: Long = 100
) {
    // This can be null, so the safe calls below skip the keyboard action instead of throwing.
    val keyboard = LocalSoftwareKeyboardController.current

    // The lambda waits delayMillis before acting, which gives a newly shown field time to take
    // focus before show() is called.
    StateTriggeredEffect(state) { shouldShow ->
        delay(delayMillis)
        if (shouldShow) keyboard?.show() else keyboard?.hide()
    }
}
