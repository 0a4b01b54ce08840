/*
 * Suspending source of a FirebaseToken; implementations decide how the token is obtained.
 */
package com.vellavik.firebase.external

import com.vellavik.firebase.FirebaseToken

interface ExternalApi {
    suspend fun authFirebaseToken(): FirebaseToken
}
