/*
 * Feeds barcode results directly into ScannerPresenter and reads the outcome from a RecordingView.
 * The first test resolves codes through the PIM catalog after an anonymous login and a stored
 * culture. The second leaves PimService null and instead gives a MyProductsService built from the
 * module's EAN search over a plain OkHttpClient. Both tests check the error call by its full
 * argument list: the title resource, the message resource and the presenter's request code.
 */
package com.vellavik.apps.consumables.scanner

import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.RecordingView
import com.vellavik.apps.consumables.di.MyProductsModule
import com.vellavik.apps.consumables.di.getRetrofitRxBuilder
import com.vellavik.apps.consumables.services.pim.PimService
import com.vellavik.apps.consumables.services.pim.PimVellavikService
import com.vellavik.apps.consumables.services.siren.SirenConverterFactory
import com.vellavik.apps.frameworks.services.LegacyServerFixture
import com.vellavik.apps.frameworks.services.LegacyServerFixture.Companion.await
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A scanned barcode (the camera stand-in hands the scanner a code) finds its product in the
 * catalog; an unknown code says it was not found, also when scanning for another maker's product
 * (the EAN search).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScannerJobTest {

    private val fixture = LegacyServerFixture(ApplicationProvider.getApplicationContext())

    @After
    fun tearDown() = fixture.close()

    @Test
    fun scannedCodeOpensItsProduct() {
        await(fixture.authStateService.performAnonymousLogin())
        fixture.god.saveUserCulture("de-DE", "de-DE")
        val pimUrl = "https://api.vendor.example/pimservice/"
        val pimService = PimService(pimUrl,
            getRetrofitRxBuilder(pimUrl, fixture.authClient).addConverterFactory(SirenConverterFactory.create())
                .build().create(PimVellavikService::class.java),
            Schedulers.trampoline(), fixture.god)
        val screen = RecordingView(ScannerView::class.java)
        // Of the two lookups, this presenter only gets pimService; the second test passes the
        // other one instead.
        val presenter = ScannerPresenter(null, pimService, null, fixture.authStateService,
            Schedulers.trampoline(), Schedulers.trampoline())
        presenter.attachView(screen.view)

        // The zxing Result has no raw bytes and no result points, and it is wrapped without a
        // source image; only the text and the EAN_13 format are set.
        presenter.onBarcodeResult(BarcodeResult(Result("4014549229905", null, null, BarcodeFormat.EAN_13), null))
        // Waits for either outcome; the first argument of the found call is a string that is
        // expected to contain 575163.
        screen.await("showFoundSupplyModel", "showErrorMessage")
        assertTrue((screen.last("showFoundSupplyModel")[0] as String).contains("575163"))

        // Cleared so that the next await and last only see calls from the second scan.
        screen.calls.clear()
        // A code of all zeros, which the assertion below expects not to be found in the catalog.
        presenter.onBarcodeResult(BarcodeResult(Result("0000000000000", null, null, BarcodeFormat.EAN_13), null))
        screen.await("showFoundSupplyModel", "showErrorMessage")
        // The list compares all three recorded arguments in order, including the request code.
        assertEquals(listOf(R.string.generic_error_title, R.string.scanner_not_found_message,
            ScannerPresenter.EAN_NOT_FOUND_REQUEST_CODE), screen.last("showErrorMessage"))
    }

    @Test
    fun aCodeTheEanSearchDoesntKnowSaysItWasNotFound() {
        // The service is built through the module's provider functions, with trampoline schedulers
        // for both slots.
        val myProducts = MyProductsModule.provideMyProductsService(
            MyProductsModule.provideEanSearchService(OkHttpClient()), fixture.god, Schedulers.trampoline(), Schedulers.trampoline())
        val screen = RecordingView(ScannerView::class.java)
        // Here pimService is null, myProducts is given and the first argument is "Other"; the code
        // is expected to be looked up through the EAN search.
        val presenter = ScannerPresenter("Other", null, myProducts, fixture.authStateService,
            Schedulers.trampoline(), Schedulers.trampoline())
        presenter.attachView(screen.view)

        presenter.onBarcodeResult(BarcodeResult(Result("0000000000000", null, null, BarcodeFormat.EAN_13), null))
        // Waits for finishWithResult or showErrorMessage, the two ways this path can end; the
        // assertion expects the error.
        screen.await("finishWithResult", "showErrorMessage")
        assertEquals(listOf(R.string.generic_error_title, R.string.scanner_not_found_message,
            ScannerPresenter.EAN_NOT_FOUND_REQUEST_CODE), screen.last("showErrorMessage"))
    }
}
