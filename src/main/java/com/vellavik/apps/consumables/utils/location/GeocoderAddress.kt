/*
 * Implements Address from Android geocoder data, which is copied in through from. It measures
 * straight-line distance by wrapping both points in Android Location objects.
 */
package com.vellavik.apps.consumables.utils.location

import android.location.Location

import com.google.android.gms.maps.model.LatLng

internal data class GeocoderAddress(
    override val latitude: Double,
    override val longitude: Double,
    override val name: String,
    override val countryCode: String,


) : Address {

    /**
     * Builds two Location objects with empty provider strings and sets only their latitude and
     * longitude. It returns Location.distanceTo, which is in meters, so the same point on both
     * sides gives 0.
     */
    override fun distanceTo(latLng: LatLng): Float {
        val currentLocation =
            Location("")
        currentLocation.latitude = latitude
        currentLocation.longitude = longitude

        val loc2 =
            Location("")
        loc2.latitude = latLng.latitude
        loc2.longitude = latLng.longitude

        return currentLocation.distanceTo(loc2)
    }



    companion object {
        /**
         * Copies locality as the name; a missing locality or country code becomes an empty string.
         */
        fun from(address: android.location.Address) : GeocoderAddress {
            return GeocoderAddress(
                latitude = address.latitude,
                longitude = address.longitude,
                name = address.locality ?: "",
                countryCode = address.countryCode ?: ""
            )
        }
    }
}
