/*
 * Builds a PushNotificationController around a profile that always reports a logged-in user in
 * Germany and a map from country key to push credentials. The tests then read the push SDK's
 * global config to see which application code each controller call applies. Taps are passed
 * straight to the SDK's tap handler, and the shared PushNotificationClickController must forward
 * the tapped URL to the screen that observes it. A tap that arrives before any observer is held
 * and delivered once.
 */
package com.vellavik.apps.consumables.notifications

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.vellavik.apps.frameworks.services.LegacyServerFixture
import com.vellavik.common.auth.CommonAuthUseCase
import com.vellavik.common.profile.CommonProfileUseCase
import com.vellavik.common.util.network.CommonApi
import com.vellavik.common.util.storage.PreferenceManager
import com.vellavik.multiplatform.service.auth.profile.GetProfileUseCase
import com.vellavik.multiplatform.service.auth.profile.Profile
import com.zenvoto.Zenvoto
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * Push over the Zenvoto stand-in: the app code of the user's country on a login or guest start,
 * the initial one after a logout, and a tapped notification's link handed to the screen observing
 * the click controller (once, also when tapped before any screen observed).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushNotificationJobsTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val fixture = LegacyServerFixture(application)

    private val clickController = PushNotificationClickController()
    /**
     * The controller picks credentials by country: NONE is the entry used without a country, and
     * DE is the entry for the profile's country.
     */
    private val controller = PushNotificationController(
        application,
        fixture.accountService,
        CommonProfileUseCase(object : GetProfileUseCase {
            // The profile's country "DE" is what makes setApplicationCode select the GERMANY entry
            // with contact field id 2.
            override suspend fun getProfile() = Profile.LoggedIn("Anna", "Berger", "de", "DE", LegacyServerFixture.USER)
        }),
        CommonAuthUseCase(
            Retrofit.Builder().baseUrl("https://api.vendor.example/").build().create(CommonApi::class.java),
            object : PreferenceManager {
                override fun <T : Any> read(key: String, type: Class<T>): T? = null
                override fun write(key: String, value: Any?) {}
                override fun remove(key: String) {}
            }),
        mapOf("NONE" to ZenvotoCredentials("INITIAL", "-", 1), "DE" to ZenvotoCredentials("GERMANY", "-", 2)),
        fixture.god,
        clickController,
        Schedulers.trampoline()
    )

    @After
    fun tearDown() = fixture.close()

    @Test
    fun setsTheCountrysAppCodeResetsItAndHandsATappedLinkOn() {
        // initialize applies the NONE entry, which is why the code starts out as INITIAL.
        controller.initialize()
        assertEquals("INITIAL", Zenvoto.config.applicationCode)

        controller.setApplicationCode()
        assertEquals("GERMANY", Zenvoto.config.applicationCode)
        assertEquals(2, Zenvoto.config.contactFieldId)

        var opened: String? = null
        clickController.observeNotificationClick { opened = it }
        // The tap carries the OpenExternalUrl action with the link under the "url" key, which the
        // click controller hands to its observer.
        Zenvoto.push.handleNotificationTap(application, "OpenExternalUrl", JSONObject().put("url", "https://www.vendor.example/offer"))
        assertEquals("https://www.vendor.example/offer", opened)

        // resetAppCode falls back to the NONE entry, as after a logout.
        controller.resetAppCode()
        assertEquals("INITIAL", Zenvoto.config.applicationCode)
    }

    @Test
    fun aLinkTappedBeforeAnyScreenObservesOpensOnce() {
        controller.initialize()
        Zenvoto.push.handleNotificationTap(application, "OpenExternalUrl", JSONObject().put("url", "https://www.vendor.example/offer"))

        val opened = mutableListOf<String>()
        // The tap happened before any observer existed, so the held link goes to this first
        // observer.
        clickController.observeNotificationClick { opened += it } // the first screen resumes
        // The link has already been delivered, so this second observer gets nothing and the list
        // keeps a single entry.
        clickController.observeNotificationClick { opened += it } // the next one resumes
        assertEquals(listOf("https://www.vendor.example/offer"), opened)
    }
}
