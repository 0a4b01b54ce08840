/*
 * Robolectric tests drive the purchaser's inbox screens through the app's own component graph,
 * against the server held by LegacyServerFixture. setUp adds an employee account linked to USER.
 * Each test then signs the purchaser in through the app before opening InboxOverviewActivity from
 * its intent. In the main flow the employee's list is sent first and the overview's nested list is
 * tapped. The detail activity is then built from the intent the overview started for result, and
 * its result and the downloaded shopping list are checked. waitFor polls until the views, which
 * fill asynchronously, reach each expected state.
 */
package com.vellavik.apps.consumables.shoppinglist.inbox

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.vellavik.apps.consumables.App
import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.di.BASE_URL_API
import com.vellavik.apps.consumables.di.getRetrofitRxBuilder
import com.vellavik.apps.consumables.shoppinglist.ShoppingListService
import com.vellavik.apps.consumables.shoppinglist.VellavikShoppingListService
import com.vellavik.apps.consumables.shoppinglist.inbox.detail.InboxDetailPresenter
import com.vellavik.apps.consumables.shoppinglist.models.ShoppingListItem
import com.vellavik.apps.frameworks.services.LegacyServerFixture
import com.vellavik.apps.frameworks.services.LegacyServerFixture.Companion.USER
import com.vellavik.apps.frameworks.services.LegacyServerFixture.Companion.PASSWORD
import com.vellavik.apps.frameworks.services.LegacyServerFixture.Companion.await
import com.vellavik.apps.frameworks.services.LegacyServerFixture.Companion.waitFor
import com.vellavik.common.util.json.Json
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * A purchaser's inbox on the app's graph, against the older API's stand-in: a list that an employee
 * sends (as the outbox sends it) shows in the inbox that home's inbox button opens; tapping it opens
 * its articles, and taking the ones left checked puts them into the purchaser's own shopping list.
 */
@RunWith(RobolectricTestRunner::class)
class InboxJobTest {

    /**
     * JUnit builds a new instance per test, so each test gets its own fixture on the shared App
     * context, closed again in tearDown.
     */
    private val context = ApplicationProvider.getApplicationContext<App>()
    private val fixture = LegacyServerFixture(context)

    @Before
    fun setUp() {
        // Firebase Sessions throws on its own thread under Robolectric (see DealerScreensJobTest).
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        // The employee account is added and linked to USER before anyone signs in, so a list sent
        // by that account can reach the purchaser's inbox.
        fixture.server.addAccount(EMPLOYEE, "ben-secret", "Ben", "Worker", "DE", "de")
        fixture.server.linkEmployee(USER, EMPLOYEE)
    }

    @After
    fun tearDown() = fixture.close()

    /** The purchaser signs in on the app (the app's own client) and opens the inbox. */
    private fun openInboxAsPurchaser(): Activity {
        signInAsPurchaser()
        return open(InboxOverviewActivity.newInstance(context))
    }

    private fun signInAsPurchaser() {
        // The app's client must be registered on the server before signIn, which goes through the
        // app's own authStateService so later screen requests carry the purchaser's session.
        fixture.server.addClient("consumables-app", "stand-in-client-secret", "stand-in-api-key")
        fixture.signIn(USER, PASSWORD, App.component().authStateService)
        // The culture is stored on the graph before any screen opens.
        App.component().god.saveUserCulture("de-DE", "de-DE")
    }

    @Test
    fun aListSentByAnEmployeeIsOpenedAndTakenIntoTheShoppingList() {
        // The employee signs in through the fixture only; its authClient, used by the Retrofit
        // build below, carries that session.
        fixture.signIn(EMPLOYEE, "ben-secret")
        val api = getRetrofitRxBuilder(BASE_URL_API, fixture.authClient)
            .addConverterFactory(MoshiConverterFactory.create(Json.moshi)).build().create(VellavikShoppingListService::class.java)
        // Trampoline runs the send on the calling thread and blockingAwait returns only once it
        // completes, so the list exists before the purchaser opens the inbox.
        ShoppingListService(fixture.authStateService, null, api, null, Schedulers.trampoline()).sendShoppingListToPurchaser(listOf(
            ShoppingListItem.createVellavikShoppingListItem("575163", "Abrasive Granat", "STF D150/48 P120", null, "Sanding", null, 3),
            ShoppingListItem.createVellavikShoppingListItem("491952", "Saw blade", "HW 160x2,2x20 W28", null, "Sawing", null, 1)
        )).blockingAwait()

        val overview = openInboxAsPurchaser()
        // The overview's first row holds its own category_recycler_view; the sent list is the
        // first row of that inner list.
        val row = firstRow(firstRow(overview.findViewById(R.id.inbox_recycler_view)).findViewById(R.id.category_recycler_view))
        assertEquals("Ben Worker", row.findViewById<TextView>(R.id.sender_name).text.toString())
        row.performClick()

        // Robolectric does not launch the detail screen itself; its intent is taken from what the
        // overview started for result and built here.
        val detail = open(shadowOf(overview).nextStartedActivityForResult.intent)
        val articles = detail.findViewById<RecyclerView>(R.id.category_recycler_view)
        // Articles load asynchronously; both sent items, with quantities 3 and 1, must be bound
        // before a row is tapped.
        waitFor { articles.adapter!!.itemCount == 2 }
        assertEquals("List from Ben Worker", detail.title.toString())
        firstRow(articles).performClick() // leaves the first article out
        detail.findViewById<View>(R.id.button_pick_articles).performClick()
        waitFor { detail.isFinishing }
        // The copied result code is set as the detail screen finishes after the pick button.
        assertEquals(InboxDetailPresenter.RESULT_CODE_ITEM_COPIED, shadowOf(detail).resultCode)

        val shoppingList = App.component().shoppingListService
        assertTrue(await(shoppingList.downloadShoppingList()))
        // Two articles were sent and one was left out, so after the download storage holds 1 item,
        // the article still checked.
        assertEquals(1, shoppingList.shoppingListFromStorage.blockingFirst().size)
    }

    @Test
    fun anEmptyInboxSaysSo() {
        val overview = openInboxAsPurchaser()
        val title = overview.findViewById<TextView>(R.id.empty_title)
        // The empty title is filled only once the empty inbox response arrives, so the wait comes
        // before the text check.
        waitFor { title.text.isNotEmpty() }
        assertEquals("No lists received", title.text.toString())
        assertEquals(View.VISIBLE, overview.findViewById<View>(R.id.empty_view).visibility)
    }

    @Test
    fun anInboxThatFailsToLoadSaysSoAndStopsLoading() {
        signInAsPurchaser()
        fixture.server.close() // the network is gone: the inbox request fails
        // Sign-in happens before the server closes, so only the inbox request hits the closed
        // server.
        val overview = open(InboxOverviewActivity.newInstance(context))

        // The failure shows as a dialog, which is found through ShadowDialog rather than among the
        // activity's views.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("Loading failed. Please try again.",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        assertEquals(View.GONE, overview.findViewById<View>(R.id.loading_indicator).visibility)
    }

    /**
     * Loads the activity class named by the intent's component, so intents the app builds itself
     * can be opened; setup runs the lifecycle through resume. A null component throws on the !!.
     */
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<out Activity>, intent).setup().get()

    /** The first row once the list shows one. */
    private fun firstRow(list: RecyclerView): View {
        // Rows bind only after measure and layout. The fixed 1080 by 1920 box gives position 0 a
        // view holder; otherwise findViewHolderForAdapterPosition returns null and the !! throws.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }


    private companion object {
        /**
         * The employee's login name, used both for the account and for the link to USER.
         */
        const val EMPLOYEE = "ben@example.com"
    }
}
