package com.vellavik.apps.consumables.pim.searchresult

import androidx.test.core.app.ApplicationProvider
import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.RecordingView
import com.vellavik.apps.consumables.di.getRetrofitRxBuilder
import com.vellavik.apps.consumables.pim.viewmodels.SearchResultItem
import com.vellavik.apps.consumables.services.pim.PimService
import com.vellavik.apps.consumables.services.pim.PimVellavikService
import com.vellavik.apps.consumables.services.siren.SirenConverterFactory
import com.vellavik.apps.frameworks.services.LegacyServerFixture
import com.vellavik.apps.frameworks.services.LegacyServerFixture.Companion.await
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Searching the catalog for supplies, in the catalog of the culture stored at login, against the
 * older API's stand-in; a search with no hits says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchResultJobTest {

    private val fixture = LegacyServerFixture(ApplicationProvider.getApplicationContext())

    @After
    fun tearDown() = fixture.close()

    @Test
    fun searchListsTheSuppliesAndSaysWhenNothingIsFound() {
        await(fixture.authStateService.performAnonymousLogin())
        fixture.god.saveUserCulture("de-DE", "de-DE")
        val pimUrl = "https://api.vendor.example/pimservice/"
        val pimService = PimService(pimUrl,
            getRetrofitRxBuilder(pimUrl, fixture.authClient).addConverterFactory(SirenConverterFactory.create())
                .build().create(PimVellavikService::class.java),
            Schedulers.trampoline(), fixture.god)
        val screen = RecordingView(SearchResultView::class.java)
        val presenter = SearchResultPresenter(SearchResultPresenter.SEARCHTYPE.SUPPLYMODEL.ordinal, pimService,
            Schedulers.trampoline(), Schedulers.trampoline())
        presenter.attachView(screen.view)

        screen.calls.clear()
        presenter.onQueryChanged("granat")
        screen.await("showResultText", "hideResultText")
        @Suppress("UNCHECKED_CAST")
        val results = screen.last("setResults")[0] as List<SearchResultItem>
        assertEquals(listOf("575163", "575164"), results.map { it.salesProductNumber })
        assertEquals(listOf(R.plurals.search_results_text, 2), screen.last("showResultText"))

        screen.calls.clear()
        presenter.onQueryChanged("no such product")
        screen.await("showResultText", "hideResultText")
        assertEquals(emptyList<SearchResultItem>(), screen.last("setResults")[0])
        assertEquals(listOf(R.plurals.search_results_text, 0), screen.last("showResultText"))
    }
}
