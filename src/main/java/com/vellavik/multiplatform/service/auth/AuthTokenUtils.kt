/*
 * Helpers, visible to Java as AuthTokenKt, for checking and building tokens.
 */
@file:JvmName("AuthTokenKt")

package com.vellavik.multiplatform.service.auth

/**
 * Any field differing from invalid() counts as valid.
 */
fun AuthToken.isValid(): Boolean = this != AuthToken.invalid()

fun AuthToken(response: AuthTokenResponse) = AuthToken(
    accessToken = response.accessToken,
    refreshToken = response.refreshToken,
    expiresInS = response.expiresIn
)
