/*
 * Declares screen tracking, event tracking and the analytics opt-in switch.
 */
package com.vellavik.apps.consumables.tracking

interface AnalyticsTracker {
    fun trackScreen(screenName: String)
    fun trackEvent(eventName: String, vararg pairs: TrackingPair<*>)
    fun setAnalyticsEnabled(enabled: Boolean)
}
