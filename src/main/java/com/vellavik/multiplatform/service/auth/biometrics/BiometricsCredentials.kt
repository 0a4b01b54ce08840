package com.vellavik.multiplatform.service.auth.biometrics

/**
 * The e-mail and password saved at login, for a later login by biometrics.
 */
data class BiometricsCredentials(
    val email: String,
    val password: String,
)
