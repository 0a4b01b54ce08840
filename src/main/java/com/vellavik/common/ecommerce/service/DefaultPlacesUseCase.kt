/*
 * Wraps the Google Places client in suspend functions. Autocomplete turns a text query into
 * address predictions limited to the given countries, and place detail turns a chosen place id
 * into a PlaceSuggestion of address fields. The constructor initializes the Places SDK and creates
 * the client plus one session token, which every autocomplete request reuses. Each call bridges a
 * Task callback into a coroutine with suspendCoroutine, resuming with the mapped result or with
 * the failure.
 */
package com.vellavik.common.ecommerce.service

import android.content.Context
import com.vellavik.multiplatform.feature.ecommerce.PlaceSuggestion
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class DefaultPlacesUseCase(
    context: Context,
    apiKey: String
) : PlacesUseCase {
    private val placesClient: PlacesClient

    /**
     * Created once per instance and shared by all autocomplete requests, so they are grouped under
     * one session for the object's whole lifetime.
     */
    private val token: AutocompleteSessionToken

    /**
     * Places.initialize runs before createClient, and both vals are assigned here, so they are set
     * before either method can be called.
     */
    init {
        Places.initialize(context, apiKey)
        placesClient = Places.createClient(context)
        token = AutocompleteSessionToken.newInstance()
    }

    /**
     * Only address components are requested, so no other place fields are available to read in the
     * listener.
     */
    override suspend fun getPlaceDetail(placeId: String): PlaceSuggestion =
        suspendCoroutine { cont ->
            val request = FetchPlaceRequest.builder(placeId, listOf(Place.Field.ADDRESS_COMPONENTS)).build()

            placesClient
                .fetchPlace(request)
                .addOnSuccessListener {
                    // Starts with every field empty, and any field whose component type is absent
                    // stays an empty string.
                    var placeSuggestion =
                        PlaceSuggestion(
                            streetName = "",
                            locality = "",
                            countryCode = "",
                            postalCode = "",
                            streetNumber = ""
                        )

                    // A null addressComponents skips the loop and yields the all-empty suggestion.
                    it.place.addressComponents?.asList()?.forEach {
                        // The else-if chain assigns each component to at most one field, checking
                        // country, locality, route, street_number and postal_code in that order. A
                        // later component of the same type overwrites an earlier one, and a null
                        // shortName becomes an empty string. For example, route "Main St" with
                        // street_number "12" gives streetName "Main St" and streetNumber "12".
                        if (it.types.contains("country")) {
                            placeSuggestion = placeSuggestion.copy(countryCode = it.shortName ?: "")
                        } else if (it.types.contains("locality")) {
                            placeSuggestion = placeSuggestion.copy(locality = it.shortName ?: "")
                        } else if (it.types.contains("route")) {
                            placeSuggestion = placeSuggestion.copy(streetName = it.shortName ?: "")
                        } else if (it.types.contains("street_number")) {
                            placeSuggestion = placeSuggestion.copy(streetNumber = it.shortName ?: "")
                        } else if (it.types.contains("postal_code")) {
                            placeSuggestion = placeSuggestion.copy(postalCode = it.shortName ?: "")
                        }
                    }

                    cont.resume(placeSuggestion)
                }.addOnFailureListener { exception ->
                    cont.resumeWithException(exception)
                }
        }

    /**
     * Results are restricted to the address type and to the given countries, and each request
     * carries the shared session token.
     */
    override suspend fun getAutoCompletePredictions(
        query: String,
        countries: List<String>
    ): List<AutocompletePrediction> =
        suspendCoroutine { continuation ->
            val f =
                placesClient.findAutocompletePredictions(
                    FindAutocompletePredictionsRequest
                        .builder()
                        .setCountries(countries)
                        .setTypesFilter(listOf("address"))
                        .setSessionToken(token)
                        .setQuery(query)
                        .build()
                )
            // Failures are wrapped in a new Throwable, so callers get the Places exception as its
            // cause. getPlaceDetail, by contrast, passes the exception through unchanged.
            f
                .addOnSuccessListener { response ->
                    continuation.resume(response.autocompletePredictions)
                }.addOnFailureListener { exception ->
                    continuation.resumeWithException(Throwable(exception))
                }
        }
}
