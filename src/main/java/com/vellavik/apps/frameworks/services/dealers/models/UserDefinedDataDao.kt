/*
 * Holds a user's nullable name, mail and phone, mapped to fixed Firebase database keys; toMap
 * returns the same keys and values for map-based writes.
 */
package com.vellavik.apps.frameworks.services.dealers.models

import com.google.firebase.database.Exclude
import com.google.firebase.database.PropertyName

/**
 * Each key is used by both the annotations and toMap, so the two formats stay in step.
 */
private const val USER_DEFINED_DATA_NAME = "name"
private const val USER_DEFINED_DATA_MAIL = "mail"
private const val USER_DEFINED_DATA_PHONE = "phone"

data class UserDefinedDataDao(

    @get:PropertyName(USER_DEFINED_DATA_NAME)
    @set:PropertyName(USER_DEFINED_DATA_NAME)
    var name: String? = null,

    @get:PropertyName(USER_DEFINED_DATA_MAIL)
    @set:PropertyName(USER_DEFINED_DATA_MAIL)
    var mail: String? = null,

    @get:PropertyName(USER_DEFINED_DATA_PHONE)
    @set:PropertyName(USER_DEFINED_DATA_PHONE)
    var phone: String? = null) {

  /**
   * Exclude stops Firebase from treating toMap as a stored property.
   */
  @Exclude
  fun toMap(): Map<String, Any?> {
    return mapOf(USER_DEFINED_DATA_NAME to name,
                 USER_DEFINED_DATA_PHONE to phone,
                 USER_DEFINED_DATA_MAIL to mail)
  }
}
