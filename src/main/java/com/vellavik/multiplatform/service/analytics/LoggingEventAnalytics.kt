/*
 * Analytics sink that writes every call to SharedLogger under one tag, with the object's toString
 * before its name; EventLogger registers one by default, so each TrackedEvent's parameter listing
 * appears here.
 */
package com.vellavik.multiplatform.service.analytics

import com.vellavik.multiplatform.SharedLogger

class LoggingEventAnalytics : Analytics {
    companion object {
        private const val TAG = "Analytics Event"
    }

    override fun setEnabled(enabled: Boolean) {
        SharedLogger.log("Analytics enabled: $enabled", tag = TAG)
    }

    override fun logEvent(event: Event) {
        SharedLogger.log("Logging Event: $event. Name: ${event.eventName}", tag = TAG)
    }

    override fun logScreen(screen: EventScreen) {
        SharedLogger.log("Logging Screen: $screen. Name: ${screen.trackingName}", tag = TAG)
    }
}
