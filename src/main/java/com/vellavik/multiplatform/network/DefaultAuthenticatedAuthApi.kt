/*
 * Implements the auth calls with Ktor: each method sets the target through urlForBff with the
 * config provider and a relative path, sends the request on the authenticated client, and for the
 * two reads deserializes the response body into the declared type.
 */
package com.vellavik.multiplatform.network

import com.vellavik.firebase.FirebaseToken
import com.vellavik.multiplatform.service.auth.delete.DeleteAccountRequest
import com.vellavik.multiplatform.service.auth.profile.ProfileResponse
import com.vellavik.multiplatform.utils.AppConfig
import com.vellavik.multiplatform.utils.SharedAppConfigProvider

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

/**
 * Both dependencies default to shared instances, so the no-argument constructor used by
 * SharedAuthenticatedAuthApi needs no wiring.
 */
internal class DefaultAuthenticatedAuthApi(
    private val appConfigProvider: AppConfig.Provider = SharedAppConfigProvider,
    private val client: HttpClient = authenticatedClient,
) : AuthenticatedAuthApi {
    override suspend fun authFirebaseToken(): FirebaseToken {
        return client.post {
            urlForBff(appConfigProvider, "/v1/auth/firebase-token")
        }.body<FirebaseToken>()
    }

    override suspend fun deleteAccount(deleteAccountRequest: DeleteAccountRequest) {
        // The response is not read; the method returns once the POST completes.
        client.post {
            urlForBff(appConfigProvider, "/v1/user/account/deactivate")
            // Marks the body as JSON so Ktor content negotiation serializes the request object
            // accordingly.
            contentType(ContentType.Application.Json)
            setBody(deleteAccountRequest)
        }
    }

    override suspend fun getProfile(): ProfileResponse {
        return client.get {
            urlForBff(appConfigProvider, "/v1/user/profile")
        }.body<ProfileResponse>()
    }
}

/**
 * The one process-wide DefaultAuthenticatedAuthApi, created on first access.
 */
object SharedAuthenticatedAuthApi : AuthenticatedAuthApi by DefaultAuthenticatedAuthApi()
