/*
 * Wires up the real dealer, order, PIM and shopping-list services over the fixture and drives
 * OrderCreatePresenter through a complete mail order. First the chosen dealer, the dealer id and
 * the sender data are stored the way their screens keep them, and the article is added to the
 * shopping list. The presenter is created, attached, and then waited on until the dealer name
 * arrives. Pressing send first opens the warning, and only an OK result leads on to the mail and
 * the saved order file. Resuming afterwards opens the outbox with the sent article.
 */
package com.vellavik.apps.consumables.order.create

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.squareup.sqlbrite2.SqlBrite
import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.RecordingView
import com.vellavik.apps.consumables.di.getRetrofitRxBuilder
import com.vellavik.apps.consumables.order.OrderService
import com.vellavik.apps.consumables.order.OrderServiceConstants
import com.vellavik.apps.consumables.order.VellavikOrderService
import com.vellavik.apps.consumables.order.models.UserData
import com.vellavik.apps.consumables.preferences.DealerPreferencesImpl
import com.vellavik.apps.consumables.preferences.OrderPreferencesImpl
import com.vellavik.apps.consumables.services.pim.PimService
import com.vellavik.apps.consumables.services.pim.PimVellavikService
import com.vellavik.apps.consumables.services.siren.SirenConverterFactory
import com.vellavik.apps.consumables.shoppinglist.ShoppingListService
import com.vellavik.apps.consumables.shoppinglist.models.ShoppingListItem
import com.vellavik.apps.consumables.shoppinglist.storage.ShoppingListSQLiteHelper
import com.vellavik.apps.consumables.shoppinglist.storage.ShoppingListStorageImpl
import com.vellavik.apps.consumables.shoppinglist.viewmodels.ShoppingListViewItem
import com.vellavik.apps.frameworks.services.DealerFilterByCountryUseCase
import com.vellavik.apps.frameworks.services.LegacyServerFixture
import com.vellavik.apps.frameworks.services.LegacyServerFixture.Companion.await
import com.vellavik.apps.frameworks.services.dealers.DealerService
import com.vellavik.apps.frameworks.services.dealers.VellavikDealerService
import com.vellavik.apps.frameworks.services.firebase.auth.FirebaseAuthService
import com.vellavik.common.util.json.Json
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Ordering from the shopping list: the order goes by e-mail to the user's chosen dealer with the
 * sender's data (after the note shown before the first order), then the outbox follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderCreateJobTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val fixture = LegacyServerFixture(context)

    @After
    fun tearDown() = fixture.close()

    @Test
    fun sendsTheOrderToTheDealerAndFindsItInTheOutbox() {
        // Two logins are needed: the fixture session for the API clients, and a Firebase session
        // for the dealer kept in the user's Firebase data.
        assertTrue(await(fixture.authStateService.performAnonymousLogin()))
        assertTrue(await(FirebaseAuthService().loginAnonymously()))
        // Every call on this settings storage throws UnsupportedOperationException with the
        // method's name, so any use of it by the dealer filter fails the test and shows which
        // method was called.
        val noSettings = Proxy.newProxyInstance(AppSettingsStorage::class.java.classLoader,
            arrayOf(AppSettingsStorage::class.java)) { _, method, _ -> throw UnsupportedOperationException(method.name) } as AppSettingsStorage
        // DealerService gets a Retrofit client rooted at the orderapp API path, while the order
        // client below uses the bare host.
        val dealerService = DealerService(DealerFilterByCountryUseCase(DealerPreferencesImpl(context), noSettings),
            fixture.authStateService, retrofit("https://api.vendor.example/orderapp/api/").create(VellavikDealerService::class.java),
            FirebaseAuthService(), Schedulers.trampoline(), Schedulers.trampoline())
        val orderService = OrderService(OrderPreferencesImpl(context), fixture.authStateService, fixture.god,
            retrofit("https://api.vendor.example/").create(VellavikOrderService::class.java))
        val pimUrl = "https://api.vendor.example/pimservice/"
        // The PIM client reads Siren responses and uses Schedulers.io, a real background thread.
        val pimService = PimService(pimUrl, getRetrofitRxBuilder(pimUrl, fixture.authClient)
            .addConverterFactory(SirenConverterFactory.create()).build().create(PimVellavikService::class.java), Schedulers.io())
        // The shopping list lives in SQLite wrapped by SqlBrite, and its queries run on the
        // trampoline scheduler.
        val shoppingListService = ShoppingListService(fixture.authStateService, pimService, null,
            ShoppingListStorageImpl(SqlBrite.Builder().build().wrapDatabaseHelper(ShoppingListSQLiteHelper(context), Schedulers.trampoline())),
            Schedulers.trampoline())

        // The user's dealer, chosen for orders, and the sender's data, as their screens keep them.
        dealerService.createDealer(await(dealerService.getDealerForId("100200", listOf("DE"))))
        orderService.saveRecentlyUsedDealerId("100200")
        orderService.saveRecentlyUsedSenderValues(UserData().apply { givenname = "Anna"; surname = "Berger"; email = "anna@example.com" })
        // Quantity 3; the same item object is both added to the list and handed to the presenter,
        // so the outbox later receives an equal item.
        val item = ShoppingListItem.createVellavikShoppingListItem("575163", "Abrasive Granat", "STF D150/48 P120", null, "Sanding", null, 3)
        shoppingListService.addItemToShoppingList(item)

        val screen = RecordingView(OrderCreateView::class.java)
        // The presenter's second scheduler is Schedulers.io, so some of its work runs off the test
        // thread, which is why the trader name is polled for.
        val presenter = OrderCreatePresenter(listOf(ShoppingListViewItem(item)), orderService, dealerService,
            shoppingListService, fixture.authStateService, Schedulers.trampoline(), Schedulers.io())
        // create runs before attachView, as the screen's lifecycle calls them.
        presenter.create()
        presenter.attachView(screen.view)
        // The dealer comes from the user's Firebase data.
        val deadline = System.currentTimeMillis() + 10_000
        // The loop sleeps 10 ms at a time, for up to 10 seconds, until the last setTraderName call
        // carries a String, meaning the dealer has arrived from Firebase.
        while (screen.last("setTraderName")[0] !is String && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals("Holzbedarf Berger", screen.last("setTraderName")[0])
        assertEquals("Anna Berger", screen.last("setName")[0])

        presenter.onOptionsItemSelected(R.id.action_send)
        // No order has been sent yet, so sending first opens the warning screen with
        // WARNING_REQUEST_CODE.
        assertEquals(OrderCreatePresenter.WARNING_REQUEST_CODE, screen.last("startOrderWarningActivity")[0])
        // An OK result for that request code lets the send go on.
        presenter.onActivityResult(OrderCreatePresenter.WARNING_REQUEST_CODE, Activity.RESULT_OK, null)
        // The send finishes on a background thread, so the test waits until sendOrderEmail has
        // been recorded.
        screen.await("sendOrderEmail")
        val mail = screen.last("sendOrderEmail")
        // The second argument is the recipient, which is the stored dealer's order e-mail address.
        assertEquals("order@berger.example", mail[1])
        // Arguments 5 and 6 are the dealer's name followed by the sender's full name.
        assertEquals(listOf("Holzbedarf Berger", "Anna Berger"), mail.subList(5, 7))
        // The saved order file is ASCII text whose To line carries the dealer's name and address.
        assertTrue(String(screen.last("saveOrderToFile")[0] as ByteArray, Charsets.US_ASCII).contains("To: Holzbedarf Berger order@berger.example"))

        // Back from the mail app, the outbox follows with the sent article.
        presenter.onResumeCalled()
        // The outbox call receives the send type MAIL and a list holding the ordered item.
        assertEquals(listOf(OrderServiceConstants.ORDER_SEND_TYPE.MAIL, arrayListOf(item)), screen.last("showOutboxActivity"))
    }

    /**
     * Builds a Moshi-backed Retrofit for the given base URL on the fixture's auth client, shared
     * by the dealer and order services.
     */
    private fun retrofit(baseUrl: String) = getRetrofitRxBuilder(baseUrl, fixture.authClient)
        .addConverterFactory(MoshiConverterFactory.create(Json.moshi)).build()
}
