package com.vellavik.apps.consumables.dealers

import android.app.Activity
import android.content.Intent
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
import com.vellavik.apps.frameworks.services.LegacyServerFixture
import com.vellavik.apps.frameworks.services.LegacyServerFixture.Companion.await
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage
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
 * stand-in, opened as the app opens them: a dealer found from the overview shows up there, and
 * the order screen picks its recipient from the user's dealers.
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
        val search = open(shadowOf(overview).nextStartedActivity) as DealerSearchActivity

        search.findViewById<EditText>(R.id.search_text).setText("Holzbedarf")
        val results = search.findViewById<View>(R.id.dealers_container).findViewById<RecyclerView>(R.id.category_recycler_view)
        click(results)

        val dealers = overview.findViewById<RecyclerView>(R.id.category_recycler_view)
        waitFor { dealers.adapter!!.itemCount == 1 }
        assertEquals(View.VISIBLE, overview.findViewById<View>(R.id.dealers_card).visibility)
    }

    @Test
    fun theOrderGoesToTheDealerChosenFromTheUsersDealers() {
        val dealerService = App.component().dealerService
        dealerService.createDealer(await(dealerService.getDealerForId("100200", listOf("DE"))))
        val create = open(OrderCreateActivity.newInstance(context, ArrayList()))

        create.findViewById<View>(R.id.trader_name).performClick()
        val request = shadowOf(create).nextStartedActivityForResult
        val choose = open(request.intent) as DealersChooseActivity
        click(choose.findViewById(R.id.category_recycler_view))
        assertTrue(choose.isFinishing)

        shadowOf(create).receiveResult(request.intent, shadowOf(choose).resultCode, null)
        val traderName = create.findViewById<TextView>(R.id.tv_trader_name)
        waitFor { traderName.text.contains("Holzbedarf Berger") }
    }

    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<out Activity>, intent).setup().get()

    /** Taps the first row once the list shows one. */
    private fun click(list: RecyclerView) {
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** The stand-in servers answer on other threads; the screens update on the main looper. */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }
}
