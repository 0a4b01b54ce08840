/*
 * Serializable data holding an access token, a refresh token and a Long expiry value.
 */
package com.vellavik.multiplatform.service.auth

import kotlinx.serialization.Serializable

@Serializable
data class AuthTokenResponse(
    val accessToken: String,
    val refreshToken: String,
    val expiresIn: Long
)
