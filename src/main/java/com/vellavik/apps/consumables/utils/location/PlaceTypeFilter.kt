/*
 * Kinds of place that an autocomplete search can be narrowed to.
 */
package com.vellavik.apps.consumables.utils.location

@Suppress("unused")
enum class PlaceTypeFilter {
  ADDRESS,
  CITIES,
  ESTABLISHMENT,
  GEOCODE,
  REGIONS
}
