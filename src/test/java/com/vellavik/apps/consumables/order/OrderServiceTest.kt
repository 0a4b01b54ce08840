/*
 * Creates an order from a one-article shopping list through OrderService, asks the order API for
 * its PDF, and checks the order body the fixture's server received. The order is only built after
 * the service has been given a session and stored sender values, because createOrder takes the
 * sender back from getRecentlyUsedSenderValues. The same OrderPreferencesImpl also holds the
 * warning flag, which is checked at the end.
 */
package com.vellavik.apps.consumables.order

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.vellavik.apps.consumables.di.getRetrofitRxBuilder
import com.vellavik.apps.consumables.order.models.UserData
import com.vellavik.apps.consumables.preferences.OrderPreferencesImpl
import com.vellavik.apps.consumables.shoppinglist.models.ShoppingListItem
import com.vellavik.apps.consumables.shoppinglist.viewmodels.ShoppingListViewItem
import com.vellavik.apps.frameworks.services.LegacyServerFixture
import com.vellavik.apps.frameworks.services.LegacyServerFixture.Companion.await
import com.vellavik.common.util.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Creating an order from the shopping list: the order is built from the articles and the sender's
 * data, the order API renders it as a PDF, and the warning shown before the first order stays away
 * once suppressed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderServiceTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val fixture = LegacyServerFixture(context)

    @After
    fun tearDown() = fixture.close()

    @Test
    fun createsTheOrderOfTheShoppingListAndGetsItsPdf() {
        // The order client is built on the fixture's auth client, so the anonymous login has to
        // succeed first.
        assertTrue(await(fixture.authStateService.performAnonymousLogin()))
        val preferences = OrderPreferencesImpl(context)
        // The Retrofit client uses the shared Json.moshi instance, so the order's JSON matches
        // what the server side parses.
        val orderService = OrderService(
            orderPreferences = preferences,
            authStateService = fixture.authStateService,
            god = fixture.god,
            orderService = getRetrofitRxBuilder("https://api.vendor.example/", fixture.authClient)
                .addConverterFactory(MoshiConverterFactory.create(Json.moshi))
                .build()
                .create(VellavikOrderService::class.java),
        )
        // These sender values are stored in the order preferences and read back as the sender
        // argument of createOrder below.
        orderService.saveRecentlyUsedSenderValues(UserData().apply {
            givenname = "Anna"
            surname = "Berger"
            email = "anna@example.com"
        })
        // The final argument, 3, is the quantity, and it shows up both in the PDF line and in the
        // posted order item.
        val items = listOf(
            ShoppingListViewItem(ShoppingListItem.createVellavikShoppingListItem(
                "575163", "Abrasive Granat", "STF D150/48 P120", null, "abrasives-150", null, 3)),
        )

        // The type "offer" makes isOffer true; the comment text travels unchanged into the body
        // the server receives.
        val order = await(orderService.createOrder(items, "Before Friday", null, orderService.getRecentlyUsedSenderValues(), "offer"))
        assertTrue(order.isOffer)
        // fullName joins the given name and the surname with a single space.
        assertEquals("Anna Berger", order.sender.fullName)
        assertNull(order.recipient)
        assertEquals(1, order.orderItems.size)

        // The response body is decoded as ASCII, which is enough to read both the PDF header and
        // the plain-text article line.
        val pdf = String(await(orderService.generatePDFForOrder(order)).bytes(), Charsets.US_ASCII)
        assertTrue(pdf.startsWith("%PDF"))
        assertTrue(pdf.contains("3 x 575163 Abrasive Granat"))
        // single fails unless exactly one order was posted, so the PDF request must not create a
        // second one.
        val sent = fixture.server.orders().single()
        assertEquals("Before Friday", sent.getString("comment"))
        assertEquals(3, sent.getJSONArray("orderItems").getJSONObject(0).getInt("quantity"))

        // The warning shows until it is suppressed, and the flag then stays stored in the order
        // preferences.
        assertTrue(orderService.shouldShowWarningDialog())
        orderService.suppressWarningDialog()
        assertFalse(orderService.shouldShowWarningDialog())
    }
}
