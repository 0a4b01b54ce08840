/*
 * Opens the guest completion screen in the running app after a Firebase sign-out and waits until
 * it starts home. It then checks that the current Firebase user is anonymous and that the shared
 * settings hold `Profile.Guest`. No server fixture is set up here.
 */
package com.vellavik.apps.consumables.login.guest

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.vellavik.apps.consumables.App
import com.vellavik.apps.consumables.home.HomeActivity
import com.vellavik.multiplatform.service.auth.profile.Profile
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Continue as a guest in the running app: the guest completion screen (injected from App's graph)
 * signs in to Firebase anonymously, stores the guest profile and lands on home.
 */
@RunWith(RobolectricTestRunner::class)
class GuestLoginScreenTest {

    /**
     * Polls for up to 10 seconds, idling the main looper each round, and returns the first intent
     * the activity started; on timeout it throws, naming the activity class.
     */
    private fun awaitNextStarted(activity: Activity): Intent {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("${activity.javaClass.simpleName} started nothing")
    }

    @Test
    fun continuingAsGuestLandsOnHome() {
        // Signed out first, so the anonymous user checked at the end can only come from this
        // screen.
        FirebaseAuth.getInstance().signOut()
        val context = ApplicationProvider.getApplicationContext<App>()
        val screen = Robolectric.buildActivity(GuestLoginCompletionActivity::class.java,
            GuestLoginCompletionActivity.createIntent(context)).setup().get()

        // The screen is built by `setup`, so its sign-in work starts at once, and home is started
        // when that work ends.
        assertEquals(HomeActivity::class.java.name, awaitNextStarted(screen).component!!.className)
        assertTrue(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
        assertEquals(Profile.Guest, runBlocking { SharedAppSettingsStorage.get() }.profile)
    }
}
