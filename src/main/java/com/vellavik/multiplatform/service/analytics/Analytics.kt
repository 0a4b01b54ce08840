/*
 * Contract for an analytics sink: switch it on or off, record events, record screen views.
 */
package com.vellavik.multiplatform.service.analytics

interface Analytics {
    fun setEnabled(enabled: Boolean)
    fun logEvent(event: Event)
    fun logScreen(screen: EventScreen)
}
