/*
 * Checks FirebaseAnalyticsTracker's delay and foreground rule. The test registers a recording
 * Analytics with EventLogger and calls the tracker's lifecycle listener by hand. Each trackScreen
 * call is followed by one second of main-looper time, and the recorded screen names show which
 * calls got through.
 */
package com.vellavik.apps.consumables.tracking

import android.app.Activity
import com.vellavik.multiplatform.service.analytics.Analytics
import com.vellavik.multiplatform.service.analytics.Event
import com.vellavik.multiplatform.service.analytics.EventLogger
import com.vellavik.multiplatform.service.analytics.EventScreen
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

/**
 * The app's tracker logs a screen a second after it is asked, and only while a screen of the app
 * is in front.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FirebaseAnalyticsTrackerTest {

    /**
     * Screen names that reach the recorder, in order; events and enabling are ignored.
     */
    private val screens = mutableListOf<String>()

    init {
        // Registered in init, so each test instance adds its own recorder to EventLogger.
        EventLogger.addAnalytics(object : Analytics {
            override fun setEnabled(enabled: Boolean) {}
            override fun logEvent(event: Event) {}
            override fun logScreen(screen: EventScreen) {
                screens += screen.trackingName
            }
        })
    }

    @Test
    fun screenIsLoggedOnlyWhileAScreenIsInFront() {
        val tracker = FirebaseAnalyticsTracker()
        val lifecycle = tracker.createScreenLifecycleListener()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // No activity has been reported as resumed yet, so nothing is logged once the second
        // passes.
        tracker.trackScreen("home")
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals(emptyList<String>(), screens)

        // Resuming the activity makes a screen of the app count as in front for the next request.
        lifecycle.onActivityResumed(activity)
        tracker.trackScreen("profile")
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals(listOf("profile"), screens)

        tracker.trackScreen("dealers")
        // Pausing before the second is up drops "dealers". The foreground check therefore happens
        // when the delay ends, not when the screen is asked for.
        lifecycle.onActivityPaused(activity)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals(listOf("profile"), screens)
    }
}
