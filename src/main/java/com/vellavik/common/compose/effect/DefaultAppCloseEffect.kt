/*
 * Hands closeScreen to StateTriggeredEffect with a block that finishes the activity's whole task
 * affinity and then ends the process.
 */
package com.vellavik.common.compose.effect

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import kotlin.system.exitProcess

@Composable
fun <T : Any?> DefaultAppCloseEffect(closeScreen: MutableState<T?>) {
    // If the current context is not an Activity, the cast yields null and the block does nothing.
    val activity: Activity? = LocalContext.current as? Activity
    StateTriggeredEffect(closeScreen) {
        if (activity != null) {
            activity.finishAffinity()
            exitProcess(0)
        }
    }
}
