package com.vellavik.firebase

import dev.gitlive.firebase.database.FirebaseDatabase

/**
 * Purges all outstanding writes of the default Firebase Realtime Database instance
 */
fun FirebaseDatabase.purge() {
    // Acts on the default native Android instance, not on the receiver.
    com.google.firebase.database.FirebaseDatabase.getInstance().purgeOutstandingWrites()
}
