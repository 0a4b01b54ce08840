/*
 * The test runs the app's real activities under Robolectric and starts each next activity by hand
 * from the intent the previous one fired, because Robolectric only records started activities. The
 * before step signs in on the fixture's server and Firebase and sets the region. The tests then
 * poll with waitFor, because answers arrive on other threads.
 */
package com.vellavik.apps.consumables.dealers

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.vellavik.apps.consumables.App
import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.dealers.choose.DealersChooseActivity
import com.vellavik.apps.consumables.dealers.overview.DealersOverviewActivity
import com.vellavik.apps.consumables.dealers.search.DealerSearchActivity
import com.vellavik.apps.consumables.order.create.OrderCreateActivity
import com.vellavik.apps.consumables.utils.location.GooglePlacesService
import com.vellavik.apps.frameworks.services.LegacyServerFixture
import com.vellavik.apps.frameworks.services.LegacyServerFixture.Companion.await
import com.vellavik.apps.frameworks.services.LegacyServerFixture.Companion.waitFor
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The dealer screens on the app's graph, against the older API's stand-in and the Firebase
 * stand-in, opened as the app opens them: the search looks in the country picked in its filter,
 * says when a text finds nothing and finds dealers near a suggested place; a dealer found from the
 * overview shows up there, and the order screen picks its recipient from the user's dealers.
 */
@RunWith(RobolectricTestRunner::class)
class DealerScreensJobTest {

    private val context = ApplicationProvider.getApplicationContext<App>()
    private val fixture = LegacyServerFixture(context)

    @Before
    fun signIn() {
        // Firebase Sessions' lifecycle client finds no bound service under Robolectric and throws on
        // its own thread, where Crashlytics' handler would end the test JVM.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        // The app's client is registered on the server before the anonymous login below uses it.
        fixture.server.addClient("consumables-app", "stand-in-client-secret", "stand-in-api-key")
        await(App.component().authStateService.performAnonymousLogin())
        App.component().god.saveUserCulture("de-DE", "de-DE")
        FirebaseAuth.getInstance().signInAnonymously()
        // The region picked in onboarding, in which dealers are searched.
        runBlocking { SharedAppSettingsStorage.update { storage, _ -> storage.put("de-DE") } }
    }

    @After
    fun tearDown() = fixture.close()

    @Test
    fun aDealerFoundFromTheOverviewIsShownThere() {
        val overview = open(DealersOverviewActivity.newInstance(context))
        overview.findViewById<View>(R.id.floating_action_button).performClick()
        // Robolectric only records the started intent; open builds and starts that activity.
        val search = open(shadowOf(overview).nextStartedActivity) as DealerSearchActivity
        val searchText = search.findViewById<EditText>(R.id.search_text)
        fun results() = search.findViewById<View>(R.id.dealers_container).findViewById<RecyclerView>(R.id.category_recycler_view)

        // The country filter: Belgium finds its Berger, Germany (with its neighbours) its own.
        for ((country, dealer) in listOf(2 to "Berger Outils", 0 to "Holzbedarf Berger")) {
            search.findViewById<View>(R.id.dealer_change_search_country).performClick()
            // The filter screen's rows are clicked by index: row 2 should narrow the search to
            // Berger Outils, and row 0 to Holzbedarf Berger.
            click(open(shadowOf(search).nextStartedActivity).findViewById(R.id.first_filter_container_recycler_view), country)
            searchText.setText("Berger")
            waitFor { dealers(results()) == listOf(dealer) }
            // Clearing the field ends each pass, so the next pass types Berger into an empty
            // field.
            searchText.setText("")
        }

        searchText.setText("Nowhere")
        val empty = search.findViewById<TextView>(R.id.empty_result_text_view)
        // The empty message appears asynchronously, so its visibility is polled before the text is
        // checked.
        waitFor { empty.visibility == View.VISIBLE }
        assertEquals("No dealers found.", empty.text.toString())

        // A place suggestion opens the search nearby, which finds the dealers of its town.
        val geocoder = GooglePlacesService::class.java.getDeclaredField("geocoder\$delegate")
            .apply { isAccessible = true }.get(App.component().placesService) as Lazy<*>
        // The geocoder is a lazy property of the graph's places service and is read through its
        // delegate field. The shadow then returns this Stuttgart address for any lookup.
        shadowOf(geocoder.value as Geocoder).setFromLocation(listOf(Address(Locale.GERMANY).apply {
            locality = "Stuttgart"; countryCode = "DE"; latitude = 48.7758; longitude = 9.1829
        }))
        searchText.setText("Stuttgart")
        // Clicking the first place suggestion starts the nearby search for a result, which is read
        // back as nextStartedActivityForResult.
        click(search.findViewById(R.id.places_search_results))
        val nearby = open(shadowOf(search).nextStartedActivityForResult.intent)
        waitFor { dealers(nearby.findViewById(R.id.category_recycler_view)) == listOf("Holzbedarf Berger") }

        searchText.setText("Holzbedarf")
        // Choosing a found dealer stores it as one of the user's dealers, which the overview list
        // then shows.
        click(results())

        val dealers = overview.findViewById<RecyclerView>(R.id.category_recycler_view)
        // An itemCount of 1 means exactly the dealer just chosen.
        waitFor { dealers.adapter!!.itemCount == 1 }
        assertEquals(View.VISIBLE, overview.findViewById<View>(R.id.dealers_card).visibility)
    }

    @Test
    fun theOrderGoesToTheDealerChosenFromTheUsersDealers() {
        val dealerService = App.component().dealerService
        // Dealer 100200 is fetched for DE and stored before the order screen opens, so the choose
        // screen lists it.
        dealerService.createDealer(await(dealerService.getDealerForId("100200", listOf("DE"))))
        val create = open(OrderCreateActivity.newInstance(context, ArrayList()))

        create.findViewById<View>(R.id.trader_name).performClick()
        val request = shadowOf(create).nextStartedActivityForResult
        val choose = open(request.intent) as DealersChooseActivity
        click(choose.findViewById(R.id.category_recycler_view))
        // Picking a row finishes the choose screen at once.
        assertTrue(choose.isFinishing)

        // The result is handed back with no data, and the test expects the trader name to show the
        // chosen dealer anyway.
        shadowOf(create).receiveResult(request.intent, shadowOf(choose).resultCode, null)
        val traderName = create.findViewById<TextView>(R.id.tv_trader_name)
        waitFor { traderName.text.contains("Holzbedarf Berger") }
    }

    /**
     * The intent must name its component, or !! throws. The class is loaded by name, and setup
     * runs its lifecycle up to resume.
     */
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<out Activity>, intent).setup().get()

    /** Taps a row (the first unless told) once the list shows it. */
    private fun click(list: RecyclerView, position: Int = 0) {
        waitFor { (list.adapter?.itemCount ?: 0) > position }
        list.measure(0, 0)
        // Robolectric does not lay out the list by itself, and a list that was never laid out has
        // no view holders; a 1080 by 1920 layout creates them.
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // This runs the click's work that was posted to the main looper before returning.
        ShadowLooper.idleMainLooper()
    }

    /** The dealers a list shows. */
    private fun dealers(list: RecyclerView): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // Only rows laid out within the 1920-pixel height become children, so a longer list is cut
        // off.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.dealer_name).text.toString() }
    }

}
