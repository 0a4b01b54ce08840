/*
 * Body of the token refresh response. Each field carries a Moshi key and a Gson key with the same
 * name, so either library maps the same JSON onto it.
 */
package com.vellavik.apps.frameworks.services.network

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

@Deprecated("Use the multiplatform solution")
data class AuthTokenResponse(
    @Json(name = "accessToken")
    @SerializedName("accessToken") val accessToken: String,
    @Json(name = "refreshToken")
    @SerializedName("refreshToken") val refreshToken: String,
    @Json(name = "expiresIn")
    @SerializedName("expiresIn") val expiresIn: Long
)
