/*
 * Applies FirebaseInitializationOptions to the shared realtime database instance, first setting
 * disk persistence, then purging local data only when requested.
 */
package com.vellavik.firebase

import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.database.database

object FirebaseInitializer {

    fun init(firebaseOptions: FirebaseInitializationOptions) {
        Firebase.database.setPersistenceEnabled(firebaseOptions.setPersistence)
        if (firebaseOptions.purgeDatabaseImmediately) Firebase.database.purge()
    }
}
