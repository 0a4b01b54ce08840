// Stand-in for the Google Places SDK (com.google.android.libraries.places.api.net): requests,
// responses and the client, which answers from a small address list it holds (ADDRESSES below).
package com.google.android.libraries.places.api.net

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter

class FindAutocompletePredictionsRequest private constructor(
    val query: String,
    val countries: List<String>,
    val typesFilter: List<String>,
    val sessionToken: AutocompleteSessionToken?,
) {
    class Builder internal constructor() {
        private var query = ""
        private var countries: List<String> = emptyList()
        private var typesFilter: List<String> = emptyList()
        /**
         * The request keeps the token, but the client here never reads it; in the SDK it groups a
         * session's autocomplete and fetch calls.
         */
        private var sessionToken: AutocompleteSessionToken? = null

        fun setQuery(query: String?) = apply { this.query = query ?: "" }
        fun setCountry(country: String?) = apply { countries = listOfNotNull(country) }
        fun setCountries(countries: List<String>) = apply { this.countries = countries }
        fun setTypesFilter(typesFilter: List<String>) = apply { this.typesFilter = typesFilter }
        fun setTypeFilter(typeFilter: TypeFilter?) = apply {
            typesFilter = listOfNotNull(
                when (typeFilter) {
                    TypeFilter.ADDRESS -> "address"
                    TypeFilter.CITIES -> "(cities)"
                    TypeFilter.REGIONS -> "(regions)"
                    TypeFilter.ESTABLISHMENT -> "establishment"
                    TypeFilter.GEOCODE -> "geocode"
                    null -> null
                }
            )
        }
        fun setSessionToken(token: AutocompleteSessionToken?) = apply { sessionToken = token }
        fun build() = FindAutocompletePredictionsRequest(query, countries, typesFilter, sessionToken)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}

class FindAutocompletePredictionsResponse internal constructor(
    val autocompletePredictions: List<AutocompletePrediction>,
)

class FetchPlaceRequest private constructor(val placeId: String, val placeFields: List<Place.Field>) {
    class Builder internal constructor(private val placeId: String, private val placeFields: List<Place.Field>) {
        fun build() = FetchPlaceRequest(placeId, placeFields)
    }

    companion object {
        @JvmStatic
        fun newInstance(placeId: String, placeFields: List<Place.Field>) = FetchPlaceRequest(placeId, placeFields)

        @JvmStatic
        fun builder(placeId: String, placeFields: List<Place.Field>) = Builder(placeId, placeFields)
    }
}

class FetchPlaceResponse internal constructor(val place: Place)

class PlacesClient internal constructor() {

    /**
     * Addresses whose text holds every word of the query (ignoring case), in the given countries
     * (ISO codes; all when none), of the requested types.
     */
    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> {
        val words = request.query.lowercase().split(' ', ',').filter { it.isNotBlank() }
        val predictions = ADDRESSES
            .filter { request.countries.isEmpty() || request.countries.any { c -> c.equals(it.country, true) } }
            .filter { request.typesFilter.isEmpty() || request.typesFilter.any { f -> it.matches(f) } }
            .filter { address -> words.isNotEmpty() && words.all { address.fullText.lowercase().contains(it) } }
            .map { AutocompletePrediction(it.id, it.types, it.primaryText, it.secondaryText) }
        // The Task is already complete when it is returned, so listeners run at once; the SDK's
        // Task completes only after its network call.
        return Tasks.forResult(FindAutocompletePredictionsResponse(predictions))
    }

    /** The place of the id with all its fields; fails with NOT_FOUND for an unknown id. */
    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> {
        // placeFields is ignored and every field is filled, whereas the SDK returns only the
        // fields that were asked for. An unknown id fails with CommonStatusCodes.ERROR, which
        // carries NOT_FOUND only as text, not the SDK's own not-found status code.
        val address = ADDRESSES.firstOrNull { it.id == request.placeId }
            ?: return Tasks.forException(ApiException(Status(CommonStatusCodes.ERROR, "NOT_FOUND")))
        return Tasks.forResult(FetchPlaceResponse(address.toPlace()))
    }

    private class Address(
        val id: String,
        val street: String?,
        val number: String?,
        val postalCode: String?,
        val city: String,
        val country: String,
        val lat: Double,
        val lng: Double,
    ) {
        val types = if (street != null) listOf(Place.Type.STREET_ADDRESS) else listOf(Place.Type.LOCALITY, Place.Type.POLITICAL)
        val primaryText = if (street != null) "$street $number" else city
        val secondaryText = if (street != null) "$postalCode $city, $country" else country
        val fullText = "$primaryText, $secondaryText"

        fun matches(filter: String) = when (filter) {
            "address" -> street != null
            "(cities)", "(regions)" -> street == null
            "geocode" -> true
            else -> false
        }

        fun toPlace(): Place {
            val components = listOfNotNull(
                number?.let { AddressComponent(it, it, listOf("street_number")) },
                street?.let { AddressComponent(it, it, listOf("route")) },
                AddressComponent(city, city, listOf("locality", "political")),
                postalCode?.let { AddressComponent(it, it, listOf("postal_code")) },
                AddressComponent(country, country, listOf("country", "political")),
            )
            return Place(id, types, AddressComponents(components), LatLng(lat, lng))
        }
    }

    private companion object {
        val ADDRESSES = listOf(
            Address("place-de-1", "Hauptstraße", "12", "70173", "Stuttgart", "DE", 48.7784, 9.1800),
            Address("place-de-2", "Bahnhofstraße", "5", "80335", "München", "DE", 48.1402, 11.5600),
            Address("place-de-3", "Gartenweg", "3a", "10115", "Berlin", "DE", 52.5310, 13.3849),
            Address("place-at-1", "Mariahilfer Straße", "20", "1070", "Wien", "AT", 48.2000, 16.3530),
            Address("place-ch-1", "Bahnhofstrasse", "1", "8001", "Zürich", "CH", 47.3717, 8.5390),
            Address("place-gb-1", "High Street", "10", "SW1A 1AA", "London", "GB", 51.5014, -0.1419),
            Address("place-de-city-1", null, null, null, "Stuttgart", "DE", 48.7758, 9.1829),
            Address("place-at-city-1", null, null, null, "Wien", "AT", 48.2082, 16.3738),
        )
    }
}
