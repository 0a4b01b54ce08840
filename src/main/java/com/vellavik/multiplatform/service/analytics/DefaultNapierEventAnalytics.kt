/*
 * Implements the analytics contract by writing verbose Napier log lines under one shared tag, so
 * enabling or disabling only logs the flag.
 */
package com.vellavik.multiplatform.service.analytics

import io.github.aakira.napier.Napier

internal class DefaultNapierEventAnalytics : NapierEventAnalytics {
    companion object {
        private const val TAG = "Analytics Event"
    }

    override fun setEnabled(enabled: Boolean) {
        Napier.v("Analytics enabled: $enabled", tag = TAG)
    }

    override fun logEvent(event: Event) {
        // Prints the event name, then the event's own toString, so a TrackedEvent shows its full
        // parameter list.
        Napier.v("Logging event: ${event.eventName}. $event.", tag = TAG)
    }

    override fun logScreen(screen: EventScreen) {
        Napier.v("Logging screen: ${screen.trackingName}. $screen.", tag = TAG)
    }
}
