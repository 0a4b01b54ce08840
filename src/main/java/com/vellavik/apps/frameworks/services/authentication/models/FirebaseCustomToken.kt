package com.vellavik.apps.frameworks.services.authentication.models

import com.squareup.moshi.Json

/**
 * A Firebase custom token issued by the API for the signed-in account.
 */
data class FirebaseCustomToken(
    @Json(name = "token") val token: String
)
