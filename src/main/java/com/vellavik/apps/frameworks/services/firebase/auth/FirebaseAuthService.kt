/*
 * Wraps FirebaseAuth sign-in, sign-out and user deletion as RxJava types, reading the signed-in
 * user from FirebaseAuth each time rather than keeping a copy.
 */
package com.vellavik.apps.frameworks.services.firebase.auth

import com.vellavik.apps.frameworks.services.utils.toCompletable
import com.vellavik.apps.frameworks.services.utils.toSingle
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import io.reactivex.Completable
import io.reactivex.Single

class FirebaseAuthService {

    private val firebaseAuth by lazy { FirebaseAuth.getInstance() }

    val isUserLoggedIn: Boolean
        get() = currentUser != null

    val currentUserUid: String?
        get() = currentUser?.uid

    fun loginAnonymously(): Single<Boolean> {
        // Completes with the login state as read after the sign-in task finishes.
        return firebaseAuth.signInAnonymously().toSingle()
            .map { isUserLoggedIn }
    }

    fun loginCustomToken(token: String): Single<Boolean> {
        return firebaseAuth.signInWithCustomToken(token).toSingle()
            .map { isUserLoggedIn }
    }

    fun deleteCurrentUser(): Completable {
        // With no signed-in user, this fails at once with NotLoggedInException and never calls
        // Firebase.
        return currentUser?.delete()?.toCompletable()
            ?: Completable.error(FirebaseException.NotLoggedInException)
    }

    fun logout(): Completable {
        // Sign-out runs only when the Completable is subscribed.
        return Completable.fromAction { firebaseAuth.signOut() }
    }

    private val currentUser: FirebaseUser?
        get() = firebaseAuth.currentUser
}
