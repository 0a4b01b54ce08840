/*
 * Calls openAppSettingsScreen each time StateTriggeredEffect fires for the given state, using the
 * application context rather than the composable's own context.
 */
package com.vellavik.common.compose.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import com.vellavik.common.extension.openAppSettingsScreen

@Composable
fun OpenSettingsEffect(
    state: MutableState<Unit?>,
) {
    val context = LocalContext.current.applicationContext
    StateTriggeredEffect(state =  state) {
        openAppSettingsScreen(context)
    }
}
