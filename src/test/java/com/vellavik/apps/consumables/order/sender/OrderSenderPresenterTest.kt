/*
 * Drives OrderSenderPresenter against a hand-written view that keeps what the presenter shows and
 * feeds field changes back the way the screen's text watchers do. One OrderService backed by
 * OrderPreferencesImpl is shared by every form opened, so a second open reads what the first one
 * saved. The first test fills in the address, leaves, and then opens again to find it prefilled.
 * The second test shows that leaving untouched cancels, and that a city without a name is refused
 * with a snackbar.
 */
package com.vellavik.apps.consumables.order.sender

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.di.getRetrofitRxBuilder
import com.vellavik.apps.consumables.order.OrderService
import com.vellavik.apps.consumables.order.VellavikOrderService
import com.vellavik.apps.consumables.preferences.OrderPreferencesImpl
import com.vellavik.apps.consumables.tracking.TrackingPair
import com.vellavik.apps.frameworks.services.LegacyServerFixture
import com.vellavik.apps.frameworks.services.dealers.DealerLocalisation
import com.vellavik.common.util.json.Json
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The sender form of an order: the user's address is saved on leaving and filled in again the
 * next time; without a name nothing is saved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderSenderPresenterTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val fixture = LegacyServerFixture(context)
    /**
     * Each form opened in a test uses this one service, so what one form saves is read by the next
     * through the same preferences.
     */
    private val orderService = OrderService(
        OrderPreferencesImpl(context),
        fixture.authStateService,
        fixture.god,
        getRetrofitRxBuilder("https://api.vendor.example/", fixture.authClient)
            .addConverterFactory(MoshiConverterFactory.create(Json.moshi)).build()
            .create(VellavikOrderService::class.java),
    )

    /** The fields of the generic layout (activity_edit_order_sender). */
    private val fields = listOf(R.id.givenname, R.id.surname, R.id.email, R.id.phone, R.id.street, R.id.number,
        R.id.zip_code, R.id.city, R.id.state, R.id.customer_id, R.id.commissions_id)

    @After
    fun tearDown() = fixture.close()

    @Test
    fun savesTheSendersAddressAndFillsItInAgain() {
        // On a first open nothing is stored, so the presenter sets the country from the user's
        // locale.
        val first = open()
        // The country starts as the user's (de-DE).
        assertEquals(R.id.state to com.vellavik.apps.frameworks.services.R.string.country_germany, first.view.country)
        // Each value goes in as a field change, the way the screen's text watchers report typing.
        mapOf(R.id.givenname to "Anna", R.id.surname to "Berger", R.id.street to "Hauptstr.", R.id.number to "1",
            R.id.zip_code to "70173", R.id.city to "Stuttgart").forEach { (id, text) -> first.presenter.onFieldChanged(id, text) }
        // With a name present, leaving saves the sender and finishes with RESULT_OK.
        first.presenter.onBackPressed()
        assertEquals(Activity.RESULT_OK, first.view.result)

        // The saved values come back through updateInputText, and the country arrives as plain
        // text in the state field.
        val second = open()
        assertEquals("Hauptstr.", second.view.inputs[R.id.street])
        assertEquals("Stuttgart", second.view.inputs[R.id.city])
        assertEquals("Germany", second.view.inputs[R.id.state])
        // setCountry is not called when a saved sender exists, so the country pair stays null.
        assertNull(second.view.country)
        // addressAsString joins street and number, then zip code and city, as "street number, zip
        // city".
        assertEquals("Hauptstr. 1, 70173 Stuttgart", orderService.getRecentlyUsedSenderValues()!!.addressAsString)
    }

    @Test
    fun keepsNothingWithoutTheSendersName() {
        val form = open()
        // Filling in the user's country is no change: leaving keeps nothing.
        form.presenter.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, form.view.result)
        // The result is cleared so that the next assertNull checks only the second leave.
        form.view.result = null

        form.presenter.onFieldChanged(R.id.city, "Stuttgart")
        // A change without a given name or surname is refused: the missing-name snackbar is shown,
        // the form stays open, and nothing is stored.
        form.presenter.onBackPressed()
        assertEquals(R.string.edit_order_sender_name_missing_message, form.view.snackbar)
        assertNull(form.view.result)
        assertNull(orderService.getRecentlyUsedSenderValues())
    }

    private class Form(val presenter: OrderSenderPresenter, val view: SenderView)

    /**
     * create runs before attachView, and attaching makes the presenter call back into the view,
     * for example to ask for the valid field ids.
     */
    private fun open(): Form {
        val presenter = OrderSenderPresenter(orderService, fixture.authStateService, fixture.god,
            Schedulers.trampoline(), Schedulers.trampoline(), DealerLocalisation())
        val view = SenderView(presenter, fields)
        presenter.create()
        presenter.attachView(view)
        return Form(presenter, view)
    }

    /** The screen as the presenter sees it: it records what is shown. */
    private class SenderView(private val presenter: OrderSenderPresenter, private val fields: List<Int>) : OrderSenderView {
        /**
         * Field text by view id, as last set by the presenter.
         */
        val inputs = mutableMapOf<Int, String?>()
        /**
         * The view id and the country string resource from the last setCountry call.
         */
        var country: Pair<Int, Int>? = null
        var snackbar: Int? = null
        var result: Int? = null

        /**
         * The presenter asks which field ids are valid, and the view answers by giving it the
         * generic layout's list.
         */
        override fun checkValidEditTextIds(resId: Int) = presenter.setValidEditTextIds(fields)
        override fun setUpEditTextListener(viewIds: List<Int>) {}
        override fun updateInputText(viewId: Int, newValue: String?) { inputs[viewId] = newValue }
        override fun setCountry(viewId: Int, country: Int) {
            this.country = viewId to country
            // The field's watcher reports the text, as the screen's does.
            presenter.onFieldChanged(viewId, RuntimeEnvironment.getApplication().getString(country))
        }
        override fun setSalutation(selection: Int) {}
        override fun setSalutation(id: String?) {}
        override fun showSnackbar(msgId: Int) { snackbar = msgId }
        /**
         * The result code stays null until the presenter finishes, which is how a refused leave is
         * told apart.
         */
        override fun finishWithResult(resultCode: Int) { result = resultCode }
        override fun trackScreen(screenName: String) {}
        override fun trackEvent(eventName: String, vararg pairs: TrackingPair<*>) {}
        override fun showLoadingIndicator(show: Boolean) {}
        override fun showErrorMessage(titleRes: Int, messageRes: Int) {}
        override fun showErrorMessage(titleRes: Int, messageRes: Int, requestCode: Int) {}
        override fun dismissKeyboard() {}
    }
}
