package com.vellavik.apps.consumables

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.vellavik.common.app_update.InAppUpdateHandler
import com.vellavik.multiplatform.feature.app_update.InAppUpdateState
import com.vellavik.multiplatform.feature.app_update.UpdateType

/**
 * The app's in-app update: the store (a host program) is asked to show the app's page, where the
 * user updates; listeners hear that the update is in progress, or why it failed.
 */
internal class StoreInAppUpdateHandler : InAppUpdateHandler {

    /**
     * Lambdas are matched by equality on removal, so a listener is removed only when the same
     * instance is passed back.
     */
    private val listeners = mutableListOf<(InAppUpdateState) -> Unit>()

    override fun addListener(listener: (InAppUpdateState) -> Unit) {
        listeners += listener
    }

    override fun removeListener(listener: (InAppUpdateState) -> Unit) {
        listeners -= listener
    }

    override fun start(activity: Activity?, updateType: UpdateType) {
        if (activity == null) {
            notify(InAppUpdateState.Failed(IllegalStateException("No screen to start the update from")))
            return
        }
        val state = try {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}"))
            )
            InAppUpdateState.InProgress
        } catch (e: ActivityNotFoundException) {
            InAppUpdateState.Failed(e)
        }
        notify(state)
    }

    /**
     * Iterates over a copy, so a listener can add or remove listeners while it is being notified
     * without a ConcurrentModificationException.
     */
    private fun notify(state: InAppUpdateState) = listeners.toList().forEach { it(state) }
}
