package com.vellavik.apps.consumables.notifications

/**
 * - Listens for a web link from a notification tap, needed for navigation.
 * - Keeps the link until an observer is registered, so it is not lost if the tap
 *   happens before the app is ready to navigate.
 */
class PushNotificationClickController {

    private val lock = Any()
    private var url: String? = null
    private var onUrlReady: ((url: String) -> Unit)? = null

    /**
     * Passing null clears any pending link. With an observer set, a non-null link is delivered at
     * once and then dropped, so it is never delivered twice.
     */
    fun setUrl(url: String?) {
        synchronized(lock) {
            this.url = url
            onUrlReady?.run {
                url?.let(this)
                this@PushNotificationClickController.url = null // we don't care anymore
            }
        }
    }

    fun observeNotificationClick(onUrlReady: (url: String) -> Unit) {
        synchronized(lock) {
            this.onUrlReady = onUrlReady
            // Replays a link that arrived before registration, then drops it so a later
            // observer does not receive it again.
            url?.let(onUrlReady)
            url = null
        }
    }
}
