/*
 * Finishes the hosting activity from the block passed to StateTriggeredEffect, after setting a
 * result from the block's value: an Int becomes the result code, and a Result or NativeResult
 * becomes RESULT_OK or RESULT_CANCELED.
 */
package com.vellavik.common.compose.effect

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import com.vellavik.multiplatform.utils.NativeResult
import java.io.Serializable

/**
 * Key under which a Serializable payload is stored in the result intent.
 */
const val EXTRA_DATA = "extra.screen_close_data"

@Composable
fun <T : Any?> DefaultScreenCloseEffect(closeScreen: MutableState<T?>) {
    val activity: Activity? = LocalContext.current as? Activity
    StateTriggeredEffect(closeScreen) {
        if (activity != null) {
            if (it is Int) {
                activity.setResult(it)
            }
            // A failed Result gives null from getOrNull, so RESULT_CANCELED is sent with no
            // intent.
            @Suppress("UNCHECKED_CAST")
            if (it is Result<*>) {
                activity.setResult(
                    if (it.isSuccess) Activity.RESULT_OK else Activity.RESULT_CANCELED,
                    (it.getOrNull()
                        ?.let { data -> if (data is Serializable) (Intent().putExtra(EXTRA_DATA, data)) else null })
                )
            }
            // A NativeResult is cancelled only when throwable is set, and a value that is not
            // Serializable also leaves the intent null.
            @Suppress("UNCHECKED_CAST")
            if (it is NativeResult<*>) {
                activity.setResult(
                    if (it.throwable != null) Activity.RESULT_CANCELED else Activity.RESULT_OK,
                    (it.value
                        ?.let { data -> if (data is Serializable) (Intent().putExtra(EXTRA_DATA, data)) else null })
                )
            }
            // This runs for every value, so any other type finishes the activity without setting a
            // result here.
            activity.finish()
        }
    }
}
