/*
 * The presenter gets a place id and the places service, whose geocoder shadow is preset to
 * Stuttgart, along with the dealer service on the fixture's server. Its first scheduler is
 * Schedulers.io(), so answers come on a real background thread. The test therefore polls
 * VicinityView's volatile field while idling the main looper.
 */
package com.vellavik.apps.consumables.dealers.search.vicinity

import android.app.Application
import android.location.Geocoder
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.vellavik.apps.consumables.dealers.viewmodels.DealerSearchResultItem
import com.vellavik.apps.consumables.di.getRetrofitRxBuilder
import com.vellavik.apps.consumables.preferences.DealerPreferencesImpl
import com.vellavik.apps.consumables.tracking.TrackingPair
import com.vellavik.apps.consumables.utils.location.GooglePlacesService
import com.vellavik.apps.frameworks.services.DealerFilterByCountryUseCase
import com.vellavik.apps.frameworks.services.LegacyServerFixture
import com.vellavik.apps.frameworks.services.LegacyServerFixture.Companion.await
import com.vellavik.apps.frameworks.services.dealers.DealerService
import com.vellavik.apps.frameworks.services.dealers.VellavikDealerService
import com.vellavik.apps.frameworks.services.firebase.auth.FirebaseAuthService
import com.vellavik.common.util.json.Json
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Finding dealers by place: a place picked from the suggestions gives the dealers of its town,
 * with their distance to it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DealerVicinitySearchPresenterTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val fixture = LegacyServerFixture(context)

    @After
    fun tearDown() = fixture.close()

    @Test
    fun findsTheDealersOfAPickedPlace() {
        assertTrue(await(fixture.authStateService.performAnonymousLogin()))
        // The service's geocoder is lazy; reading its delegate's value creates it, so the shadow
        // can be set before the presenter starts.
        val placesService = GooglePlacesService(context, "places-key")
        // The device's geocoder (the service's own) names the town at the place's coordinates.
        val geocoder = GooglePlacesService::class.java.getDeclaredField("geocoder\$delegate")
            .apply { isAccessible = true }.get(placesService) as Lazy<*>
        // setFromLocation makes the shadow answer any coordinates with this Stuttgart address.
        shadowOf(geocoder.value as Geocoder).setFromLocation(listOf(android.location.Address(Locale.GERMANY).apply {
            locality = "Stuttgart"; countryCode = "DE"; latitude = 48.7758; longitude = 9.1829
        }))
        // With DE selected below, the settings are never read; any call to this proxy throws.
        val noSettings = Proxy.newProxyInstance(AppSettingsStorage::class.java.classLoader,
            arrayOf(AppSettingsStorage::class.java)) { _, method, _ -> throw UnsupportedOperationException(method.name) } as AppSettingsStorage
        val countryFilter = DealerFilterByCountryUseCase(DealerPreferencesImpl(context), noSettings)
        countryFilter.setSelectedCountry(countryFilter.findAvailableCountry("DE")!!)
        // Trampoline schedulers keep the service's own work on whichever thread calls it.
        val dealerService = DealerService(countryFilter, fixture.authStateService,
            getRetrofitRxBuilder("https://api.vendor.example/orderapp/api/", fixture.authClient)
                .addConverterFactory(MoshiConverterFactory.create(Json.moshi)).build()
                .create(VellavikDealerService::class.java),
            FirebaseAuthService(), Schedulers.trampoline(), Schedulers.trampoline())
        val view = VicinityView()
        // Schedulers.io() is a real thread pool, unlike the trampolines above, hence the polling
        // loop below.
        val presenter = DealerVicinitySearchPresenter(countryFilter, dealerService, placesService,
            "place-de-city-1", Schedulers.io(), Schedulers.trampoline())
        presenter.create()
        presenter.attachView(view)

        // The loop polls for up to ten seconds and idles the main looper each round so that
        // main-posted work runs.
        val deadline = System.currentTimeMillis() + 10_000
        while (view.dealers == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // !! fails when nothing arrived in time, and single() fails when the list does not hold
        // exactly one dealer.
        val dealer = view.dealers!!.single()
        // The bounds of 100 to 1000 bracket the expected 300 m with room on either side.
        assertEquals("Holzbedarf Berger", dealer.name1)
        // Hauptstr. 1 is some 300 m from the town's centre.
        assertTrue(dealer.distanceToTarget in 100f..1000f)
    }

    /** The screen as the presenter sees it: it records the dealers shown. */
    private class VicinityView : DealerVicinitySearchView {
        /**
         * The field stays null until the presenter first calls setDealerResult, which tells an
         * answer that has not come yet apart from an empty one.
         */
        @Volatile var dealers: List<DealerSearchResultItem>? = null

        override fun setDealerResult(items: List<DealerSearchResultItem>) { dealers = items }
        override fun showEmptyMessage(resourceId: Int) {}
        override fun requestLocationPermission() {}
        /**
         * An error without a request code throws an AssertionError; the other callbacks are
         * ignored.
         */
        override fun showErrorMessage(titleRes: Int, messageRes: Int) = throw AssertionError("error $messageRes")
        override fun showErrorMessage(titleRes: Int, messageRes: Int, requestCode: Int) {}
        override fun trackScreen(screenName: String) {}
        override fun trackEvent(eventName: String, vararg pairs: TrackingPair<*>) {}
        override fun showLoadingIndicator(show: Boolean) {}
        override fun dismissKeyboard() {}
    }
}
