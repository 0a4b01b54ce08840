/*
 * Drives an address-search screen. Each text change stores the query and requests autocomplete
 * predictions, then publishes either the prediction list or an error state through Compose state.
 * Choosing a prediction fetches its place details and emits them through closeScreen as a success,
 * while cancelling emits a failure; both first request the keyboard to hide. The non-deprecated
 * entry points derive countries from the ecommerce locales in app settings, while the deprecated
 * ones use the default country list.
 */
package com.vellavik.common.ecommerce.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.vellavik.common.app.BaseViewModel
import com.vellavik.common.compose.effect.mutableEffectOf
import com.vellavik.common.ecommerce.service.PlacesUseCase
import com.vellavik.common.region.Region
import com.vellavik.multiplatform.feature.ecommerce.PlaceSuggestion
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.utils.view_state.InputFieldTextState
import com.google.android.libraries.places.api.model.AutocompletePrediction
import io.github.aakira.napier.Napier
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CommonSearchAddressViewModel @Inject constructor(
    private val placesUseCase: PlacesUseCase,
    private val appSettingsStorage: AppSettingsStorage
) : BaseViewModel() {

    val address: MutableState<String> = mutableStateOf("")

    /**
     * Starts as content with no predictions, so the screen shows an empty list rather than an
     * error before any query.
     */
    val screenState: MutableState<SearchAddressScreenState> =
        mutableStateOf(SearchAddressScreenState.WithContent(emptyList()))

    val addressInputFiledState = mutableEffectOf<InputFieldTextState?>()

    val closeScreen = mutableEffectOf<Result<PlaceSuggestion>?>()

    val showKeyboard = mutableEffectOf<Boolean?>()

    @Deprecated(message = "Use onAddressTextChange() that works with all supported countries.")
    fun onAddressTextChangeOrderApp(address: String) {
        this.address.value = address
        launchAutocompleteRequest()
    }

    fun onAddressTextChange(address: String) {
        this.address.value = address
        viewModelScope.launch {
            val settings = appSettingsStorage.get()
            val supportedFeatureLanguageLocales = settings.features.ecommerce.supportedLocales
            // Keeps the part after the first hyphen, so "de-AT" becomes "AT"; a locale without a
            // hyphen is passed through whole.
            val countries = supportedFeatureLanguageLocales.map { it.substringAfter("-") }
            launchAutocompleteRequest(countries = countries)
        }
    }

    @Deprecated(message = "Use onTryAgainClick() that works with all supported countries.")
    fun onTryAgainClickOrderApp() {
        // Resets any earlier Error state to an empty list before the request is retried.
        screenState.value = SearchAddressScreenState.WithContent(emptyList())
        launchAutocompleteRequest()
    }

    fun onTryAgainClick() {
        screenState.value = SearchAddressScreenState.WithContent(emptyList())
        viewModelScope.launch {
            val settings = appSettingsStorage.get()
            val supportedFeatureLanguageLocales = settings.features.ecommerce.supportedLocales
            val countries = supportedFeatureLanguageLocales.map { it.substringAfter("-") }
            launchAutocompleteRequest(countries = countries)
        }
    }

    fun onAddressClick(address: AutocompletePrediction) {
        showKeyboard.value = false
        launch(
            {
                // Waits 300 ms after the keyboard-hide request before looking up details and
                // closing the screen.
                delay(300)
                val suggestion = placesUseCase.getPlaceDetail(address.placeId)
                closeScreen.value = Result.success(suggestion)
            },
            { error ->
                logError(error)
                // On failure closeScreen is not set, so the screen stays open showing the error
                // state.
                screenState.value = SearchAddressScreenState.Error
            }
        )
    }

    fun onCancelClick() {
        showKeyboard.value = false
        viewModelScope.launch {
            delay(300)
            // Cancelling is reported as a failed Result, so the closeScreen observer can tell it
            // apart from a chosen place.
            val cancellation = Result.failure<PlaceSuggestion>(CancellationException("Search address cancelled"))
            closeScreen.value = cancellation
        }
    }

    fun onKeyboardVisibilityChange(show: Boolean) {
        showKeyboard.value = show
    }

    /**
     * The default is a one-element list holding the country of the German region.
     */
    private fun launchAutocompleteRequest(
        countries: List<String> = listOf(Region.germany().country)
    ) {
        launch(
            {
                // Reads the query when the launched block runs, not when the request was made, so
                // it always uses the latest stored address.
                val predictions = placesUseCase.getAutoCompletePredictions(address.value, countries)
                screenState.value = SearchAddressScreenState.WithContent(predictions)
            },
            { error ->
                logError(error)
                screenState.value = SearchAddressScreenState.Error
            }
        )
    }

    // Falls back to an explicit tag if the default logging call fails
    private fun logError(error: Throwable) {
        try {
            Napier.e("An error occurred", error)
        } catch (t: Throwable) {
            Napier.e("An error occurred", error, "SharedLogger")
        }
    }
}
