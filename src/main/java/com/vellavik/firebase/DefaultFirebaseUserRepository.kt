/*
 * Resolves the Realtime Database node of the signed-in user, users/<uid>, and lets callers run
 * operations on that node or delete it.
 */
package com.vellavik.firebase

import com.vellavik.firebase.FirebaseDatabaseConstants.USERS
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.auth.FirebaseAuth
import dev.gitlive.firebase.auth.auth
import dev.gitlive.firebase.database.DatabaseReference
import dev.gitlive.firebase.database.FirebaseDatabase
import dev.gitlive.firebase.database.database
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Gives access to the data stored under the currently signed-in user
 */
class DefaultFirebaseUserRepository(
    private val firebaseAuth: FirebaseAuth = Firebase.auth,
    private val firebaseDatabase: FirebaseDatabase = Firebase.database
) : FirebaseUserRepository {

    /**
     * Recomputed on every access, so it follows sign-in changes; with no current user it throws
     * DatabaseNotInitialized instead of returning a reference.
     */
    private val userReference: DatabaseReference
        get() {
            val userId = firebaseAuth.currentUser?.uid
            return userId?.let {
                firebaseDatabase.reference().child(USERS).child(it)
            } ?: throw FirebaseException.DatabaseNotInitialized
        }

    /**
     * The reference is built before withReference runs, so a missing user fails the call without
     * invoking the lambda.
     */
    override fun <T> customOperation(
        errorMessage: String,
        withReference: (DatabaseReferenceWrapper) -> T
    ): T = withReference(DatabaseReferenceWrapper(userReference))

    override suspend fun removeUserData() {
        withContext(Dispatchers.Default) {
            userReference.removeValue()
        }
    }
}
