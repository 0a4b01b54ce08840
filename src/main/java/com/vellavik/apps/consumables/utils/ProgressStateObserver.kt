/*
 * Callback contract that receives only the progress part of LoadingState.
 */
package com.vellavik.apps.consumables.utils

@Deprecated("Replaced with Jetpack Compose CommonLoadingLayout/Loading Subject")
interface ProgressStateObserver {
    fun onProgressStateChange(state: LoadingState.ProgressState)
}
