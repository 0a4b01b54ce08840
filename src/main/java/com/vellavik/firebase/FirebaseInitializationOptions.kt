/*
 * Startup switches read by FirebaseInitializer.init: persistence on, purge off by default.
 */
package com.vellavik.firebase

data class FirebaseInitializationOptions(
    val setPersistence: Boolean = true,
    val purgeDatabaseImmediately: Boolean = false
)
