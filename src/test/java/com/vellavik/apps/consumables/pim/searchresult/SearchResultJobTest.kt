/*
 * Drives the catalog search activity on the app's component. After the app's client is registered,
 * the anonymous login has finished and a culture is stored, the test types into the toolbar's
 * SearchView and waits on the result-count text. Two queries run on the same activity: the hits of
 * the second are checked after the empty result of the first. The rows are then laid out by hand
 * and the first one is clicked, and the started activity is read from Robolectric's record.
 */
package com.vellavik.apps.consumables.pim.searchresult

import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.vellavik.apps.consumables.App
import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.pim.CatalogSearchActivity
import com.vellavik.apps.consumables.pim.CatalogSearchPresenter
import com.vellavik.apps.consumables.pim.productmodel.ProductModelActivity
import com.vellavik.apps.frameworks.services.LegacyServerFixture
import com.vellavik.apps.frameworks.services.LegacyServerFixture.Companion.await
import com.vellavik.apps.frameworks.services.LegacyServerFixture.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Searching the catalog for supplies, in the catalog of the culture stored at login, on the app's
 * graph against the older API's stand-in: a search with no hits says so, the hits are listed and
 * a row opens its product.
 */
@RunWith(RobolectricTestRunner::class)
class SearchResultJobTest {

    private val fixture = LegacyServerFixture(ApplicationProvider.getApplicationContext())

    @After
    fun tearDown() = fixture.close()

    @Test
    fun searchListsTheSuppliesAndSaysWhenNothingIsFound() {
        fixture.server.addClient("consumables-app", "stand-in-client-secret", "stand-in-api-key")
        await(App.component().authStateService.performAnonymousLogin())
        App.component().god.saveUserCulture("de-DE", "de-DE")
        val intent = CatalogSearchActivity.newInstance(ApplicationProvider.getApplicationContext(), CatalogSearchPresenter.CATALOGTYPE.SEARCH)
        val activity = Robolectric.buildActivity(CatalogSearchActivity::class.java, intent).setup().get()
        // Reached through the toolbar menu's search item, whose action view is the SearchView.
        val search = activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).actionView as SearchView
        val amount = activity.findViewById<TextView>(R.id.search_results_amount)
        val list = activity.findViewById<RecyclerView>(R.id.search_results)

        // With submit set to false, SearchView reports only a text change, so the search has to
        // start from the changed text and not from a submit.
        search.setQuery("no such product", false)
        // waitFor polls until the count reads "0 results"; the adapter is only checked after that,
        // once the empty result has been shown.
        waitFor { amount.text.toString() == "0 results" }
        assertEquals(0, list.adapter!!.itemCount)

        search.setQuery("granat", false)
        waitFor { amount.text.toString() == "2 results" }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // The rows are read as the list's children in position order, so the expected numbers are
        // in list order, with 575163 first.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("575163", "575164"), rows.map { it.findViewById<TextView>(R.id.product_number).text.toString() })
        // The first row, 575163, should start the product screen; only the target class of the
        // recorded intent is checked.
        rows[0].performClick()
        assertEquals(ProductModelActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

}
