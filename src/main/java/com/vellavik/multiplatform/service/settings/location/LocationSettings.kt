package com.vellavik.multiplatform.service.settings.location

import com.vellavik.multiplatform.utils.TimeProvider
import com.vellavik.multiplatform.utils.storage.Vault

/**
 * All three locations default to null, so an empty LocationSettings has no location set.
 */
data class LocationSettings(
  val workshopLocation: WorkLocation? = null,
  val siteLocation: WorkLocation? = null,
  val currentLocation: WorkLocation? = null
) {

  companion object {

    /** Removes all stored workshop, site and current location entries from the vault. */
    internal suspend fun clear(vault: Vault) {
      // Each location is stored as four separate vault keys; all four must be deleted so no
      // partial entry survives.
      vault.delete("key.workshop_latitude")
      vault.delete("key.workshop_longitude")
      vault.delete("key.workshop_address_name")
      vault.delete("key.workshop_arrival_time")

      vault.delete("key.site_latitude")
      vault.delete("key.site_longitude")
      vault.delete("key.site_address_name")
      vault.delete("key.site_arrival_time")

      vault.delete("key.current_latitude")
      vault.delete("key.current_longitude")
      vault.delete("key.current_address_name")
      vault.delete("key.current_arrival_time")
    }
  }

  /**
   * Default arrivalTime is read from TimeProvider.currentMs at construction, so each instance
   * built without one gets the time it was created, not a shared value.
   */
  data class WorkLocation(
    val latitude: Double,
    val longitude: Double,
    val addressName: String,
    val arrivalTime: Long = TimeProvider.currentMs
  )
}
