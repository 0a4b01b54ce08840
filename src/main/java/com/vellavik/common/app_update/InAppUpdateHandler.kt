/*
 * Contract for starting an in-app update and notifying registered listeners of its state. Provider
 * exposes one handler instance.
 */
package com.vellavik.common.app_update

import android.app.Activity
import com.vellavik.multiplatform.feature.app_update.InAppUpdateState
import com.vellavik.multiplatform.feature.app_update.UpdateType

/**
 * Starts the store's in-app update and reports its state; the application hands it out through
 * [Provider].
 */
interface InAppUpdateHandler {

    fun addListener(listener: (InAppUpdateState) -> Unit)

    fun removeListener(listener: (InAppUpdateState) -> Unit)

    /**
     * The activity is nullable, and the implementation decides what happens without one.
     */
    fun start(activity: Activity?, updateType: UpdateType)

    interface Provider {
        val inAppUpdateHandler: InAppUpdateHandler
    }
}
