/*
 * Seeds the root folder with two products through MyProductsService, then drives the edit
 * presenter against a recording view. Delete and move are first pressed with nothing checked, and
 * neither may finish the screen or open the folder chooser. Then one product taken from the items
 * the presenter handed to the view is checked and deleted, and the stored root content must keep
 * only the other one.
 */
package com.vellavik.apps.consumables.myproducts.edit

import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.vellavik.apps.consumables.RecordingView
import com.vellavik.apps.consumables.myproducts.MyProductsService
import com.vellavik.apps.consumables.myproducts.viewmodels.MyProductsSection
import com.vellavik.apps.consumables.pim.viewmodels.ProductModel
import com.vellavik.apps.frameworks.services.LegacyServerFixture
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Editing my products: the checked product is removed, the other stays; with nothing checked,
 * delete and move do nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MyProductsEditJobTest {

    private val fixture = LegacyServerFixture(ApplicationProvider.getApplicationContext())

    @After
    fun tearDown() = fixture.close()

    @Test
    fun checkedProductIsRemoved() {
        FirebaseAuth.getInstance().signInAnonymously()
        val io = Schedulers.trampoline()
        // The same trampoline scheduler serves all three scheduler slots, so every service call
        // completes on the test thread.
        val service = MyProductsService(null, fixture.god, io, io, io)
        // Each product reuses its number in both the second and third arguments, so the sales
        // number read back later equals the number given here.
        fun product(number: String) = ProductModel("Abrasive", number, number,
            "https://api.vendor.example/pimservice/catalogs/de-DE/products/$number", null, isMachine = false)
        // blockingAwait holds the test until both products are written under root, before the
        // presenter loads them.
        service.saveVellavikProductsToExistingFolder(listOf(product("575163"), product("575164")), "root").blockingAwait()

        val screen = RecordingView(MyProductsEditView::class.java)
        val presenter = MyProductsEditPresenter("root", service, fixture.authStateService, io, io)
        presenter.attachView(screen.view)
        presenter.onDeleteClicked()
        presenter.onMoveClicked()
        // With nothing checked, neither button may lead anywhere, so no finish and no
        // openChooseFolder call must have been recorded.
        assertTrue(screen.calls.none { it.first == "finish" || it.first == "openChooseFolder" })

        // The first argument of the last setItems call is the section list, and flattening it
        // gives every item row the presenter is working with.
        @Suppress("UNCHECKED_CAST")
        val items = (screen.last("setItems")[0] as List<MyProductsSection>).flatMap { it.items }
        // The checked state is toggled on the very object passed to setItems, which is the state
        // the following delete acts on.
        items.single { it.salesProductNumber == "575163" }.toggleCheckedState()
        presenter.onDeleteClicked()

        assertTrue(screen.calls.any { it.first == "finish" })
        val left = service.loadFolderContent("root").blockingFirst().flatMap { it.items }
        assertEquals(listOf("575164"), left.map { it.salesProductNumber })
    }
}
