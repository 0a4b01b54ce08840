/*
 * Describes a named place with coordinates and a country code, which can measure its distance to a
 * LatLng.
 */
package com.vellavik.apps.consumables.utils.location

import com.google.android.gms.maps.model.LatLng

interface Address {
    val name : String
    val latitude : Double
    val longitude : Double
    val countryCode : String

    fun distanceTo(latLng: LatLng) : Float
}
