/*
 * Shared Firebase Realtime Database path keys and an error message, visible only within this
 * module.
 */
package com.vellavik.apps.frameworks.services.firebase

object FirebaseConstants {
  internal const val FIREBASE_REALTIME_DATABASE_NOT_INITIALIZED = "Firebase Realtime Database not initialized"

  internal const val DATABASE_KEY_USERS = "users"
  internal const val DATABASE_KEY_PROFILE = "profile"
  internal const val DATABASE_KEY_MACHINES = "machines"
}
