/*
 * Callback contract for receiving a whole LoadingState whenever it changes.
 */
package com.vellavik.apps.consumables.utils

@Deprecated("Replaced with Jetpack Compose CommonLoadingLayout/Loading Subject")
interface LoadingStateObserver {
    fun onLoadingStateChange(state: LoadingState)
}
