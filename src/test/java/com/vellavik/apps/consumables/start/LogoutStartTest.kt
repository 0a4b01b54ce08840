/*
 * Drives the app's start through SplashActivity across two logouts and checks the landing screen
 * each time. The first logout ends a guest session through the logout use case. The second ends a
 * user session through the profile tab's dialog and the browser sign-out round trip.
 * StartAppTest.start follows each start to where it settles, and a LegacyServerFixture answers the
 * login and API calls. The app graph persists across these starts, so the first-run flags turned
 * off early stay off for every later start.
 */
package com.vellavik.apps.consumables.start

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.google.firebase.auth.FirebaseAuth
import com.vellavik.apps.consumables.App
import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.home.HomeActivity
import com.vellavik.apps.consumables.home.profile.ProfileFragment
import com.vellavik.apps.consumables.login.LocalizationActivity
import com.vellavik.apps.consumables.splash.SplashActivity
import com.vellavik.apps.frameworks.services.LegacyServerFixture
import com.vellavik.apps.frameworks.services.LegacyServerFixture.Companion.await
import dagger.hilt.EntryPoints
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * A signed-in guest starts on home; after the app's logout (the profile tab's) the next start no
 * longer lands there. The same for a signed-in user whose profile tab opens the login server's
 * sign-out page: back on home, the next start lands on the choice of country and language, and
 * the profile no longer shows the user.
 */
@RunWith(RobolectricTestRunner::class)
class LogoutStartTest {

    /**
     * The fixture is built with the test instance, so its server runs and its host property is set
     * before any activity starts.
     */
    private val context = ApplicationProvider.getApplicationContext<App>()
    private val fixture = LegacyServerFixture(context)
    private val splash = Intent(context, SplashActivity::class.java)

    /**
     * Closing clears the host property and stops the server, so later tests do not reach it.
     */
    @After
    fun tearDown() = fixture.close()

    @Test
    fun afterLogoutTheNextStartNoLongerLandsOnHome() {
        // Firebase Sessions throws on its own thread under Robolectric, where Crashlytics' handler would end the JVM.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        fixture.server.addClient("consumables-app", "stand-in-client-secret", "stand-in-api-key")
        StartAppTest.start(splash) // the first start, on a fresh install
        // Turning off onboarding and the data-protection screen keeps later starts from stopping
        // on those first-run screens.
        App.component().onboardingPreferences.setShowOnboarding(false)
        App.component().dataProtectionPreferences.setShouldShowDataProtection(false)
        // The anonymous login must report true; with the anonymous Firebase sign-in after it, the
        // next start is that of a signed-in guest.
        assertEquals(true, App.component().authStateService.performAnonymousLogin().blockingGet())
        FirebaseAuth.getInstance().signInAnonymously()
        assertEquals(HomeActivity::class.java, StartAppTest.start(splash).javaClass)
        // The logout use case comes from the Hilt entry point and is run to completion before the
        // next start is checked.
        EntryPoints.get(context, App.AppEntryPoint::class.java).logoutUseCase().logoutFromAllServices().blockingAwait()
        assertEquals(LocalizationActivity::class.java, StartAppTest.start(splash).javaClass)

        val auth = App.component().authStateService
        await(App.component().commonAuthUseCase.getFreshLoginType("de-DE")) // as the login screen asks it
        // Signs in on the app graph's auth service rather than the fixture's, so the state the app
        // reads holds the user.
        fixture.signIn(LegacyServerFixture.USER, LegacyServerFixture.PASSWORD, auth)
        // await keeps the main looper running while it waits, and fails the test on an error or on
        // no value.
        assertTrue(await(auth.performFirebaseCustomTokenLogin()))
        assertEquals(HomeActivity::class.java, StartAppTest.start(splash).javaClass)

        // A new home activity is built here; the one returned by the previous start is not used.
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newInstance(context)).setup()
        profileOf(home.get()).requireView().findViewById<View>(R.id.my_vellavik_user).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1) // "Log out"
        // Idling lets the dialog's click handler run, so the browser intent is there to be read.
        ShadowLooper.idleMainLooper()
        assertEquals(Intent.ACTION_VIEW, shadowOf(home.get()).nextStartedActivity.action) // the sign-out page
        home.pause().stop().restart().start().resume() // back from the browser
        // Whatever activity home started on its return is followed to where it lands.
        StartAppTest.start(shadowOf(home.get()).nextStartedActivity)
        // Polls for up to ten seconds while the logout clears authorization on another thread. The
        // loop ends early once isAuthorized is false.
        val deadline = System.currentTimeMillis() + 10_000
        while (auth.isAuthorized && System.currentTimeMillis() < deadline) Thread.sleep(10)

        assertEquals(LocalizationActivity::class.java, StartAppTest.start(splash).javaClass)
        FirebaseAuth.getInstance().signInAnonymously() // on as a guest next
        val profile = profileOf(Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newInstance(context)).setup().get())
        // After the user's logout, the profile's name field must no longer show the fixture
        // account's name.
        assertNotEquals("Anna Berger", profile.requireView().findViewById<TextView>(R.id.my_vellavik_user_name).text.toString())
    }

    /**
     * Selects page 3, the profile tab, and idles so the pager attaches it, then takes the fragment
     * from the adapter. The cast fails if that page holds anything else.
     */
    private fun profileOf(home: HomeActivity): ProfileFragment {
        val pager = home.findViewById<ViewPager>(R.id.view_pager).apply { currentItem = 3 }
        ShadowLooper.idleMainLooper()
        return pager.adapter!!.instantiateItem(pager, 3) as ProfileFragment
    }
}
