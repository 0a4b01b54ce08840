/*
 * Serializable payload holding email, locale, redirect URI and a native flag.
 */
package com.vellavik.multiplatform.service.auth.forgot

import kotlinx.serialization.Serializable

@Serializable
data class ResetPasswordRequest(
    val email: String,
    val locale: String,
    val redirectUri: String,
    val native: Boolean,
)
