/*
 * Goes from HomeActivity to the information page through real clicks on the app's component. The
 * test stores the culture, starts Firebase's anonymous sign-in, moves the pager to the profile tab
 * and clicks the imprint entry. The intent that Robolectric records for that click is used to
 * build the information activity, whose toolbar title and WebView content are then read.
 */
package com.vellavik.apps.consumables.profile.info

import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.google.firebase.auth.FirebaseAuth
import com.vellavik.apps.consumables.App
import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.home.HomeActivity
import com.vellavik.apps.consumables.home.profile.ProfileFragment
import com.vellavik.apps.frameworks.services.LegacyServerFixture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Home's profile tab opens an information page (the imprint of the user's country) as the app
 * opens it; the page shows its title and the country's HTML document.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileInformationJobTest {

    private val fixture = LegacyServerFixture(ApplicationProvider.getApplicationContext())

    @After
    fun tearDown() = fixture.close()

    @Test
    fun theProfileTabOpensTheImprintOfTheUsersCountry() {
        // Exceptions thrown on other threads are printed rather than passed to the previous
        // default handler.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        App.component().god.saveUserCulture("de-DE", "de-DE")
        FirebaseAuth.getInstance().signInAnonymously()
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newInstance(ApplicationProvider.getApplicationContext())).setup().get()
        // Index 3 is the tab whose fragment is cast to ProfileFragment below; idling the looper
        // lets the page change be processed before the fragment is fetched.
        val pager = home.findViewById<ViewPager>(R.id.view_pager).apply { currentItem = 3 }
        ShadowLooper.idleMainLooper()
        // The fragment is taken from the pager's adapter at position 3; requireView throws if that
        // fragment has no view yet.
        val profile = pager.adapter!!.instantiateItem(pager, 3) as ProfileFragment
        profile.requireView().findViewById<View>(R.id.profile_information_imprint).performClick()

        val page = Robolectric.buildActivity(ProfileInformationActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals("Imprint", page.findViewById<Toolbar>(R.id.toolbar).title)
        // The shadow keeps the data from the last loadDataWithBaseURL call; the HTML is also the
        // assertion's message, so a failure shows what was loaded.
        val html = shadowOf(page.findViewById<WebView>(R.id.profile_information_webview)).lastLoadDataWithBaseURL.data
        assertTrue(html, html.contains("Imprint (DE)"))
    }
}
