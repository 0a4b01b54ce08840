/*
 * Bridges Firebase ValueEventListener callbacks to an ObservableEmitter. Snapshots become onNext,
 * and cancellations become errors through tryOnError, which drops the error if the stream has
 * already ended.
 */
package com.vellavik.apps.frameworks.services.dealers.firebaserx

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import io.reactivex.ObservableEmitter

internal class ValueEventPublisher(private val emitter: ObservableEmitter<DataSnapshot>) : ValueEventListener {
    override fun onCancelled(databaseError: DatabaseError) {
        emitter.tryOnError(databaseError.toException())
    }

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        // Any Throwable raised while delivering the snapshot is turned into a stream error instead
        // of propagating back into the Firebase callback.
        try {
            emitter.onNext(dataSnapshot)
        } catch (permissionDenied: Throwable) {
            emitter.tryOnError(permissionDenied)
        }
    }

    fun onDisconnect() {
        emitter.tryOnError(FIREBASE_TEARED_DOWN)
    }
}
