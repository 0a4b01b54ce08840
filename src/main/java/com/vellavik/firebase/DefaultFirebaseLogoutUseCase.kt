/*
 * Ends sessions in two ways. logoutGuest deletes an anonymous account along with its stored data.
 * logout purges the database and signs out without deleting the account. Both run on
 * Dispatchers.Default.
 */
package com.vellavik.firebase

import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.auth.FirebaseAuth
import dev.gitlive.firebase.auth.auth
import dev.gitlive.firebase.database.FirebaseDatabase
import dev.gitlive.firebase.database.database
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultFirebaseLogoutUseCase(
    private val userRepository: FirebaseUserRepository = SharedFirebaseUserRepository,
    private val firebaseAuth: FirebaseAuth = Firebase.auth,
    private val firebaseDatabase: FirebaseDatabase = Firebase.database
) : FirebaseLogoutUseCase {
    override suspend fun logoutGuest() {
        withContext(Dispatchers.Default) {
            // A regular or absent user skips the whole block, so logoutGuest leaves a non-guest
            // session untouched.
            if (firebaseAuth.currentUser?.isAnonymous == true) {
                userRepository.removeUserData()
                val currentUser =
                    firebaseAuth.currentUser ?: throw FirebaseException.NotLoggedIn("No user is currently logged in!")
                currentUser.delete()
            }
        }
    }

    override suspend fun logout() {
        withContext(Dispatchers.Default) {
            // The purge happens while the user is still signed in, before signOut.
            firebaseDatabase.purge()
            firebaseAuth.signOut()
        }
    }
}
