/*
 * Sends screen views and events to EventLogger. A screen view is posted to a handler and logged
 * one second later, but only if a foreground activity is known at that moment. That activity is
 * set only by the callbacks from createScreenLifecycleListener, so they must be registered with
 * the Application or no screen is ever logged. Events are logged at once, with each tracking pair
 * mapped to a typed parameter.
 */
package com.vellavik.apps.consumables.tracking

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import com.vellavik.common.app.SimpleActivityLifecycleCallbacks
import com.vellavik.multiplatform.service.analytics.Event
import com.vellavik.multiplatform.service.analytics.EventLogger
import com.vellavik.multiplatform.service.analytics.EventScreen
import com.vellavik.multiplatform.service.analytics.EventType

class FirebaseAnalyticsTracker(
        private val handler: Handler = Handler(Looper.getMainLooper())
) : AnalyticsTracker {
    /**
     * Set on resume and cleared on pause; it stays null until the lifecycle listener is
     * registered.
     */
    private var currentActivity: Activity? = null

    override fun trackScreen(screenName: String) {
        delay {
            // Only log the screen while an activity is in the foreground
            currentActivity ?: return@delay
            EventLogger.logScreen(object : EventScreen {
                override val trackingName: String = screenName
            })
        }
    }

    override fun trackEvent(eventName: String, vararg pairs: TrackingPair<*>) =
        EventLogger.logEvent(object: Event(
            eventName = eventName,
            eventTypeList = *Array(pairs.size) {
                // A null StringTrackingPair value becomes an empty string. No else branch is
                // needed because TrackingPair is sealed.
                when(val param = pairs[it]) {
                    is BundleListTrackingPair -> EventType.String(param.key, "TODO")

                    is DoubleTrackingPair -> EventType.Double(param.key, param.value)
                    is IntTrackingPair -> EventType.Int(param.key, param.value)
                    is StringTrackingPair -> EventType.String(param.key, param.value ?: "")
                }
            }
        ) {})

    /**
     * The user's choice in the profile: analytics are collected only while enabled.
     */
    override fun setAnalyticsEnabled(enabled: Boolean) = EventLogger.setEnabled(enabled)

    /**
     * The time is in milliseconds, so the default of 1000 is one second. Unless another handler is
     * injected, the block runs on the main looper.
     */
    private fun delay(time: Long = 1000, onDelayed: () -> Unit) {
        handler.postDelayed({ onDelayed() }, time)
    }

    fun createScreenLifecycleListener(): Application.ActivityLifecycleCallbacks = object : SimpleActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            currentActivity = activity
        }

        override fun onActivityPaused(activity: Activity) {
            currentActivity = null
        }
    }
}
