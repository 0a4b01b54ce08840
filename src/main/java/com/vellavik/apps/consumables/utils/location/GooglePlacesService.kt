/*
 * Implements PlacesService with Android's Geocoder, the Google Places SDK and a one-shot
 * high-accuracy location stream, each created lazily on first use. For the current address, data
 * flows from a location fix into reverse geocoding. For a place id, it flows from a Places fetch
 * of the coordinates into reverse geocoding, and the first result is kept. Results come back as
 * RxJava Singles with no scheduler set here, so callers choose the threads.
 */
package com.vellavik.apps.consumables.utils.location

import android.content.Context
import android.location.Geocoder
import android.location.Location
import com.vellavik.apps.frameworks.services.places.LocationProviderObservable
import com.vellavik.apps.frameworks.services.utils.toSingle
import com.google.android.gms.location.LocationRequest
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import io.reactivex.Observable
import io.reactivex.Single

class GooglePlacesService(
  private val appContext: Context,
  private val apiKey: String
) : PlacesService {

  private val geocoder: Geocoder by lazy {
    Geocoder(appContext)
  }

  /**
   * Places.initialize runs only here, so the SDK is set up with apiKey the first time a session is
   * created or a place id is resolved.
   */
  private val placesClient: PlacesClient by lazy {
    Places.initialize(appContext, apiKey)
    Places.createClient(appContext)
  }

  private val locationProviderObservable: Observable<Location> by lazy {
    val locationRequest = LocationRequest.create().apply {
      priority = LocationRequest.PRIORITY_HIGH_ACCURACY
      numUpdates = LOCATION_REQUEST_NUMBER_OF_UPDATES
      interval = LOCATION_REQUEST_INTERVAL_MS
    }
    LocationProviderObservable(appContext, locationRequest)
  }

  override fun createAutocompleteSession(): AutocompleteSession {
    return GooglePlacesAutocompleteSession(placesClient)
  }

  override fun getCurrentAddress(): Single<List<Address>> {
    // Takes the first fix and errors if the stream ends without one; maxResults of 1 keeps only
    // the best geocoder match.
    return locationProviderObservable.firstOrError()
      .flatMap { location ->
        getAddress(lat = location.latitude, longitude = location.longitude, maxResults = 1)
      }
  }

  override fun getAddress(lat: Double, longitude: Double, maxResults: Int): Single<List<Address>> {
    return Single.fromCallable {
      // Blocking lookup deferred until subscription; a null result becomes an empty list.
      geocoder.getFromLocation(lat, longitude, maxResults)
        ?.map { GeocoderAddress.from(it) }
        ?: emptyList()
    }
  }

  override fun getAddress(placeId: String): Single<Address> {
    val request = FetchPlaceRequest.newInstance(placeId, listOf(Place.Field.LAT_LNG))
    // The fetch starts when this method is called, not when the Single is subscribed.
    val placeResponse = placesClient.fetchPlace(request)
    return placeResponse.toSingle().flatMap { response ->
      val latLng = response.place.latLng!!
      // maxResults is omitted, so the interface default of 5 applies, and the map below keeps only
      // the first address.
      getAddress(lat = latLng.latitude, longitude = latLng.longitude)
    }.map { addresses -> addresses[0] }
  }
}

private const val LOCATION_REQUEST_INTERVAL_MS = 5000L
private const val LOCATION_REQUEST_NUMBER_OF_UPDATES = 1
