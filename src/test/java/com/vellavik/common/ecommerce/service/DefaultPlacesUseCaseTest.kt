package com.vellavik.common.ecommerce.service

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.vellavik.multiplatform.feature.ecommerce.PlaceSuggestion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The checkout's address search: suggestions for what the user typed, then the picked address's fields. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DefaultPlacesUseCaseTest {

    // The Places client answers on the main thread, so the main looper runs before the answer is read.
    private fun <T> await(block: suspend () -> T): T {
        val answer: Deferred<T> = CoroutineScope(Dispatchers.Unconfined).async { block() }
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { answer.await() }
    }

    @Test
    fun searchesAnAddressAndFillsItsFields() {
        val places = DefaultPlacesUseCase(ApplicationProvider.getApplicationContext(), "stand-in key")

        val predictions = await { places.getAutoCompletePredictions("hauptstr", listOf("DE")) }
        assertEquals(listOf("Hauptstraße 12"), predictions.map { it.getPrimaryText(null).toString() })

        val suggestion = await { places.getPlaceDetail(predictions.single().placeId) }
        assertEquals(PlaceSuggestion("Hauptstraße", "12", "70173", "Stuttgart", "DE"), suggestion)
    }
}
