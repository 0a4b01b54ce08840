/*
 * Retrofit declaration for the legacy token refresh endpoint.
 */
package com.vellavik.apps.frameworks.services.network

import com.vellavik.multiplatform.service.auth.RefreshTokenRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

@Deprecated("Use multiplatform solution for Network calls")
interface LegacyRefreshApi {

    /**
     * POSTs the serialized request body to v1/auth/refresh, relative to the Retrofit base URL, and
     * emits the parsed AuthTokenResponse once.
     */
    @POST("v1/auth/refresh")
    fun refreshToken(@Body refreshTokenRequest: RefreshTokenRequest): Single<AuthTokenResponse>
}
