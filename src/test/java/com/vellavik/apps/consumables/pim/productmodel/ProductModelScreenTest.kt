/*
 * Opens the product-details activity on the app's own component and checks what its views show
 * once loading is done. The app's client is registered with the fixture's server and the anonymous
 * login is awaited before the activity is built. The test then polls the main looper until the
 * substitute banner is visible and the technical-data list has rows. Finally it reads the
 * order-number text and the title and description of the first technical-data row.
 */
package com.vellavik.apps.consumables.pim.productmodel

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.vellavik.apps.consumables.App
import com.vellavik.apps.consumables.R
import com.vellavik.apps.frameworks.services.LegacyServerFixture
import com.vellavik.apps.frameworks.services.LegacyServerFixture.Companion.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * A product's details on the app's graph (the screen is injected through ActivitiesModule): a
 * replaced product opens on its substitute, with the banner of the old one and the rows of its
 * technical data.
 */
@RunWith(RobolectricTestRunner::class)
class ProductModelScreenTest {

    private val fixture = LegacyServerFixture(ApplicationProvider.getApplicationContext())

    @After
    fun tearDown() = fixture.close()

    @Test
    fun replacedProductOpensOnItsSubstitute() {
        fixture.server.addClient("consumables-app", "stand-in-client-secret", "stand-in-api-key")
        await(App.component().authStateService.performAnonymousLogin())

        // Started with the full product URL; 575164 is requested, and the screen is expected to
        // show the number 577151.
        val intent = ProductModelActivity.newInstance(ApplicationProvider.getApplicationContext(),
            "https://api.vendor.example/pimservice/catalogs/de-DE/products/575164")
        val activity = Robolectric.buildActivity(ProductModelActivity::class.java, intent).setup().get()
        val banner = activity.findViewById<View>(R.id.banner_substitute)
        // The lookup is scoped to its container, so it finds the recycler_view inside the
        // technical-data block.
        val technicalData = activity.findViewById<View>(R.id.technical_data_container)
            .findViewById<RecyclerView>(R.id.recycler_view)
        // The loop runs until both conditions are true, idling the main looper every 10 ms for at
        // most 10 seconds.
        val deadline = System.currentTimeMillis() + 10_000
        while ((banner.visibility != View.VISIBLE || technicalData.childCount == 0) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }

        assertEquals(View.VISIBLE, banner.visibility)
        // Compared against the formatted string resource, so the check does not depend on the
        // exact wording of the text.
        assertEquals(activity.getString(R.string.pim_productmodel_ordernumber, "577151"),
            activity.findViewById<TextView>(R.id.order_number).text.toString())
        // childCount counts the row views that were bound during the activity's own layout, so 3
        // means three technical-data rows.
        assertEquals(3, technicalData.childCount)
        val row = technicalData.getChildAt(0)
        assertEquals("Diameter", row.findViewById<TextView>(R.id.dual_line_title).text.toString())
        assertEquals("150 mm", row.findViewById<TextView>(R.id.dual_line_description).text.toString())
    }
}
