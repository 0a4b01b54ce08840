/*
 * Mutable flag, false by default, held only in this object's memory.
 */
package com.vellavik.apps.consumables.utils

class OrderOneShotPreferences {

  var isLogoutPending: Boolean = false
}
