/*
 * Read-only view of one autocomplete suggestion: its id, display texts and place types.
 */
package com.vellavik.apps.consumables.utils.location

interface PlacePrediction {
  val id: String
  val secondaryText: String
  val fullText: String
  val primaryText: String
  val types: List<String>
}
