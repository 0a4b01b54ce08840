/*
 * Implements PlacesService with Android's Geocoder for reverse lookup and the Places SDK for
 * autocomplete and place lookup, each built lazily on first use. Current-address lookups take one
 * fix from a shared fused-location stream and reverse-geocode it, while place-id lookups fetch the
 * place's coordinates and geocode those.
 */
package com.vellavik.apps.frameworks.services.places

import android.content.Context
import android.location.Geocoder
import com.vellavik.apps.frameworks.services.utils.toSingle
import com.google.android.gms.location.LocationRequest
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import io.reactivex.Single

class GooglePlacesService(
    private val appContext: Context,
    private val apiKey: String
) : PlacesService {

    private val geocoder by lazy {
        Geocoder(appContext)
    }

    private val placesClient by lazy {
        // Places must be initialized with the key before createClient is called.
        Places.initialize(appContext, apiKey)
        Places.createClient(appContext)
    }

    private val locationProviderObservable by lazy {
        val locationRequest = LocationRequest.create()
            .apply {
                // Asks for a single high-accuracy fix; the interval is in milliseconds.
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                numUpdates = 1
                interval = 5000
            }
        LocationProviderObservable(appContext, locationRequest)
    }

    override fun createAutocompleteSession(): AutocompleteSession {
        return GooglePlacesAutocompleteSession(placesClient)
    }

    override fun getCurrentAddress(): Single<List<Address>> {
        // firstOrError fails the Single if the location stream ends without a fix, and only the
        // top geocoder match is requested.
        return locationProviderObservable.firstOrError()
            .flatMap { getAddress(it.latitude, it.longitude, maxResults = 1) }
    }

    override fun getAddress(
        lat: Double,
        long: Double,
        maxResults: Int
    ): Single<List<Address>> {
        // The blocking geocoder call is deferred until subscription and runs on the subscriber's
        // thread.
        return Single.fromCallable {
            val addresses = geocoder.getFromLocation(lat, long, maxResults)
            addresses.map { GeocoderAddress.from(it) }
        }
    }

    override fun getAddress(placeId: String): Single<Address> {
        // Only the coordinates are fetched, because the address itself comes from the geocoder.
        val request = FetchPlaceRequest.newInstance(placeId, listOf(Place.Field.LAT_LNG))
        return placesClient.fetchPlace(request)
            .toSingle()
            .flatMap {
                val latLng = it.place.latLng!!
                getAddress(latLng.latitude, latLng.longitude)
            }
            .map { addresses -> addresses[0] }
    }
}
