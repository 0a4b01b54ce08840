package com.vellavik.firebase.settings.csc.favorites

/**
 * A map of database keys to non-null values, as the favorites DAOs write it.
 */
typealias FirestoreMap = Map<String, Any>
