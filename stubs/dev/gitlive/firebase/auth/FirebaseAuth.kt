// Stand-in for dev.gitlive:firebase-auth (not served): suspend wrapper over the Android FirebaseAuth stand-in.
package dev.gitlive.firebase.auth

import dev.gitlive.firebase.Firebase
import kotlinx.coroutines.tasks.await

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth(com.google.firebase.auth.FirebaseAuth.getInstance())

class FirebaseAuth internal constructor(val android: com.google.firebase.auth.FirebaseAuth) {
    val currentUser: FirebaseUser?
        get() = android.currentUser?.let { FirebaseUser(it) }

    suspend fun signInAnonymously(): AuthResult = AuthResult(android.signInAnonymously().await())

    suspend fun signInWithCustomToken(token: String): AuthResult = AuthResult(android.signInWithCustomToken(token).await())

    suspend fun signOut() = android.signOut()
}

class FirebaseUser internal constructor(val android: com.google.firebase.auth.FirebaseUser) {
    val uid: String
        get() = android.uid

    val isAnonymous: Boolean
        get() = android.isAnonymous

    suspend fun delete() {
        android.delete().await()
    }
}

class AuthResult internal constructor(val android: com.google.firebase.auth.AuthResult) {
    val user: FirebaseUser?
        get() = android.user?.let { FirebaseUser(it) }
}
