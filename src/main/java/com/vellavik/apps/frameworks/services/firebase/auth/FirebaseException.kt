/*
 * Sealed, so a when over FirebaseException can cover every case; NotLoggedInException is one
 * shared instance.
 */
package com.vellavik.apps.frameworks.services.firebase.auth

/**
 * Failures of the Firebase auth service.
 */
sealed class FirebaseException(message: String) : Exception(message) {
    object NotLoggedInException : FirebaseException("No Firebase user is logged in")
}
