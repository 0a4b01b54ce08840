/*
 * Converts a raw distance in meters into a measurement system's unit with its string resource, and
 * orders instances by the raw meters, so instances using different systems compare consistently.
 */
package com.vellavik.common.util.string

import androidx.annotation.StringRes
import com.vellavik.common.util.MeasurementSystem

data class DistanceFormat(private val distanceFromLatLng: Float, private val measurementSystem: MeasurementSystem) :
    Comparable<DistanceFormat> {

    val distance: Float
    @StringRes val distanceResId: Int

    init {
        // For example, 2500 becomes 2.5 km before the system converts it.
        distance = measurementSystem.convertDistanceFromKm(distanceFromLatLng / DISTANCE_FROM_METERS_DIVIDER).toFloat()
        distanceResId = measurementSystem.distanceResId
    }

    override fun compareTo(other: DistanceFormat) = distanceFromLatLng.compareTo(other.distanceFromLatLng)

    companion object {
        private const val DISTANCE_FROM_METERS_DIVIDER = 1000f
    }
}
