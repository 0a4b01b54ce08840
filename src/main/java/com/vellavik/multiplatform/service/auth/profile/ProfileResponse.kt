package com.vellavik.multiplatform.service.auth.profile

import kotlinx.serialization.Serializable

/**
 * The user's profile as the BFF sends it (GET /v1/user/profile).
 */
@Serializable
data class ProfileResponse(
    val firstName: String? = null,
    val lastName: String,
    val languageCode: String,
    val countryCode: String,
    val email: String,
)
