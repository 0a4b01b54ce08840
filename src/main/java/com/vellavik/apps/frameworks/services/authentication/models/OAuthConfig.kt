package com.vellavik.apps.frameworks.services.authentication.models

import com.squareup.moshi.Json

/**
 * The OAuth client of the app at the login server, read from the raw resource oauth_config.
 */
data class OAuthConfig(
    @Json(name = "clientId") val clientId: String = "",
    @Json(name = "clientSecret") val clientSecret: String = "",
    @Json(name = "apiKey") val apiKey: String = "",
    @Json(name = "redirectUri") val redirectUri: String = "",
    @Json(name = "endSessionRedirectUri") val endSessionRedirectUri: String = "",
    @Json(name = "scope") val scope: String = "",
    @Json(name = "anonymousScope") val anonymousScope: String = ""
)
