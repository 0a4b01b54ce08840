/*
 * Sends each analytics call to every registered sink in the order they were added, starting with a
 * LoggingEventAnalytics sink, and wraps every event in TrackedEvent first.
 */
package com.vellavik.multiplatform.service.analytics

object EventLogger {
    private val analyticsList = mutableListOf<Analytics>(LoggingEventAnalytics())

    fun addAnalytics(analytics: Analytics) {
        // There is no duplicate check, so adding the same sink twice makes it receive every call
        // twice.
        analyticsList.add(analytics)
    }

    fun setEnabled(enabled: Boolean) {
        analyticsList.forEach { it.setEnabled(enabled) }
    }

    fun logEvent(event: Event) {
        analyticsList.forEach {
            it.logEvent(TrackedEvent(event))
        }
    }

    fun logScreen(screen: EventScreen) {
        analyticsList.forEach { it.logScreen(screen) }
    }
}
