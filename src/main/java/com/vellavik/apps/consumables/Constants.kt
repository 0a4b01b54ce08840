/*
 * Holds the preferences store name as a compile-time string constant.
 */
package com.vellavik.apps.consumables

object Constants {

    const val PREFS_NAME = "prefs.vellavik.orderapp"
}
