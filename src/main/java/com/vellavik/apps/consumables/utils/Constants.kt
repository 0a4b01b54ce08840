/*
 * Holds the app's shared preferences file name as a compile-time constant.
 */
package com.vellavik.apps.consumables.utils

object Constants {
  const val PREFS_NAME = "prefs.vellavik.consumables"
}
