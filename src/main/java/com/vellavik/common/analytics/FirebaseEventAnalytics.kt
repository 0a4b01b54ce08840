/*
 * Sends events and screen views to Firebase Analytics. logEvent turns an Event's typed parameters
 * into a Bundle at once, allowing one level of nested bundle lists. logScreen posts to the handler
 * and, one second later, logs a screen view for whichever activity the lifecycle callbacks from
 * createScreenLifecycleListener last recorded as resumed. setEnabled switches collection and the
 * analytics-storage consent together.
 */
package com.vellavik.common.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.vellavik.common.app.SimpleActivityLifecycleCallbacks
import com.vellavik.multiplatform.service.analytics.Analytics
import com.vellavik.multiplatform.service.analytics.Event
import com.vellavik.multiplatform.service.analytics.EventScreen
import com.vellavik.multiplatform.service.analytics.EventType
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.setConsent

import io.github.aakira.napier.Napier

/**
 * The handler and the bundle factory can be swapped through the constructor. By default, delayed
 * work runs on the main looper.
 */
class FirebaseEventAnalytics(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val handler: Handler = Handler(Looper.getMainLooper()),
    private val createBundle: () -> Bundle = { Bundle() }
) : Analytics {

    // Set on resume and cleared on pause. It is read only inside the delayed logScreen callback.
    private var currentActivity: Activity? = null

    override fun setEnabled(enabled: Boolean) {
        firebaseAnalytics.setAnalyticsCollectionEnabled(enabled)
        firebaseAnalytics.setConsent {
            analyticsStorage = if (enabled) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED
        }
    }

    override fun logEvent(event: Event) {
        firebaseAnalytics.logEvent(event.eventName, createFirebaseEventBundle(event))
    }

    override fun logScreen(screen: EventScreen) {
        // The activity is read when the delay ends, not at the call. If none is resumed by then,
        // nothing is logged. If a different activity has resumed, its class name is reported.
        delay {
            currentActivity?.let { currentActivity ->
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, createBundle().apply {
                    putString(FirebaseAnalytics.Param.SCREEN_NAME, screen.trackingName)
                    putString(FirebaseAnalytics.Param.SCREEN_CLASS, currentActivity.javaClass.simpleName)
                })
            }
        }
    }

    private fun delay(time: Long = 1000L, onDelayed: () -> Unit) {
        handler.postDelayed({ onDelayed() }, time)
    }

    private fun createFirebaseEventBundle(event: Event): Bundle = createBundle().apply {
        // Each EventType becomes one entry under its key. A later type with the same key
        // overwrites the earlier one.
        event.eventTypeList.forEach { eventType ->
            when (eventType) {
                is EventType.Boolean -> putBoolean(eventType.key, eventType.value)
                is EventType.Int -> putInt(eventType.key, eventType.value)
                is EventType.Double -> putDouble(eventType.key, eventType.value)
                is EventType.String -> putString(eventType.key, eventType.value)
                is EventType.Bundle -> putParcelableArrayList(
                    eventType.key,
                    eventType.valueList.map { childEventTypeList ->
                        createBundle().apply {
                            // Each element of valueList becomes its own Bundle, and the list is
                            // stored as a parcelable ArrayList under the parent key.
                            childEventTypeList.forEach { childEventType ->
                                when (childEventType) {
                                    is EventType.Boolean -> putBoolean(childEventType.key, childEventType.value)
                                    is EventType.Int -> putInt(childEventType.key, childEventType.value)
                                    is EventType.Double -> putDouble(childEventType.key, childEventType.value)
                                    is EventType.String -> putString(childEventType.key, childEventType.value)
                                    is EventType.Bundle -> {
                                        // A Bundle nested inside a nested Bundle is only logged as
                                        // an error. The child bundle is still sent without that
                                        // entry.
                                        val message = "Doubly nested Bundle event type is not a valid analytics event! event: $event"
                                        // If the untagged wtf call throws, it is retried once with
                                        // an explicit tag.
                                        try {
                                            Napier.wtf(message, null, null)
                                        } catch (e: Throwable) {
                                            Napier.wtf(message, null, "SharedLogger")
                                        }
                                    }
                                }
                            }
                        }
                    }.toCollection(arrayListOf())
                )
            }
        }
    }

    fun createScreenLifecycleListener(): Application.ActivityLifecycleCallbacks =
        object : SimpleActivityLifecycleCallbacks {

            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
            }

            // Clearing on pause means screen views whose delay ends while no activity is resumed
            // are dropped.
            override fun onActivityPaused(activity: Activity) {
                currentActivity = null
            }
        }

}
