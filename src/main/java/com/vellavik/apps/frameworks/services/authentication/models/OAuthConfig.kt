/*
 * Moshi-readable holder of the app's OAuth client settings. Every field defaults to an empty
 * string, so the class can be built with no arguments. The redirect and reset fields are read from
 * JSON keys ending in Uri, while the Uri-typed properties with those names are derived from them
 * below.
 */
package com.vellavik.apps.frameworks.services.authentication.models

import android.net.Uri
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
    @Json(name = "anonymousScope") val anonymousScope: String = "",
    @Json(name = "registerRedirectUri") val registerRedirect: String = "",
    @Json(name = "resetPasswordRequestUri") val resetPasswordRequest: String = "",
    @Json(name = "resetPasswordDoneUri") val resetPasswordDone: String = ""
) {
    /**
     * Where the login server's registration and reset-password pages return to the app.
     */
    val registerRedirectUri: Uri get() = Uri.parse(registerRedirect)
    /**
     * Each getter parses its string again on every read; nothing is cached, so a parse costs each
     * access.
     */
    val resetPasswordRequestUri: Uri get() = Uri.parse(resetPasswordRequest)
    val resetPasswordDoneUri: Uri get() = Uri.parse(resetPasswordDone)
}
