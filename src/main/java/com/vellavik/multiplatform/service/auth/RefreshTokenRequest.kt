/*
 * Request body carrying a refresh token, serialized with kotlinx.serialization.
 */
package com.vellavik.multiplatform.service.auth

import kotlinx.serialization.Serializable

@Serializable
data class RefreshTokenRequest(
    val refreshToken: String,
)
