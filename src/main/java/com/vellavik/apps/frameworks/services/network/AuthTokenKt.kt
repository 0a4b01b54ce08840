/*
 * Factory functions that convert between the refresh response, the multiplatform token and the
 * legacy AuthToken, copying each field.
 */
package com.vellavik.apps.frameworks.services.network

import com.vellavik.multiplatform.service.auth.AuthToken as MPAuthToken

fun AuthToken(response: AuthTokenResponse): AuthToken = AuthToken(
    accessToken = response.accessToken,
    refreshToken = response.refreshToken,
    expiresIn = response.expiresIn
)

/**
 * The multiplatform expiresInS value is copied as-is into expiresIn, without unit conversion, and
 * the reverse function does the same.
 */
fun AuthToken(response: MPAuthToken): AuthToken = AuthToken(
    accessToken = response.accessToken,
    refreshToken = response.refreshToken,
    expiresIn = response.expiresInS
)

fun AuthToken(response: AuthToken): MPAuthToken = MPAuthToken(
    accessToken = response.accessToken,
    refreshToken = response.refreshToken,
    expiresInS = response.expiresIn
)
