/*
 * Opens the outbox presenter twice for a mail order of one article while the shopping list holds
 * two. Each time, the presenter reports the mail-success status. Leaving with the removal switch
 * off keeps both articles on the list; leaving with it on removes the sent one and keeps the
 * other. Both opens share one SQLite-backed shopping list, so the first leave's result is what the
 * second open starts from.
 */
package com.vellavik.apps.consumables.order.outbox

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.squareup.sqlbrite2.SqlBrite
import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.RecordingView
import com.vellavik.apps.consumables.order.OrderServiceConstants
import com.vellavik.apps.consumables.shoppinglist.ShoppingListService
import com.vellavik.apps.consumables.shoppinglist.models.ShoppingListItem
import com.vellavik.apps.consumables.shoppinglist.storage.ShoppingListSQLiteHelper
import com.vellavik.apps.consumables.shoppinglist.storage.ShoppingListStorageImpl
import com.vellavik.apps.frameworks.services.LegacyServerFixture
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The outbox after an order went by e-mail: it shows the order sent, and leaving takes the sent
 * articles off the shopping list only with the switch on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderOutboxPresenterTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val fixture = LegacyServerFixture(context)
    /**
     * The second constructor argument is null, so this shopping list works from local storage
     * only.
     */
    private val shoppingList = ShoppingListService(fixture.authStateService, null, null,
        ShoppingListStorageImpl(SqlBrite.Builder().build().wrapDatabaseHelper(ShoppingListSQLiteHelper(context), Schedulers.trampoline())),
        Schedulers.trampoline())
    /**
     * The sent article (575163) is the one passed to the outbox; the kept one (491952) is only on
     * the list.
     */
    private val sent = ShoppingListItem.createVellavikShoppingListItem("575163", "Abrasive Granat", "STF D150/48 P120", null, "Sanding", null, 3)
    private val kept = ShoppingListItem.createVellavikShoppingListItem("491952", "Saw blade", "HW 160x2,2x20 W28", null, "Sawing", null, 1)

    @After
    fun tearDown() = fixture.close()

    @Test
    fun showsTheOrderSentAndTakesItsArticlesOffTheList() {
        shoppingList.addItemsToShoppingList(listOf(sent, kept))
        val first = open()
        // The second argument of showStatusMessage is the title resource, here the one for a PDF
        // sent by e-mail.
        assertEquals(R.string.outbox_state_pdf_email_success_title, first.screen.last("showStatusMessage")[1])
        first.presenter.onBackPressed()
        // The switch was never turned on, so leaving removes nothing and both articles stay.
        assertEquals(2, shoppingList.shoppingListFromStorage.blockingFirst().size)

        val second = open()
        // Turning the switch on makes the next leave take the outbox's articles off the list.
        second.presenter.onCheckedChanged(true)
        second.presenter.onBackPressed()
        // Only 575163 was in the outbox's list, so 491952 is all that remains.
        assertEquals(listOf("491952"), shoppingList.shoppingListFromStorage.blockingFirst().map { it.pimSalesProductNumber })
        second.screen.last("finish")
    }

    /**
     * Pairs a presenter with the recording view it is attached to, so each test can check what
     * that screen was told.
     */
    private class Outbox(val presenter: OrderOutboxPresenter, val screen: RecordingView<OrderOutboxView>)

    private fun open(): Outbox {
        /**
         * The send type is passed by its ordinal, with MAIL selecting the e-mail status.
         */
        val presenter = OrderOutboxPresenter(OrderServiceConstants.ORDER_SEND_TYPE.MAIL.ordinal, arrayListOf(sent), null,
            shoppingList, fixture.authStateService, Schedulers.trampoline(), Schedulers.trampoline())
        val screen = RecordingView(OrderOutboxView::class.java)
        /**
         * create runs before attachView, following the screen's lifecycle.
         */
        presenter.create()
        presenter.attachView(screen.view)
        return Outbox(presenter, screen)
    }
}
