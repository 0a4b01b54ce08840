/*
 * Drives the choose-folder presenter against a recording view and a MyProductsService backed by
 * the fixture, then reads the stored folders back through that same service. The presenter
 * receives the products to file, a title change and a save click. The test then checks three
 * things: the view was told to finish, root now holds exactly one folder with that title, and that
 * folder lists the product's sales number.
 */
package com.vellavik.apps.consumables.myproducts.choosefolder

import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.vellavik.apps.consumables.RecordingView
import com.vellavik.apps.consumables.myproducts.MyProductsService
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
 * A catalog product put into a new folder of my products (the choose folder screen's save), in the
 * user's Firebase data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddToMyProductsJobTest {

    /**
     * JUnit builds a new test instance for each test, so every test gets its own fixture, and
     * tearDown closes it again.
     */
    private val fixture = LegacyServerFixture(ApplicationProvider.getApplicationContext())

    @After
    fun tearDown() = fixture.close()

    @Test
    fun productIsSavedIntoANewFolder() {
        FirebaseAuth.getInstance().signInAnonymously()
        // Trampoline schedulers run each subscription on the calling thread, so the presenter's
        // save happens inside onSaveClicked and the assertions can follow without waiting.
        val service = MyProductsService(null, fixture.god, Schedulers.trampoline(), Schedulers.trampoline(),
            Schedulers.trampoline())
        val abrasive = ProductModel("Abrasive Granat", "STF D150/48 P120", "575163",
            "https://api.vendor.example/pimservice/supplymodels/575163", null, isMachine = false)
        val screen = RecordingView(ChooseFolderView::class.java)
        val presenter = ChooseFolderPresenter(arrayListOf(abrasive), service, fixture.authStateService,
            Schedulers.trampoline(), Schedulers.trampoline())
        presenter.attachView(screen.view)

        presenter.onTitleChanged("Sanding")
        presenter.onSaveClicked()
        // The recording view keeps each call as a pair whose first element is the method name.
        assertTrue(screen.calls.any { it.first == "finish" })

        val root = service.loadFolderContent("root").blockingFirst().flatMap { it.items }
        // single fails unless root holds exactly one folder, so a save that created no folder, or
        // two, shows up here.
        val folder = root.single { it.isFolder }
        assertEquals("Sanding", folder.title)
        val inFolder = service.loadFolderContent(folder.id).blockingFirst().flatMap { it.items }
        assertEquals(listOf("575163"), inFolder.map { it.salesProductNumber })
    }
}
