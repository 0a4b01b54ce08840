/*
 * Uploads a shopping list that was built before sign-in, then drives a presenter against the
 * fixture's server to list, change and delete its items, and checks that only the server's copy
 * survives a wiped database. Every scheduler handed to the service, storage and presenter is
 * trampoline, so local work runs on the calling thread. Only the server's replies arrive
 * elsewhere, which is why `synced` polls the presenter's sync disposable while idling the main
 * looper. The first database is closed and deleted before a second service and presenter are built
 * on a fresh one, so the last listing can only come from the server.
 */
package com.vellavik.apps.consumables.home.shoppinglist

import androidx.test.core.app.ApplicationProvider
import com.squareup.sqlbrite2.BriteDatabase
import com.squareup.sqlbrite2.SqlBrite
import com.vellavik.apps.consumables.RecordingView
import com.vellavik.apps.consumables.di.BASE_URL_API
import com.vellavik.apps.consumables.di.getRetrofitRxBuilder
import com.vellavik.apps.consumables.home.profile.models.ProfileFB
import com.vellavik.apps.consumables.services.pim.PimService
import com.vellavik.apps.consumables.services.pim.PimVellavikService
import com.vellavik.apps.consumables.services.siren.SirenConverterFactory
import com.vellavik.apps.consumables.shoppinglist.ShoppingListService
import com.vellavik.apps.consumables.shoppinglist.VellavikShoppingListService
import com.vellavik.apps.consumables.shoppinglist.models.ShoppingListItem
import com.vellavik.apps.consumables.shoppinglist.storage.ShoppingListSQLiteHelper
import com.vellavik.apps.consumables.shoppinglist.storage.ShoppingListStorageImpl
import com.vellavik.apps.consumables.shoppinglist.viewmodels.ShoppingListSection
import com.vellavik.apps.frameworks.services.LegacyServerFixture
import com.vellavik.apps.frameworks.services.LegacyServerFixture.Companion.PASSWORD
import com.vellavik.apps.frameworks.services.LegacyServerFixture.Companion.USER
import com.vellavik.apps.frameworks.services.LegacyServerFixture.Companion.await
import com.vellavik.common.util.json.Json
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Two products on the shopping list, taken along when the user signs in: the screen lists them, a
 * quantity changes (a zero is ignored) and one is removed; both changes reach the older API's
 * stand-in, so a new start on a fresh install lists them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShoppingListJobTest {

    /**
     * The Robolectric application; the fixture built on it holds server and sign-in state and must
     * be closed after each test.
     */
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val fixture = LegacyServerFixture(context)
    private val pimUrl = "https://api.vendor.example/pimservice/"
    /**
     * Product data is read through Siren-converted responses on the fixture's authenticated
     * client, so these requests carry whatever sign-in the fixture holds.
     */
    private val pimService = PimService(pimUrl, getRetrofitRxBuilder(pimUrl, fixture.authClient)
        .addConverterFactory(SirenConverterFactory.create()).build().create(PimVellavikService::class.java),
        Schedulers.trampoline(), fixture.god)
    /**
     * The shopping list endpoints use Moshi with the shared `Json.moshi` on the same authenticated
     * client, so uploads and syncs reach the fixture's server.
     */
    private val api = getRetrofitRxBuilder(BASE_URL_API, fixture.authClient)
        .addConverterFactory(MoshiConverterFactory.create(Json.moshi)).build().create(VellavikShoppingListService::class.java)

    /**
     * JUnit builds a new instance per test method, so every field above is rebuilt, and this
     * closes the fixture each time.
     */
    @After
    fun tearDown() = fixture.close()

    @Test
    fun itemsAreListedChangedAndRemoved() {
        // Kept in a local variable so it can be closed before the fresh-install step; `database()`
        // opens a new one on every call.
        val database = database()
        val service = service(database)
        // Added before sign-in, so both items exist only in local storage until
        // `uploadShoppingList` runs.
        service.addItemToShoppingList(ShoppingListItem.createVellavikShoppingListItem(
            "575163", "Abrasive Granat", "STF D150/48 P120", null, "Sanding", null, 1))
        service.addItemToShoppingList(ShoppingListItem.createVellavikShoppingListItem(
            "491952", "Saw blade", "HW 160x2,2x20 W28", null, "Sawing", null, 2))
        // Sign-in and culture are set before the upload, which needs an authorized user.
        fixture.signIn(USER, PASSWORD)
        fixture.god.saveUserCulture("de-DE", "de-DE")
        // Blocks until the upload ends, so the server holds both items before the screen fetches.
        await(service.uploadShoppingList())
        val (presenter, screen) = open(service)
        // Compared as sets because section order decides the listed order, and that order is not
        // what this step checks.
        assertEquals(setOf("575163", "491952"), listed(screen).map { it.productNumber }.toSet())

        // The quantity goes in as a string; `synced` then waits until the change has been pushed.
        presenter.changeQuantityOfItem("575163", "4")
        synced(presenter)
        // The storage read that follows shows the "0" left the stored quantity at 4; no sync wait
        // is needed since storage is read directly.
        presenter.changeQuantityOfItem("575163", "0")
        assertEquals(4, service.getShoppingListItemQuantityFromStorage("575163").blockingFirst())

        // `deleteItem` takes the listed item object itself, picked from the latest `setItems` call
        // by product number.
        presenter.deleteItem(listed(screen).single { it.productNumber == "491952" })
        synced(presenter)
        assertEquals(listOf("575163"), listed(screen).map { it.productNumber })

        // A new start on a fresh install: the list comes from the server.
        database.close()
        // This name must match the file `ShoppingListSQLiteHelper` opens, or the next `database()`
        // would still see the old rows.
        context.deleteDatabase("shoppinglist-database")
        // A new service on the empty database; `open` fetches and syncs, so the one item and its
        // quantity 4 can only come from the server.
        val (_, again) = open(service(database()))
        assertEquals(listOf("575163" to 4), listed(again).map { it.productNumber to it.quantity })
    }

    /**
     * Queries are wrapped with a trampoline scheduler, so their emissions are delivered
     * synchronously on the caller's thread.
     */
    private fun database() =
        SqlBrite.Builder().build().wrapDatabaseHelper(ShoppingListSQLiteHelper(context), Schedulers.trampoline())

    /**
     * Each service shares the fixture's auth state and the clients above; only its storage
     * differs, through the database passed in.
     */
    private fun service(database: BriteDatabase) =
        ShoppingListService(fixture.authStateService, pimService, api, ShoppingListStorageImpl(database), Schedulers.trampoline())

    /** Home's shopping list tab as a start of the app opens it: it syncs with the server. */
    private fun open(service: ShoppingListService): Pair<ShoppingListPresenter, RecordingView<ShoppingListView>> {
        // Records every call made on a `ShoppingListView`; `listed` later reads the arguments of
        // the latest `setItems`.
        val screen = RecordingView(ShoppingListView::class.java)
        val presenter = ShoppingListPresenter(service, null, fixture.authStateService, Schedulers.trampoline(), Schedulers.trampoline())
        // The view is attached before `fetchData`, so the view receives what the fetch produces.
        presenter.attachView(screen.view)
        presenter.fetchData(ProfileFB.Role.UNKNOWN)
        synced(presenter)
        return presenter to screen
    }

    /** Waits for the screen's sync with the server, whose answers come on other threads. */
    private fun synced(presenter: ShoppingListPresenter) {
        // There is a 10-second limit; on timeout the loop just ends without failing, and the
        // assertion that follows reports the problem.
        val deadline = System.currentTimeMillis() + 10_000
        // A disposed `syncronizeShoppingListDisposable` is taken as the end of the sync, so this
        // only works once the presenter has assigned it.
        while (!presenter.syncronizeShoppingListDisposable.isDisposed && System.currentTimeMillis() < deadline) {
            // Results posted to the main thread are only delivered when its looper is idled; the
            // short sleep lets network threads progress.
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    /**
     * The first `setItems` argument is a list of `ShoppingListSection`; their items are flattened
     * in section order, so `listed` returns one list across all sections.
     */
    private fun listed(screen: RecordingView<ShoppingListView>) =
        (screen.last("setItems")[0] as List<*>).flatMap { (it as ShoppingListSection).items }
}
