/*
 * Stores the current and recent state of one fault, plus a count, under fixed database keys. toMap
 * builds the map used for writing. Current and recent are untyped here and only become booleans
 * when FaultInformation reads them.
 */
package com.vellavik.apps.frameworks.services.machine.models

import com.vellavik.apps.consumables.utils.mapOfNonNull
import com.google.firebase.database.Exclude
import com.google.firebase.database.IgnoreExtraProperties
import com.google.firebase.database.PropertyName

/**
 * The properties are mutable and have annotated setters, so the database fills them after using
 * the no-argument constructor.
 */
@IgnoreExtraProperties
data class FaultInformationDao(
    @get:PropertyName(PROPERTY_CURRENT)
    @set:PropertyName(PROPERTY_CURRENT)
    var current: Any? = null,

    @get:PropertyName(PROPERTY_RECENT)
    @set:PropertyName(PROPERTY_RECENT)
    var recent: Any? = null,

    @get:PropertyName(PROPERTY_COUNT)
    @set:PropertyName(PROPERTY_COUNT)
    var count: Int? = null
) {

  /**
   * Exclude keeps toMap out of the properties the database maps.
   */
  @Exclude
  fun toMap(): Map<String, Any?> = mapOfNonNull(
      PROPERTY_CURRENT to current,
      PROPERTY_RECENT to recent,
      PROPERTY_COUNT to count
  )

  companion object {
    const val PROPERTY_CURRENT = "current"
    const val PROPERTY_RECENT = "recent"
    const val PROPERTY_COUNT = "count"
  }
}
