/*
 * Drives my machines and home's dashboard in the running app against the fixture's server. One
 * machine is posted straight to the API for the user, then the app's own client signs in, so both
 * screens load it through App's graph. `open` and `back` move `ActivityController`s through pause,
 * stop and resume in Android's order, because screens reload their lists when they come back.
 * `names` measures and lays out a RecyclerView before reading row texts, and `waitFor` polls those
 * texts while network replies arrive. Each machine is tapped through two levels of supply
 * categories, and finally the searched machine is deleted and checked gone from the dashboard.
 */
package com.vellavik.apps.consumables.mymachines

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.vellavik.apps.consumables.App
import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.home.HomeActivity
import com.vellavik.apps.consumables.home.dashboard.DashboardFragment
import com.vellavik.apps.consumables.pim.CatalogSearchActivity
import com.vellavik.apps.consumables.pim.supplycategory.SupplyCategoryActivity
import com.vellavik.apps.frameworks.services.LegacyServerFixture
import com.vellavik.apps.frameworks.services.LegacyServerFixture.Companion.PASSWORD
import com.vellavik.apps.frameworks.services.LegacyServerFixture.Companion.USER
import com.vellavik.apps.frameworks.services.LegacyServerFixture.Companion.await
import com.vellavik.apps.frameworks.services.LegacyServerFixture.Companion.waitFor
import com.vellavik.apps.frameworks.services.network.HostOverride
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * My machines, opened from home's dashboard, lists the signed-in user's machines, the one
 * registered at the older API and one the user adds by search, in their own cards, through App's
 * graph; back on home the dashboard lists the added machine beside "Add tool", until the user
 * deletes it in my machines; tapped there, either machine opens its chapter's supplies.
 */
@RunWith(RobolectricTestRunner::class)
class MyMachinesScreenTest {

    private val context = ApplicationProvider.getApplicationContext<App>()
    /**
     * Closed after each test; it also holds the server that both the direct API call and the app's
     * client reach.
     */
    private val fixture = LegacyServerFixture(context)

    @After
    fun tearDown() = fixture.close()

    @Test
    fun listsTheUsersMachinesAndHomeShowsOneAddedBySearchUntilItIsDeleted() {
        // Firebase Sessions throws on its own thread under Robolectric (see DealerScreensJobTest).
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        // A machine the user registered at the older API (signed in on the fixture's own services).
        fixture.signIn(USER, PASSWORD)
        // The post goes through the host override interceptor, so the request reaches the
        // fixture's server. It runs synchronously, and its response is closed without checking the
        // code.
        fixture.authClient.newBuilder().addInterceptor(HostOverride.interceptor).build().newCall(Request.Builder()
            .url("https://api.vendor.example/orderapp/api/v1/user/machines")
            .post("""{"materialNumber":"574321","serialNumber":"A1","machineType":"ETS 150","productName":"Sander",
                "machineChapterLink":"https://api.vendor.example/pimservice/catalogs/de-DE/categories/ets-150"}"""
                .toRequestBody("application/json".toMediaType())).build()).execute().close()
        // The user signs in on the app (the app's own client).
        fixture.server.addClient("consumables-app", "stand-in-client-secret", "stand-in-api-key")
        val auth = App.component().authStateService
        // A Firebase custom token login follows sign-in; `await` blocks on it and it must report
        // true.
        fixture.signIn(USER, PASSWORD, auth)
        assertTrue(await(auth.performFirebaseCustomTokenLogin()))
        App.component().god.saveUserCulture("de-DE", "de-DE")

        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newInstance(context)).setup()
        val pager = home.get().findViewById<ViewPager>(R.id.view_pager)
        // The adapter's fragment at position 0 is the dashboard; its view is re-read on every
        // check.
        val dashboard = pager.adapter!!.instantiateItem(pager, 0) as DashboardFragment
        // Each call measures the list again, so it sees rows the adapter has added since the last
        // call.
        val onDashboard = { names(dashboard.requireView(), R.id.recycler_view, R.id.card_description) }
        // The registered machine shows first, then "Add tool", once the dashboard has loaded the
        // user's machines.
        waitFor { onDashboard() == listOf("ETS 150", "Add tool") }

        // Home's dashboard opens the screen; its button adds a machine by search.
        val myMachines = open(home, R.id.my_machines_button, MyMachinesActivity::class.java)
        val registered = myMachines.get().findViewById<View>(R.id.registered_machines_card)
        val added = myMachines.get().findViewById<View>(R.id.not_registered_machines_card)
        // The registered card becomes visible only after its data loads, so its rows are read only
        // after this wait.
        waitFor { registered.visibility == View.VISIBLE }
        assertEquals(listOf("ETS 150"), names(registered, R.id.category_recycler_view, R.id.name))
        val search = open(myMachines, R.id.floating_action_button, CatalogSearchActivity::class.java)
        val searchItem = search.get().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search)
        // The action view is expanded before the query is set; `setQuery` is called without
        // submitting, so results come from the query text changing.
        searchItem.expandActionView()
        (searchItem.actionView as SearchView).setQuery("ETS 150", false)
        // Safe calls, because the results list or its adapter may not exist yet while the search
        // is running.
        waitFor { search.get().findViewById<RecyclerView>(R.id.search_results)?.adapter?.itemCount == 1 }
        val results = search.get().findViewById<View>(android.R.id.content)
        assertEquals(listOf("Eccentric sander ETS 150/3"), names(results, R.id.search_results, R.id.name))
        // Tapping the single result adds the machine and finishes the search screen.
        results.findViewById<RecyclerView>(R.id.search_results).getChildAt(0).performClick()
        assertTrue(search.get().isFinishing)
        back(search, myMachines)
        waitFor { added.visibility == View.VISIBLE }
        assertEquals(listOf("Eccentric sander ETS 150/3"), names(added, R.id.category_recycler_view, R.id.machine_title))

        back(myMachines, home)
        // After the return, the searched machine is listed before the registered one, and "Add
        // tool" stays last.
        waitFor { onDashboard() == listOf("Eccentric sander ETS 150/3", "ETS 150", "Add tool") }

        // Tapped on the dashboard, the added machine (its link is its own address) and the registered one (a
        // chapter's) both open the chapter: its supply category, whose page lists its abrasives.
        for (row in 0..1) {
            val machine = open(home, dashboard.requireView().findViewById<RecyclerView>(R.id.recycler_view).getChildAt(row), SupplyCategoryActivity::class.java)
            val categories = machine.get().findViewById<View>(R.id.supply_categories)
            waitFor { names(categories, R.id.category_recycler_view, R.id.card_description) == listOf("Abrasives D150") }
            // The first category opens another `SupplyCategoryActivity` one level down, whose
            // supply models list the abrasives.
            val abrasives = open(machine, categories.findViewById<RecyclerView>(R.id.category_recycler_view).getChildAt(0), SupplyCategoryActivity::class.java)
            val models = abrasives.get().findViewById<View>(R.id.supplymodel_card)
            // A membership check, because the models card may list more products than this one.
            waitFor { "Abrasive Granat STF D150/48 P120" in names(models, R.id.category_recycler_view, R.id.productmodel_product_name) }
            back(abrasives, machine)
            back(machine, home)
        }

        // Deleted in my machines: gone from home's dashboard too.
        val again = open(home, R.id.my_machines_button, MyMachinesActivity::class.java)
        val addedAgain = again.get().findViewById<View>(R.id.not_registered_machines_card)
        waitFor { addedAgain.visibility == View.VISIBLE }
        assertEquals(listOf("Eccentric sander ETS 150/3"), names(addedAgain, R.id.category_recycler_view, R.id.machine_title))
        // Edit mode shows the rows' checkboxes; the looper is then run for one second of time so
        // the change animation ends before a row is clicked.
        shadowOf(again.get()).clickMenuItem(R.id.action_edit)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the rows' change animation
        addedAgain.findViewById<RecyclerView>(R.id.category_recycler_view).getChildAt(0).findViewById<View>(R.id.checkbox).performClick()
        shadowOf(again.get()).clickMenuItem(R.id.action_delete)
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The card for added machines hides once it has no rows left.
        waitFor { addedAgain.visibility == View.GONE }
        back(again, home)
        waitFor { onDashboard() == listOf("ETS 150", "Add tool") }
    }

    /** Clicks the view on the screen, and the screen it starts opens on top of it, as Android orders it. */
    private fun <T : android.app.Activity> open(from: ActivityController<*>, viewId: Int, type: Class<T>) =
        open(from, from.get().findViewById<View>(viewId), type)

    /**
     * Clicks the view, takes the started intent and asserts its target class. The caller is
     * paused, the new screen is built through `setup`, and only then is the caller stopped, as
     * Android orders two screens.
     */
    private fun <T : android.app.Activity> open(from: ActivityController<*>, view: View, type: Class<T>): ActivityController<T> {
        view.performClick()
        val intent = shadowOf(from.get()).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        from.pause()
        return Robolectric.buildActivity(type, intent).setup().also { from.stop() }
    }

    /** The screen on top closes and the one below it comes back. */
    private fun back(top: ActivityController<*>, below: ActivityController<*>) {
        // The top screen pauses, the one below restarts through start and resume, and the top one
        // is then stopped and destroyed, so the screen below reloads on return.
        top.pause()
        below.restart().start().resume()
        top.stop().destroy()
    }

    /**
     * Lays the list out in a 1080-pixel-wide, at most 1920-pixel-high box so it creates row views;
     * only rows that fit that height are read, and a row without `textId` fails.
     */
    private fun names(root: View, listId: Int, textId: Int): List<String> {
        val list = root.findViewById<RecyclerView>(listId)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(textId).text.toString() }
    }
}
