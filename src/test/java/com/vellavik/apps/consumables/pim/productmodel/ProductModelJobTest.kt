/*
 * Wires the product-details presenter by hand instead of through the app component. Its inputs are
 * a PimService built on Retrofit with the Siren converter and the fixture's authenticated client,
 * and a ShoppingListService whose storage is SQLite wrapped by SqlBrite. A RecordingView logs
 * every call the presenter makes on its view, so the test can read arguments by position after the
 * load. Every scheduler is trampoline, so the subscriptions run on the calling thread. After the
 * details load, the test changes the quantity through the presenter and reads it back from
 * storage.
 */
package com.vellavik.apps.consumables.pim.productmodel

import androidx.test.core.app.ApplicationProvider
import com.squareup.sqlbrite2.SqlBrite
import com.vellavik.apps.consumables.RecordingView
import com.vellavik.apps.consumables.di.getRetrofitRxBuilder
import com.vellavik.apps.consumables.services.pim.PimService
import com.vellavik.apps.consumables.services.pim.PimVellavikService
import com.vellavik.apps.consumables.services.siren.SirenConverterFactory
import com.vellavik.apps.consumables.shoppinglist.ShoppingListService
import com.vellavik.apps.consumables.shoppinglist.storage.ShoppingListSQLiteHelper
import com.vellavik.apps.consumables.shoppinglist.storage.ShoppingListStorageImpl
import com.vellavik.apps.frameworks.services.LegacyServerFixture
import com.vellavik.apps.frameworks.services.LegacyServerFixture.Companion.await
import com.vellavik.apps.frameworks.services.services.UrlService
import com.vellavik.common.ArgumentProvider
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A product's details: a product that was replaced shows its substitute with a banner naming the
 * old one, and the substitute goes onto the shopping list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductModelJobTest {

    private val fixture = LegacyServerFixture(ApplicationProvider.getApplicationContext())

    @After
    fun tearDown() = fixture.close()

    @Test
    fun replacedProductShowsItsSubstitute() {
        // Awaited first, so the PIM requests below are only made after login has finished.
        await(fixture.authStateService.performAnonymousLogin())
        val pimUrl = "https://api.vendor.example/pimservice/"
        val pimService = PimService(pimUrl,
            getRetrofitRxBuilder(pimUrl, fixture.authClient).addConverterFactory(SirenConverterFactory.create())
                .build().create(PimVellavikService::class.java),
            Schedulers.trampoline(), fixture.god)
        val storage = ShoppingListStorageImpl(SqlBrite.Builder().build().wrapDatabaseHelper(
            ShoppingListSQLiteHelper(ApplicationProvider.getApplicationContext()), Schedulers.trampoline()))
        // Gets the same auth state and PimService that the presenter uses, and writes into the
        // SQLite storage built just above.
        val shoppingList = ShoppingListService(fixture.authStateService, pimService, null, storage, Schedulers.trampoline())
        // The presenter takes its product URL from an ArgumentProvider; here the URL asks for
        // product 575164 in the de-DE catalog.
        val url = object : ArgumentProvider<String> {
            override fun getArgument() = "${pimUrl}catalogs/de-DE/products/575164"
        }
        val screen = RecordingView(ProductModelView::class.java)
        val presenter = ProductModelPresenter(url, pimService, shoppingList,
            UrlService(ApplicationProvider.getApplicationContext(), fixture.god), fixture.god, fixture.authStateService,
            Schedulers.trampoline(), Schedulers.trampoline())
        presenter.attachView(screen.view)
        // Both method names are passed, so the wait also covers the case where the load ends in an
        // error instead of an overview.
        screen.await("setOverviewData", "showErrorMessage")

        // Both checks read the third argument of the last recorded call: the banner names the
        // requested 575164, while the overview holds its substitute 577151.
        assertEquals("575164", screen.last("showSubstituteBanner")[2])
        assertEquals("577151", screen.last("setOverviewData")[2])

        // The quantity is passed as a string; the check below reads it under 577151, the
        // substitute's number, and not under the number in the URL.
        presenter.changeQuantityOfItemInCart("2")
        assertEquals(2, shoppingList.getShoppingListItemQuantityFromStorage("577151").blockingFirst())
    }
}
