/*
 * Contract for place lookup: autocomplete sessions, the device's current address, and reverse
 * geocoding by coordinates or place id, each returned as a Single.
 */
package com.vellavik.apps.consumables.utils.location

import io.reactivex.Single

interface PlacesService {
  fun createAutocompleteSession(): AutocompleteSession
  fun getCurrentAddress(): Single<List<Address>>
  fun getAddress(lat: Double, longitude: Double, maxResults: Int = 5): Single<List<Address>>
  fun getAddress(placeId: String): Single<Address>
}
