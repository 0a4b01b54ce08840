/*
 * Deletes the signed-in account on Dispatchers.Default: it clears the user's stored data through
 * the repository, then deletes the current auth user, throwing NotLoggedIn if no one is signed in.
 */
package com.vellavik.firebase

import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.auth.FirebaseAuth
import dev.gitlive.firebase.auth.auth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultFirebaseDeleteUserUseCase(
    private val userRepository: FirebaseUserRepository = SharedFirebaseUserRepository,
    private val firebaseAuth: FirebaseAuth = Firebase.auth
) : FirebaseDeleteUserUseCase {
    override suspend fun deleteUser() {
        withContext(Dispatchers.Default) {
            // This runs before the signed-in check, so stored data is removed even when the call
            // then throws NotLoggedIn.
            userRepository.removeUserData()
            val currentUser =
                firebaseAuth.currentUser ?: throw FirebaseException.NotLoggedIn("No user is currently logged in!")
            currentUser.delete()
        }
    }

}
