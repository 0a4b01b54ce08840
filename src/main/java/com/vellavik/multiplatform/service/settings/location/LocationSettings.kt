/*
 * Keeps three optional work locations (workshop, site and current) in a key-value Vault, each
 * spread over four keys: latitude, longitude, address name and arrival time. The top-level
 * LocationSettings(vault) function reads each location through getLocation, and store writes each
 * one through a matching store function that sets all four keys or deletes them. The companion
 * clear deletes the same twelve keys, but it names them with string literals, so those literals
 * must stay in step with the constants at the bottom.
 */
package com.vellavik.multiplatform.service.settings.location

import com.vellavik.multiplatform.utils.TimeProvider
import com.vellavik.multiplatform.utils.storage.Vault

data class LocationSettings(
  val workshopLocation: WorkLocation? = null,
  val siteLocation: WorkLocation? = null,
  val currentLocation: WorkLocation? = null
) {

  companion object {

    /** Removes all stored workshop, site and current location entries from the vault. */
    internal suspend fun clear(vault: Vault) {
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
   * arrivalTime defaults to TimeProvider.currentMs when the object is built, so a new location
   * with no explicit time is stamped at creation. getLocation always passes the stored value
   * instead.
   */
  data class WorkLocation(
    val latitude: Double,
    val longitude: Double,
    val addressName: String,
    val arrivalTime: Long = TimeProvider.currentMs
  )
}

/**
 * This top-level function shares the class name, so callers write LocationSettings(vault) as if it
 * were a constructor. Any location that is missing or only partly stored comes back as a null
 * field.
 */
suspend fun LocationSettings(vault: Vault) = LocationSettings(
    workshopLocation = vault.WorkshopLocation(),
    siteLocation = vault.SiteLocation(),
    currentLocation = vault.CurrentLocation(),
)

/**
 * Each field is written on its own, and a null field deletes its keys, so storing
 * LocationSettings() erases all three locations. The writes run in sequence, and this code does
 * not roll back earlier writes if a later call throws.
 */
suspend fun LocationSettings.store(vault: Vault) {
    workshopLocation.storeWorkshop(vault)
    siteLocation.storeSite(vault)
    currentLocation.storeCurrent(vault)
}

private suspend fun Vault.WorkshopLocation() = getLocation(
    KEY_WORKSHOP_LATITUDE,
    KEY_WORKSHOP_LONGITUDE,
    KEY_WORKSHOP_ADDRESS_NAME,
    KEY_WORKSHOP_ARRIVAL_TIME,
)

/**
 * The nullable receiver lets store call this directly on a field that may be null. Null means
 * delete, not skip, so an existing stored workshop location is removed.
 */
suspend fun LocationSettings.WorkLocation?.storeWorkshop(vault: Vault) {
    if (this == null) {
        vault.delete(KEY_WORKSHOP_LATITUDE)
        vault.delete(KEY_WORKSHOP_LONGITUDE)
        vault.delete(KEY_WORKSHOP_ADDRESS_NAME)
        vault.delete(KEY_WORKSHOP_ARRIVAL_TIME)
    } else {
        vault.set(KEY_WORKSHOP_LATITUDE, latitude)
        vault.set(KEY_WORKSHOP_LONGITUDE, longitude)
        vault.set(KEY_WORKSHOP_ADDRESS_NAME, addressName)
        vault.set(KEY_WORKSHOP_ARRIVAL_TIME, arrivalTime)
    }
}

private suspend fun Vault.SiteLocation() = getLocation(
    KEY_SITE_LATITUDE,
    KEY_SITE_LONGITUDE,
    KEY_SITE_ADDRESS_NAME,
    KEY_SITE_ARRIVAL_TIME,
)

/**
 * Follows the same set-or-delete rule as storeWorkshop, using the site keys.
 */
suspend fun LocationSettings.WorkLocation?.storeSite(vault: Vault) {
    if (this == null) {
        vault.delete(KEY_SITE_LATITUDE)
        vault.delete(KEY_SITE_LONGITUDE)
        vault.delete(KEY_SITE_ADDRESS_NAME)
        vault.delete(KEY_SITE_ARRIVAL_TIME)
    } else {
        vault.set(KEY_SITE_LATITUDE, latitude)
        vault.set(KEY_SITE_LONGITUDE, longitude)
        vault.set(KEY_SITE_ADDRESS_NAME, addressName)
        vault.set(KEY_SITE_ARRIVAL_TIME, arrivalTime)
    }
}

private suspend fun Vault.CurrentLocation() = getLocation(
    KEY_CURRENT_LATITUDE,
    KEY_CURRENT_LONGITUDE,
    KEY_CURRENT_ADDRESS_NAME,
    KEY_CURRENT_ARRIVAL_TIME,
)

/**
 * Follows the same set-or-delete rule as storeWorkshop, using the current-location keys.
 */
suspend fun LocationSettings.WorkLocation?.storeCurrent(vault: Vault) {
    if (this == null) {
        vault.delete(KEY_CURRENT_LATITUDE)
        vault.delete(KEY_CURRENT_LONGITUDE)
        vault.delete(KEY_CURRENT_ADDRESS_NAME)
        vault.delete(KEY_CURRENT_ARRIVAL_TIME)
    } else {
        vault.set(KEY_CURRENT_LATITUDE, latitude)
        vault.set(KEY_CURRENT_LONGITUDE, longitude)
        vault.set(KEY_CURRENT_ADDRESS_NAME, addressName)
        vault.set(KEY_CURRENT_ARRIVAL_TIME, arrivalTime)
    }
}

// Returns null unless all four keys are present in the vault.
private suspend fun Vault.getLocation(
    latitudeKey: String,
    longitudeKey: String,
    addressNameKey: String,
    arrivalTimeKey: String,
): LocationSettings.WorkLocation? {
    // All four keys are checked before any is read, so a location stored with only some of its
    // keys reads back as null rather than as a partial value.
    if (!this.exists(latitudeKey)) {
        return null
    }
    if (!this.exists(longitudeKey)) {
        return null
    }
    if (!this.exists(addressNameKey)) {
        return null
    }
    if (!this.exists(arrivalTimeKey)) {
        return null
    }

    // These fallbacks apply only when a key exists but its typed read returns null. The location
    // is then still built, for example with latitude 0.0 or an empty address name.
    val latitude = this.double(latitudeKey) ?: 0.0
    val longitude = this.double(longitudeKey) ?: 0.0
    val addressName = this.string(addressNameKey) ?: ""
    val arrivalTime = this.long(arrivalTimeKey) ?: 0L

    return LocationSettings.WorkLocation(
        latitude = latitude,
        longitude = longitude,
        addressName = addressName,
        arrivalTime = arrivalTime,
    )
}

/**
 * getLocation and the store functions use these constants, while clear repeats the same strings
 * literally.
 */
private const val KEY_WORKSHOP_LATITUDE = "key.workshop_latitude"
private const val KEY_WORKSHOP_LONGITUDE = "key.workshop_longitude"
private const val KEY_WORKSHOP_ADDRESS_NAME = "key.workshop_address_name"
private const val KEY_WORKSHOP_ARRIVAL_TIME = "key.workshop_arrival_time"
private const val KEY_SITE_LATITUDE = "key.site_latitude"
private const val KEY_SITE_LONGITUDE = "key.site_longitude"
private const val KEY_SITE_ADDRESS_NAME = "key.site_address_name"
private const val KEY_SITE_ARRIVAL_TIME = "key.site_arrival_time"
private const val KEY_CURRENT_LATITUDE = "key.current_latitude"
private const val KEY_CURRENT_LONGITUDE = "key.current_longitude"
private const val KEY_CURRENT_ADDRESS_NAME = "key.current_address_name"
private const val KEY_CURRENT_ARRIVAL_TIME = "key.current_arrival_time"
