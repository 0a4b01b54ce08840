package com.vellavik.apps.consumables.home.shoppinglist

import androidx.test.core.app.ApplicationProvider
import com.squareup.sqlbrite2.SqlBrite
import com.vellavik.apps.consumables.RecordingView
import com.vellavik.apps.consumables.shoppinglist.ShoppingListService
import com.vellavik.apps.consumables.shoppinglist.models.ShoppingListItem
import com.vellavik.apps.consumables.shoppinglist.storage.ShoppingListSQLiteHelper
import com.vellavik.apps.consumables.shoppinglist.storage.ShoppingListStorageImpl
import com.vellavik.apps.consumables.shoppinglist.viewmodels.ShoppingListSection
import com.vellavik.apps.frameworks.services.LegacyServerFixture
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Two products on the shopping list of a user who is not signed in: the screen lists them, a
 * quantity changes (a zero is ignored) and one is removed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShoppingListJobTest {

    private val fixture = LegacyServerFixture(ApplicationProvider.getApplicationContext())

    @After
    fun tearDown() = fixture.close()

    @Test
    fun itemsAreListedChangedAndRemoved() {
        val storage = ShoppingListStorageImpl(SqlBrite.Builder().build().wrapDatabaseHelper(
            ShoppingListSQLiteHelper(ApplicationProvider.getApplicationContext()), Schedulers.trampoline()))
        val service = ShoppingListService(fixture.authStateService, null, null, storage, Schedulers.trampoline())
        service.addItemToShoppingList(ShoppingListItem.createVellavikShoppingListItem(
            "575163", "Abrasive Granat", "STF D150/48 P120", null, "Sanding", null, 1))
        service.addItemToShoppingList(ShoppingListItem.createVellavikShoppingListItem(
            "491952", "Saw blade", "HW 160x2,2x20 W28", null, "Sawing", null, 2))
        val screen = RecordingView(ShoppingListView::class.java)
        val presenter = ShoppingListPresenter(service, null, fixture.authStateService,
            Schedulers.trampoline(), Schedulers.trampoline())
        presenter.attachView(screen.view)

        fun listed() = (screen.last("setItems")[0] as List<*>).flatMap { (it as ShoppingListSection).items }
        assertEquals(setOf("575163", "491952"), listed().map { it.productNumber }.toSet())

        presenter.changeQuantityOfItem("575163", "4")
        presenter.changeQuantityOfItem("575163", "0")
        assertEquals(4, service.getShoppingListItemQuantityFromStorage("575163").blockingFirst())

        presenter.deleteItem(listed().single { it.productNumber == "491952" })
        assertEquals(listOf("575163"), listed().map { it.productNumber })
    }
}
