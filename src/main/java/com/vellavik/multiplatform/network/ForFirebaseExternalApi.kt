/*
 * Meets the Firebase module's ExternalApi by handing the token request to the authenticated auth
 * API.
 */
package com.vellavik.multiplatform.network

import com.vellavik.firebase.FirebaseToken
import com.vellavik.firebase.external.ExternalApi

object ForFirebaseExternalApi : ExternalApi {

    override suspend fun authFirebaseToken(): FirebaseToken = AuthenticatedApi.auth.authFirebaseToken()
}
