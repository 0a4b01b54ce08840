/*
 * Exercises ShoppingListStorageImpl against a real SQLite helper under Robolectric. The test saves
 * an empty list, adds one item, changes its quantity, and then reads the items, the quantity and
 * the metadata back through the storage's streams.
 */
package com.vellavik.apps.consumables.shoppinglist.storage

import androidx.test.core.app.ApplicationProvider
import com.squareup.sqlbrite2.SqlBrite
import com.vellavik.apps.consumables.shoppinglist.models.ShoppingList
import com.vellavik.apps.consumables.shoppinglist.models.ShoppingListItem
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The shopping list kept offline: items stored in SQLite, and a local change marks the synced list
 * as changed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShoppingListStorageImplTest {

    @Test
    fun itemsAndLocalChangesAreKeptOffline() {
        // Schedulers.trampoline() runs SqlBrite's query work on the calling thread, so
        // blockingFirst below sees the rows written just before it.
        val database = SqlBrite.Builder().build().wrapDatabaseHelper(
            ShoppingListSQLiteHelper(ApplicationProvider.getApplicationContext()), Schedulers.trampoline())
        val storage = ShoppingListStorageImpl(database)

        storage.saveShoppingListInStorage(ShoppingList("t0", "t0", emptyList()))
        storage.addItemToShoppingList(ShoppingListItem.createVellavikShoppingListItem(
            "2608", "Saw blade", "for wood", null, "Sawing", "https://pim/2608", 2))
        // The quantity moves from the 2 given at creation to 5, so the final read only passes if
        // this update reached the stored row.
        storage.changeQuantityOfItem("2608", 5)

        val items = storage.shoppingListFromStorage.blockingFirst()
        assertEquals(listOf("Saw blade"), items.map { it.pimProductName })
        assertEquals(5, storage.getShoppingListItemQuantityFromStorage("2608").blockingFirst())
        // Only local calls have been made, so a true flag here shows that the local edits marked
        // the stored metadata.
        assertTrue(storage.shoppingListMetaDataFromStorage.hasLocalChanges())
    }
}
