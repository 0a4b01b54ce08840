package com.vellavik.apps.consumables.start

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.vellavik.apps.consumables.App
import com.vellavik.apps.consumables.home.HomeActivity
import com.vellavik.apps.consumables.login.LocalizationActivity
import com.vellavik.apps.consumables.splash.SplashActivity
import com.vellavik.apps.frameworks.services.LegacyServerFixture
import dagger.hilt.EntryPoints
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A signed-in guest starts on home; after the app's logout (the profile tab's) the next start no
 * longer lands there.
 */
@RunWith(RobolectricTestRunner::class)
class LogoutStartTest {

    private val context = ApplicationProvider.getApplicationContext<App>()
    private val fixture = LegacyServerFixture(context)
    private val splash = Intent(context, SplashActivity::class.java)

    @After
    fun tearDown() = fixture.close()

    @Test
    fun afterLogoutTheNextStartNoLongerLandsOnHome() {
        fixture.server.addClient("consumables-app", "stand-in-client-secret", "stand-in-api-key")
        StartAppTest.start(splash) // the first start, on a fresh install
        App.component().onboardingPreferences.setShowOnboarding(false)
        App.component().dataProtectionPreferences.setShouldShowDataProtection(false)
        assertEquals(true, App.component().authStateService.performAnonymousLogin().blockingGet())
        FirebaseAuth.getInstance().signInAnonymously()
        assertEquals(HomeActivity::class.java, StartAppTest.start(splash).javaClass)

        EntryPoints.get(context, App.AppEntryPoint::class.java).logoutUseCase().logoutFromAllServices().blockingAwait()
        assertEquals(LocalizationActivity::class.java, StartAppTest.start(splash).javaClass)
    }
}
