/*
 * Chooses metric or imperial units from a selected region, each unit carrying its km conversion
 * and distance string resource.
 */
package com.vellavik.common.util

import androidx.annotation.StringRes
import com.vellavik.common.R
import com.vellavik.common.region.Region
import com.vellavik.common.region.firstSelection

private const val KM_TO_MILES_MULTIPLIER = 1.609344f

enum class MeasurementSystem(
  val convertDistanceFromKm: (Float) -> Float,
  @StringRes val distanceResId: Int
) {
  Metric({ it }, R.string.distance_km_two_digits),
  /**
   * Example: 16.09344 km / 1.609344 = 10 miles.
   */
  Imperial({ it / KM_TO_MILES_MULTIPLIER }, R.string.distance_mi_two_digits);

  companion object {
    /**
     * Imperial only when the region equals the first selection of the United States or United
     * Kingdom; any other selection is Metric.
     */
    fun fromRegion(region: Region.Selected): MeasurementSystem =
      if (region == Region.unitedStates().firstSelection() ||
        region == Region.unitedKingdom().firstSelection()
      ) {
        Imperial
      } else {
        Metric
      }
  }
}
