/*
 * A callback interface for failure-state changes, deprecated in favour of Compose loading state.
 */
package com.vellavik.apps.consumables.utils

@Deprecated(message = "Replaced with Jetpack Compose CommonLoadingLayout/Loading Subject")
interface FailureStateObserver {
    fun onFailureStateChange(state: LoadingState.FailureState)
}
