/*
 * Declares the signed-in user's auth calls: fetching a Firebase token, reading the profile, and
 * deleting the account with a request body.
 */
package com.vellavik.multiplatform.network

import com.vellavik.firebase.FirebaseToken
import com.vellavik.multiplatform.service.auth.delete.DeleteAccountRequest
import com.vellavik.multiplatform.service.auth.profile.ProfileResponse

interface AuthenticatedAuthApi {
    suspend fun authFirebaseToken(): FirebaseToken
    suspend fun getProfile(): ProfileResponse
    suspend fun deleteAccount(deleteAccountRequest: DeleteAccountRequest)
}
