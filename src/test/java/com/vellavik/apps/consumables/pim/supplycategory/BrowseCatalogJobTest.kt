/*
 * Walks the catalog one presenter at a time, the way the screens hand a selection from one to the
 * next. Each step's presenter is built by hand and attached to a RecordingView, and its recorded
 * output becomes the input of the next step. The PimService is built on Retrofit with the Siren
 * converter and the fixture's client after an anonymous login. Arguments are read from the
 * recordings by position and cast to the expected list types, which is why unchecked casts are
 * suppressed. The chain runs from the catalog's categories down to the URL that clicking a product
 * opens.
 */
package com.vellavik.apps.consumables.pim.supplycategory

import androidx.test.core.app.ApplicationProvider
import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.RecordingView
import com.vellavik.apps.consumables.di.getRetrofitRxBuilder
import com.vellavik.apps.consumables.pim.CatalogPresenter
import com.vellavik.apps.consumables.pim.CatalogView
import com.vellavik.apps.consumables.pim.applicationcategory.ApplicationCategoryPresenter
import com.vellavik.apps.consumables.pim.applicationcategory.ApplicationCategoryView
import com.vellavik.apps.consumables.pim.viewmodels.ApplicationCategory
import com.vellavik.apps.consumables.pim.viewmodels.MachineChapter
import com.vellavik.apps.consumables.pim.viewmodels.ProductModel
import com.vellavik.apps.consumables.pim.viewmodels.SupplyCategory
import com.vellavik.apps.consumables.services.pim.PimService
import com.vellavik.apps.consumables.services.pim.PimVellavikService
import com.vellavik.apps.consumables.services.siren.SirenConverterFactory
import com.vellavik.apps.frameworks.services.LegacyServerFixture
import com.vellavik.apps.frameworks.services.LegacyServerFixture.Companion.await
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Browsing the catalog as from the dashboard: its application categories, a category's machines,
 * a machine's supply categories, a supply category's products, and a product opened.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BrowseCatalogJobTest {

    private val fixture = LegacyServerFixture(ApplicationProvider.getApplicationContext())

    @After
    fun tearDown() = fixture.close()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun browsesFromTheCatalogToAProduct() {
        await(fixture.authStateService.performAnonymousLogin())
        fixture.god.saveUserCulture("de-DE", "de-DE")
        val pimUrl = "https://api.vendor.example/pimservice/"
        val pim = PimService(pimUrl,
            getRetrofitRxBuilder(pimUrl, fixture.authClient).addConverterFactory(SirenConverterFactory.create())
                .build().create(PimVellavikService::class.java),
            Schedulers.trampoline(), fixture.god)
        // One trampoline scheduler is passed in both scheduler slots of every presenter, so all
        // their work runs on the test thread.
        val io = Schedulers.trampoline()

        val catalog = RecordingView(CatalogView::class.java)
        CatalogPresenter(R.string.pim_catalog_title, pim, fixture.authStateService, io, io).attachView(catalog.view)
        catalog.await("setItems", "showErrorMessage")
        // Picked by title and not by position, so the order of the categories doesn't matter;
        // first throws if no category is titled Sanding.
        val sanding = (catalog.last("setItems")[0] as List<ApplicationCategory>).first { it.title == "Sanding" }

        val category = RecordingView(ApplicationCategoryView::class.java)
        ApplicationCategoryPresenter(sanding, pim, fixture.authStateService, io, io).attachView(category.view)
        category.await("setItems", "showErrorMessage")
        // single fails unless the category holds exactly one machine chapter; that chapter object
        // is passed on to the next presenter.
        val chapter = (category.last("setItems")[0] as List<MachineChapter>).single()
        assertEquals("ETS 150", chapter.title)

        val machine = RecordingView(SupplyCategoryView::class.java)
        // Built from the chapter alone, in the second argument, with the other object inputs null;
        // this step reports through setCategories.
        SupplyCategoryPresenter(null, chapter, null, null, false, true, false, pim, fixture.authStateService, io, io)
            .attachView(machine.view)
        machine.await("setCategories", "showErrorMessage")
        // setCategories carries the list in its second argument; single requires that this machine
        // has exactly one supply category.
        val abrasives = (machine.last("setCategories")[1] as List<SupplyCategory>).single()
        assertEquals("Abrasives D150", abrasives.title)

        val supplies = RecordingView(SupplyCategoryView::class.java)
        // This time the supply category goes in the first argument instead of a chapter; the
        // presenter is kept in a variable because the click below is sent to it.
        val presenter = SupplyCategoryPresenter(abrasives, null, null, null, false, false, false, pim,
            fixture.authStateService, io, io)
        presenter.attachView(supplies.view)
        supplies.await("setSupplyModels", "showErrorMessage")
        val products = supplies.last("setSupplyModels")[1] as List<ProductModel>
        // Mapped to sales product numbers, so the expected order is the order in which the
        // presenter hands the products to the view.
        assertEquals(listOf("575163", "575164"), products.map { it.salesProductNumber })

        // The presenter does not navigate itself: it calls openSupplyModel on the view, and that
        // call's first argument, the product URL, is checked only by its ending.
        presenter.onSupplyModelClicked(products[0])
        assertTrue((supplies.last("openSupplyModel")[0] as String).endsWith("/products/575163"))
    }
}
