/*
 * Drives the catalog screen through Robolectric on the app's own component. The test registers the
 * app's client with the fixture's server, waits for the anonymous login and stores a culture, then
 * builds the activity and polls the main looper until the list has rows. The fixture is a field
 * that is closed after each test, and JUnit makes a new test instance per method, so every run
 * starts on its own server.
 */
package com.vellavik.apps.consumables.pim

import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.vellavik.apps.consumables.App
import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.pim.applicationcategory.ApplicationCategoryActivity
import com.vellavik.apps.frameworks.services.LegacyServerFixture
import com.vellavik.apps.frameworks.services.LegacyServerFixture.Companion.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The dashboard's catalog, on the app's graph against the older API's stand-in: its application
 * categories are listed and one opens its machines.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogScreenTest {

    private val fixture = LegacyServerFixture(ApplicationProvider.getApplicationContext())

    @After
    fun tearDown() = fixture.close()

    @Test
    fun listsTheApplicationCategoriesAndOpensOne() {
        fixture.server.addClient("consumables-app", "stand-in-client-secret", "stand-in-api-key")
        // The login is awaited before the activity is built, so the screen's first load runs after
        // sign-in has finished.
        await(App.component().authStateService.performAnonymousLogin())
        // Saved before the activity starts, so the culture is already stored when the screen
        // loads.
        App.component().god.saveUserCulture("de-DE", "de-DE")

        val intent = CatalogActivity.newInstance(ApplicationProvider.getApplicationContext(), R.string.pim_catalog_title)
        val activity = Robolectric.buildActivity(CatalogActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The list fills asynchronously: the loop drains the main looper every 10 ms until the
        // adapter has rows or 10 seconds pass, and on timeout the count check below fails with the
        // real number.
        val deadline = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("Catalog", activity.title.toString())

        // Robolectric doesn't lay views out on its own, so the list is measured and laid out on a
        // 1080x1920 frame; without this no view holder is bound and the lookup below returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Robolectric records the intent instead of starting the screen, and only the class it
        // targets is compared.
        assertEquals(ApplicationCategoryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
