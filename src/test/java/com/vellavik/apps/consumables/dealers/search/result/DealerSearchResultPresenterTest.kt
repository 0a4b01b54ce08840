/*
 * A real DealerService and a real GooglePlacesService call the fixture's server through its auth
 * client. The presenter writes to ResultView, whose volatile fields the test polls with waitFor.
 * One countryFilter feeds both the service and the presenter, so the country set in each test
 * governs both. The second test swaps the first scheduler for a TestScheduler to hold the search
 * back.
 */
package com.vellavik.apps.consumables.dealers.search.result

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.dealers.viewmodels.DealerSearchResultItem
import com.vellavik.apps.consumables.dealers.viewmodels.PlacesItem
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
import java.lang.reflect.Proxy
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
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
 * Finding a dealer by text: the order API's dealers and the place suggestions for the text, a
 * text that finds nothing, a found dealer kept as one of the user's dealers, and a text shortened
 * below the search length before its search went out (no dealers come back for it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DealerSearchResultPresenterTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /** The app settings are read only for a search with no country chosen. */
    private val noSettings = Proxy.newProxyInstance(AppSettingsStorage::class.java.classLoader,
        arrayOf(AppSettingsStorage::class.java)) { _, method, _ -> throw UnsupportedOperationException(method.name) } as AppSettingsStorage
    private val fixture = LegacyServerFixture(context)
    /**
     * Once a country is selected, noSettings is never asked; any call to it throws
     * UnsupportedOperationException.
     */
    private val countryFilter = DealerFilterByCountryUseCase(DealerPreferencesImpl(context), noSettings)
    /**
     * Both schedulers are trampoline, so the service's work runs on the calling thread.
     */
    private val dealerService = DealerService(
        countryFilter,
        fixture.authStateService,
        getRetrofitRxBuilder("https://api.vendor.example/orderapp/api/", fixture.authClient)
            .addConverterFactory(MoshiConverterFactory.create(Json.moshi)).build()
            .create(VellavikDealerService::class.java),
        FirebaseAuthService(),
        Schedulers.trampoline(),
        Schedulers.trampoline(),
    )
    private val view = ResultView()
    /**
     * This presenter runs every scheduled step at once on the calling thread.
     */
    private val presenter = DealerSearchResultPresenter(countryFilter, dealerService,
        GooglePlacesService(context, "places-key"), Schedulers.trampoline(), Schedulers.trampoline())

    @After
    fun tearDown() = fixture.close()

    @Test
    fun findsDealersAndPlacesAndKeepsTheChosenDealer() {
        // Both the legacy API session and the Firebase session are opened before any query is
        // typed.
        assertTrue(await(fixture.authStateService.performAnonymousLogin()))
        assertTrue(await(FirebaseAuthService().loginAnonymously()))
        // findAvailableCountry must know DE, or !! throws before the search starts.
        countryFilter.setSelectedCountry(countryFilter.findAvailableCountry("DE")!!)
        presenter.create()
        presenter.attachView(view)

        presenter.onQueryChanged("Stuttgart")
        // Dealers and places arrive separately, so both lists are awaited.
        waitFor { view.dealers.isNotEmpty() && view.places.isNotEmpty() }
        assertEquals(listOf("Holzbedarf Berger"), view.dealers.map { it.name1 })
        assertEquals(listOf("Stuttgart, DE"), view.places.map { it.name })

        presenter.onQueryChanged("Nowhere")
        waitFor { view.emptyMessage != null }
        // A text that finds nothing puts the empty message's resource id on the view.
        assertEquals(R.string.dealer_search_result_empty_message, view.emptyMessage)

        presenter.onQueryChanged("Holzbedarf")
        waitFor { view.dealers.isNotEmpty() }
        // Clicking keeps the dealer and answers with a dialog through the three-argument
        // showErrorMessage, whose request code is checked next.
        presenter.onDealerSearchResultItemClicked(view.dealers.single())
        waitFor { view.dialogRequestCode != null }
        assertEquals(DealerSearchResultPresenter.HINT_DEALER_SAVED_REQUEST_CODE, view.dialogRequestCode)
        // The first emission of the user's dealers holds only the dealer just saved.
        val saved = dealerService.subscribeToDealers().blockingFirst()
        assertEquals(listOf("100200"), saved.map { it.id })
    }

    @Test
    fun aTextShortenedWhileItsSearchIsPendingLeavesTheListEmpty() {
        assertTrue(await(fixture.authStateService.performAnonymousLogin()))
        countryFilter.setSelectedCountry(countryFilter.findAvailableCountry("DE")!!)
        // Work on the TestScheduler waits until triggerActions, so a search can be left pending.
        val io = TestScheduler()
        val presenter = DealerSearchResultPresenter(countryFilter, dealerService,
            GooglePlacesService(context, "places-key"), io, Schedulers.trampoline())
        presenter.create()
        presenter.attachView(view)

        presenter.onQueryChanged("Stuttgart")
        presenter.onQueryChanged("St") // too short: the list is cleared
        io.triggerActions() // a Stuttgart search still pending would go out only now
        // If nothing comes, waitFor runs its full ten seconds; the test passes only if the list
        // stays empty.
        waitFor { view.dealers.isNotEmpty() } // and its answer come back within this
        assertEquals(emptyList<DealerSearchResultItem>(), view.dealers)
    }

    /** The order API answers on its own thread, the places on the main looper. */
    private fun waitFor(condition: () -> Boolean) {
        // Each round idles the main looper so that work posted there runs. The loop never fails on
        // timeout and leaves that to the caller's assertion.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The results screen as the presenter sees it: it records what is shown. */
    private class ResultView : DealerSearchResultView {
        /**
         * The fields are volatile because the presenter may write from the API's thread while the
         * test thread polls.
         */
        @Volatile var dealers: List<DealerSearchResultItem> = emptyList()
        @Volatile var places: List<PlacesItem> = emptyList()
        @Volatile var emptyMessage: Int? = null
        @Volatile var dialogRequestCode: Int? = null

        /**
         * A null list is recorded as empty, so the field never holds null.
         */
        override fun setDealerResult(items: List<DealerSearchResultItem>?) { dealers = items.orEmpty() }
        override fun setPlacesResult(items: List<PlacesItem>?) { places = items.orEmpty() }
        override fun showEmptyMessage(resourceId: Int) { emptyMessage = resourceId }
        override fun hideEmptyMessage() { emptyMessage = null }
        /**
         * The three-argument form records its request code; the two-argument form throws an
         * AssertionError instead.
         */
        override fun showErrorMessage(titleRes: Int, messageRes: Int, requestCode: Int) { dialogRequestCode = requestCode }
        override fun showErrorMessage(titleRes: Int, messageRes: Int) = throw AssertionError("error $messageRes")
        /**
         * The remaining callbacks are ignored, and the test checks none of them.
         */
        override fun finish() {}
        override fun onPlaceItemClicked(placeName: String, placeId: String) {}
        override fun showLoadMoreButton(show: Boolean) {}
        override fun trackScreen(screenName: String) {}
        override fun trackEvent(eventName: String, vararg pairs: TrackingPair<*>) {}
        override fun showLoadingIndicator(show: Boolean) {}
        override fun dismissKeyboard() {}
    }
}
