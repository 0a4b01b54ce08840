/*
 * Drives CommonSearchAddressViewModel end to end under Robolectric. A typed query goes through
 * DefaultPlacesUseCase, and the main looper is drained before screenState is read. A click on the
 * single match must then publish the picked address's fields on closeScreen. Each step idles the
 * main looper before reading state, so queued main-thread work has run by the time the test
 * asserts.
 */
package com.vellavik.common.ecommerce.search

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.vellavik.common.ecommerce.service.DefaultPlacesUseCase
import com.vellavik.multiplatform.feature.ecommerce.PlaceSuggestion
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The checkout's address search screen: typing shows the matching addresses of the shop's
 * country, picking one closes the screen with the address's fields.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CommonSearchAddressViewModelTest {

    // The screen's search path never reads the settings.
    private val noSettings = Proxy.newProxyInstance(
        AppSettingsStorage::class.java.classLoader, arrayOf(AppSettingsStorage::class.java)
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as AppSettingsStorage

    @Test
    fun typedAddressIsPickedAndHandedBack() {
        val viewModel = CommonSearchAddressViewModel(
            DefaultPlacesUseCase(ApplicationProvider.getApplicationContext(), "stand-in key"),
            noSettings
        )
        // The shadow looper lets the test run queued main-thread work by hand. Without the idle
        // calls below, the reads would happen before any queued work was processed.
        val mainLooper = shadowOf(Looper.getMainLooper())

        viewModel.onAddressTextChangeOrderApp("bahnhof")
        mainLooper.idle()
        // The cast throws ClassCastException if the search ended in any other
        // SearchAddressScreenState, so this line also checks that the state is WithContent.
        val found = (viewModel.screenState.value as SearchAddressScreenState.WithContent).addressList
        // Zürich's Bahnhofstrasse is left out: the search keeps to Germany.
        assertEquals(listOf("Bahnhofstraße 5"), found.map { it.getPrimaryText(null).toString() })

        viewModel.onAddressClick(found.single())
        // idleFor moves the clock 300 ms and runs the tasks that become due. The extra idle() then
        // runs work those tasks posted, before closeScreen is read.
        mainLooper.idleFor(Duration.ofMillis(300))
        mainLooper.idle()
        assertEquals(
            Result.success(PlaceSuggestion("Bahnhofstraße", "5", "80335", "München", "DE")),
            viewModel.closeScreen.value
        )
    }
}
