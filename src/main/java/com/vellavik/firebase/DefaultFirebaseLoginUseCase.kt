/*
 * Signs users in to Firebase Auth, either with a custom token from the external API or anonymously
 * as a guest, and reports on the current session. Both suspending logins run on
 * Dispatchers.Default and turn a result without a user into a FirebaseException. getUserId and
 * isLoggedIn read currentUser directly.
 */
package com.vellavik.firebase

import com.vellavik.firebase.external.ExternalApi
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.auth.FirebaseAuth
import dev.gitlive.firebase.auth.auth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultFirebaseLoginUseCase(
    private val api: ExternalApi,
    private val firebaseAuth: FirebaseAuth = Firebase.auth,
) : FirebaseLoginUseCase {
    override fun getUserId(): String? {
        return firebaseAuth.currentUser?.uid
    }

    override suspend fun login() {
        withContext(Dispatchers.Default) {
            // Any exception from the token request propagates unchanged, and sign-in is not
            // attempted.
            val token = api.authFirebaseToken().token
            val result = firebaseAuth.signInWithCustomToken(token)
            if (result.user == null)
                throw FirebaseException.FailedToLogin
        }
    }

    override suspend fun loginAsGuest() {
        withContext(Dispatchers.Default) {
            val result = firebaseAuth.signInAnonymously()
            if (result.user == null)
                throw FirebaseException.FailedToLoginAsGuest
        }
    }

    override fun isLoggedIn(): Boolean {
        return firebaseAuth.currentUser != null
    }


}
